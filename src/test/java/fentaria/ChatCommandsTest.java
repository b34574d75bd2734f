/*
 * Drives the add-on's chat commands one line at a time and checks the calls that reach the game.
 * Auto attack, auto kill with zone changes, auto pick-up, auto chat, moves, zone change and game
 * tweaks are covered. Tests that start a background loop send the same command again at the end to
 * toggle it off, and static settings they change are put back.
 */
package fentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import plugin.Char;
import plugin.GameScr;

public class ChatCommandsTest extends AddOnTest {

	@Test
	public void autoAttackHitsTheFocusAgainAndAgainNeverFasterThan500ms() throws Exception {
		Char.focusManualTo(near);
		chat("ak");
		waitFor("Service.sendPlayerAttack 1 0 1");
		printed.reset();
		// The buffer was cleared, so this second match proves the attack is repeated rather than
		// made once.
		waitFor("Service.sendPlayerAttack 1 0 1");
		// Moving the focus from a mob to another player must change which attack call is sent.
		Char.charFocus = other;
		waitFor("Service.sendPlayerAttack 0 1 2");
		chat("ak900");
		assertEquals(900, FentaRiaAutoFire.tg);
		chat("ak100");
		// 100 is below the floor, so the gap becomes 500 rather than 100.
		assertEquals(500, FentaRiaAutoFire.tg);
		chat("ak");
	}

	@Test
	public void autoKillPicksOwnItemsFirstThenTheNearestChosenMobThatTypeAttackAllows() throws Exception {
		FentaRiaMain.typeAttack = 0;
		FentaRiaMain.apick = true;
		Char.focusManualTo(far);
		chat("add");
		chat("ts");
		// The own drop (item 11) is taken before any mob, even with auto pick-up on; item 12
		// belongs to player 2 and is never focused.
		waitUntil(() -> Char.itemFocus() == mine);
		GameScr.vItemMap.remove(mine);
		// far is focused though near is closer, because "add" put far in vecMobAttack.
		waitUntil(() -> Char.mobFocus() == far);
		chat("rcvt");
		assertTrue(main.vecMobAttack.isEmpty());
		far.hp = 0;
		// With the chosen list cleared by "rcvt" and far dead, the next target is the nearest mob
		// that typeAttack 0 allows.
		waitUntil(() -> Char.mobFocus() == near);
		chat("ts");
	}

	@Test
	public void autoKillChangesZoneInTurn35sAfterTheLastMob() throws Exception {
		GameScr.vItemMap.clear();
		FentaRiaMain.bool[2] = true;
		FentaRiaMain.nKhu = "10;11";
		// tdChangeZone is the time the last mob was seen. Setting it to 1 makes 35 s seem already
		// passed, so the test does not wait.
		main.tdChangeZone = 1;
		chat("ts");
		waitUntil(() -> Char.mobFocus() != null);
		GameScr.vMob.clear();
		// With no mobs, the time is refreshed rather than the zone changed, which the assertion
		// below confirms.
		waitUntil(() -> main.tdChangeZone > 1);
		assertFalse(printed().contains("Service.requestChangeZone"));
		main.tdChangeZone = 1;
		waitFor("Service.requestChangeZone 10 0");
		main.tdChangeZone = 1;
		// Each change moves to the next entry of nKhu in turn: 10, then 11.
		waitFor("Service.requestChangeZone 11 0");
		chat("ts");
		FentaRiaMain.bool[2] = false;
	}

	@Test
	public void autoPickUpTakesOwnItemsOnly() throws Exception {
		chat("anhat");
		// Only item 11, whose playerId matches the player's ID 1, is picked up.
		waitFor("Service.pickItem 11");
		chat("anhat");
		assertFalse(printed().contains("Service.pickItem 12"));
	}

	@Test
	public void movesAreMadeAndSent() throws Exception {
		chat("u");
		// A bare direction moves 96 px, from y 300 to 204. A number sets the step instead: "d100"
		// goes from 204 to 304 and "r50" from 204 to 254.
		assertTrue(printed().contains("Service.charMove 300 204"));
		chat("d100");
		assertTrue(printed().contains("Service.charMove 300 304"));
		chat("l");
		assertTrue(printed().contains("Service.charMove 204 304"));
		chat("r50");
		assertTrue(printed().contains("Service.charMove 254 304"));
		chat("s8");
		// The speed is applied off the chat call, so the test polls for it instead of checking at
		// once.
		waitUntil(() -> Char.myChar.cspeed == 8);
		chat("speed");
		assertTrue(main.modeSpeed);
	}

	@Test
	public void zoneChangeAsksTheServer() {
		chat("k5");
		assertTrue(printed().contains("Service.requestChangeZone 5 0"));
	}

	@Test
	public void autoChatSendsTheLinesInTurnAndNeedsSome() throws Exception {
		// With no lines, "atc" reports the missing content and leaves auto chat off.
		FentaRiaMain.Atcs = new String[0];
		chat("atc");
		assertTrue(printed().contains("InfoMe.addInfo Bạn chưa nhập nội dung auto chat"));
		assertFalse(main.atc);
		FentaRiaMain.Atcs = new String[] { "mua vàng", "bán đồ" };
		chat("atc");
		waitFor("Service.chat mua vàng");
		// Resetting the last chat time makes the next line due at once instead of after the
		// configured wait.
		main.tdAtc = 0;
		waitFor("Service.chat bán đồ");
		chat("atc");
	}

	@Test
	public void gameTweaks() {
		chat("td40");
		// "td40" is expected to store 60 in speedGame while the dialog reports 40.
		assertEquals(60, FentaRiaMain.speedGame);
		chat("bang");
		Char.myChar.myskill.coolDown = 5000;
		chat("c");
		assertEquals(0, Char.myChar.myskill.coolDown);
		chat("sm1000");
		chat("tn500");
		// The regex checks order as well as content: the speed dialog comes before the freeze, and
		// the fake power before the fake potential.
		assertTrue(printed(), printed().matches("(?s).*GameCanvas.startOKDlg Chỉnh tốc độ game: 40\nMob.freeze\n.*"
				+ "fake sức mạnh: 1000\n.*fake tiềm năng: 500\n.*"));
	}

	@Test
	public void plainChatGoesToTheServerAndToOwnBubbleUnlessBlocked() {
		main.block = new String[] { "xấu" };
		main.unblock = new String[] { "admin" };
		chat("chào");
		chat("đồ xấu");
		chat("admin xấu");
		Char.myChar.taskId = 6;
		chat("hi");
		String said = printed();
		assertTrue(said, said.matches("(?s).*Service.chat chào\n.*Service.chat đồ xấu\n.*Service.chat admin xấu\n.*Service.chat hi\n.*"));
		assertTrue(said.contains("ChatInfo.addInfo chào"));
		assertFalse(said.contains("ChatInfo.addInfo đồ xấu"));
		assertTrue(said.contains("ChatInfo.addInfo admin xấu"));
		assertFalse(said.contains("ChatInfo.addInfo hi"));
	}
}
