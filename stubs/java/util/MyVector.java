// Stand-in for the game client's named vector.
package util;

import java.util.Vector;

public class MyVector extends Vector<Object> {

	public final String name;

	public MyVector(String name) {
		this.name = name;
	}
}
