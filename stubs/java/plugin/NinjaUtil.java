// Stand-in for the game client's text helpers.
package plugin;

public class NinjaUtil {

	public static String getTimeAgo(int seconds) {
		if (seconds < 60) {
			return seconds + " giây";
		}
		if (seconds < 3600) {
			return seconds / 60 + " phút";
		}
		if (seconds < 86400) {
			return seconds / 3600 + " giờ";
		}
		return seconds / 86400 + " ngày";
	}
}
