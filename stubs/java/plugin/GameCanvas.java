// Stand-in for the game client's canvas: its dialogs, menus and touch handling.
package plugin;

import util.MyVector;

public class GameCanvas {

	public static boolean open3Hour;
	public static MyVector menu;

	public static void open3Hour(boolean open) {
		open3Hour = open;
	}

	public static void onPointerPressed(int x, int y) {
		System.out.println("GameCanvas.onPointerPressed " + x + " " + y);
	}

	public static void onPointerDragged(int x, int y) {
		System.out.println("GameCanvas.onPointerDragged " + x + " " + y);
	}

	public static void onPointerReleased(int x, int y) {
		System.out.println("GameCanvas.onPointerReleased " + x + " " + y);
	}

	public static void startOKDlg(String info) {
		System.out.println("GameCanvas.startOKDlg " + info);
	}

	public static void startAt(MyVector menu, int pos) {
		GameCanvas.menu = menu;
		System.out.println("GameCanvas.startAt " + menu.size() + " " + pos);
	}
}
