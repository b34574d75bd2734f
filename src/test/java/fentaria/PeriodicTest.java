/*
 * Checks what the add-on's background loops do with no command from the player: using a bean for
 * auto buff, posting the periodic notice, and filling the server list. Each test changes a static
 * setting, waits for the call in printed, then puts the setting back.
 */
package fentaria;

import core.ServerConfig;
import org.junit.Test;
import plugin.ServerListScreen;

/** What the add-on does by itself while a character is logged in. */
public class PeriodicTest extends AddOnTest {

	@Test
	public void autoBuffUsesABeanBelowTheMinimumsOrOnTime() throws Exception {
		FentaRiaMain.typeBuff = 1;
		// The player has 400 MP, below a minimum of 1000, so typeBuff 1 must use a bean.
		FentaRiaMain.Kimin = 1000;
		waitFor("GameScr.doUseHP");
		FentaRiaMain.Kimin = 100;
		FentaRiaMain.typeBuff = 0;
		// typeBuff 0 uses a bean on a timer instead; with 300 ms and MP above the new minimum of
		// 100, only the timer can cause the call.
		FentaRiaMain.timeAutoBuff = 300;
		printed.reset();
		waitFor("GameScr.doUseHP");
		// 2 is the default that StartTest expects after a first start.
		FentaRiaMain.typeBuff = 2;
	}

	@Test
	public void noticeGoesToTheServerChannelOrToInfoMeWhenHidden() throws Exception {
		FentaRiaMain.bool[0] = false;
		// A last-notice time of 1 makes the next notice due at once.
		main.tdTb = 1;
		waitFor("GameScr.chatVip " + FentaRiaAutoFire.tb());
		// bool[0] sends the notice to the player's own info instead of the server channel.
		FentaRiaMain.bool[0] = true;
		main.tdTb = 1;
		waitFor("InfoMe.addInfo " + FentaRiaAutoFire.tb());
		FentaRiaMain.bool[0] = false;
	}

	@Test
	public void serverListFollowsTheServerType() throws Exception {
		ServerConfig.type = 1;
		// Type 1 is expected to give a server list of numeric addresses on port 14445, and type 0
		// a list of host names.
		waitUntil(() -> String.valueOf(ServerListScreen.linkDefault).matches("Server 1:[0-9.]+:14445:0,.*"));
		ServerConfig.type = 0;
		waitUntil(() -> String.valueOf(ServerListScreen.linkDefault).matches("Server 1:[a-z0-9]+\\.[a-z.]+:14445:0,.*"));
	}
}
