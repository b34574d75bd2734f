// Stand-in for the game client's server settings: 1 for the servers listed by address, else by name.
package core;

public class ServerConfig {

	public static int type;
}
