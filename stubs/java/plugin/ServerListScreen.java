// Stand-in for the game client's server list.
package plugin;

public class ServerListScreen {

	public static String linkDefault;

	public static void setLinkDefault(String link) {
		linkDefault = link;
	}
}
