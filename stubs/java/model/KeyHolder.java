// Stand-in for the game client's holder of the key that the add-on derives.
package model;

public class KeyHolder {

	public static String key;
}
