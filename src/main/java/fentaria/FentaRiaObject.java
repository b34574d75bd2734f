/*
 * Holds a screen point or a boss sighting, depending on which constructor made it.
 */
package fentaria;

public class FentaRiaObject {
	public int x, y, r;
	public String bossName, mapName;
	// Boss: when it was seen. Auto-click point: when it was last clicked, and the wait between clicks in ms.
	public long when, delay;

	public FentaRiaObject(int x, int y, int r) {
		this.x = x;
		this.y = y;
		this.r = r;
	}

	/**
	 * Sighting form: bossName, mapName and when are set, and x, y and r stay 0.
	 */
	public FentaRiaObject(String bossName, String mapName, long when) {
		this.bossName = bossName;
		this.mapName = mapName;
		this.when = when;
	}

	public boolean contains(int x, int y) {
		// Uses squared distances, so no square root is needed: (101, 399) is within radius r of
		// (100, 400) when 1 + 1 <= r * r.
		return (x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) <= r * r;
	}
}
