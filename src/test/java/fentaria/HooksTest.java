/*
 * Calls the add-on's hooks as the game would and checks the results. Covered are others' chat
 * filtered by block words, settings and a notice fetched over HTTP, locked-account reports, trade
 * requests refused by name, and the ad chat with its status line. settingsServer answers requests
 * from files so the HTTP parts run offline.
 */
package fentaria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import entity.GameChar;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import plugin.GameScr;

/** What the game hands the add-on: others' chat, server notices and dialogs, trade requests. */
public class HooksTest extends AddOnTest {
	/**
	 * A thread-safe list, because the server's handler threads add to it while the test thread
	 * reads it.
	 */
	final List<String> requests = new CopyOnWriteArrayList<>();

	/** Serves stubs/server as the README's python command does, and logs each request. */
	HttpServer settingsServer() throws Exception {
		// A fixed port, which tests always release in a finally block so the next test can bind it
		// again.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
		server.createContext("/", exchange -> {
			// Decoded, so a test can compare the request with readable text, including diacritics
			// and spaces.
			requests.add(URLDecoder.decode(exchange.getRequestURI().toString(), StandardCharsets.UTF_8));
			// The request path picks a file under stubs/server; a missing file throws, and no
			// reply is sent.
			byte[] page = Files.readAllBytes(Paths.get("stubs/server", exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(page);
			}
		});
		server.start();
		return server;
	}

	@Test
	public void othersChatWithABlockWordIsDroppedUnlessItHasAnUnblockWord() {
		main.block = new String[] { "lừa đảo" };
		main.unblock = new String[] { "admin" };
		main.addCharInfo("shop lừa đảo", 0, other, false);
		main.addCharInfo("admin: lừa đảo bị khóa", 0, other, false);
		FentaRiaMain.addInfoWithChar("vàng lừa đảo", other, true);
		FentaRiaMain.addInfoWithChar("admin: báo lừa đảo", other, true);
		// Only the two lines holding "admin" get through, one from each hook; both lines that have
		// only the block word produce no output.
		assertEquals("ChatInfo.addInfo admin: lừa đảo bị khóa 0 false\n"
				+ "InfoMe.addInfoWithChar admin: báo lừa đảo Vegeta true\n", printed());
	}

	@Test
	public void remoteSettingsFillTheListsAndShowTheNoticeOrRecordTheError() throws Exception {
		HttpServer server = settingsServer();
		try {
			main.isGetTag = false;
			main.CheckFromServer();
		} finally {
			// Stopped in finally so a failing fetch cannot leave port 8642 bound for later tests.
			server.stop(0);
		}
		assertArrayEquals(new String[] { "lừa đảo", "bán acc" }, main.block);
		assertArrayEquals(new String[] { "admin" }, main.unblock);
		assertArrayEquals(new String[] { "Lừa Đảo", "Scammer" }, main.charBlock);
		// The leading space lets the text be joined straight after a player's name, as in
		// tradeWithAListedNameIsRefused.
		assertEquals(" đã bị chặn giao dịch", main.chatIfBlock);
		assertTrue(printed().contains("GameCanvas.startOKDlg Chào mừng bạn đến với phiên bản mới!"));

		main.isGetTag = false;
		main.CheckFromServer();
		// The server is down now, so the fetch fails; the add-on stores the error in loi instead
		// of throwing.
		assertTrue(FentaRiaMain.loi, FentaRiaMain.loi.startsWith("Error in http"));
	}

	@Test
	public void lockedAccountIsReportedThenShown() throws Exception {
		HttpServer server = settingsServer();
		try {
			FentaRiaMain.startOKDlg("Bạn bị khóa 3 ngày vì gian lận");
		} finally {
			server.stop(0);
		}
		// The server was stopped before this check, so the report must be sent before startOKDlg
		// returns. Exactly one request is made.
		assertEquals(List.of("/report?text=Bạn bị khóa 3 ngày vì gian lận"), requests);
		assertEquals("GameCanvas.startOKDlg Bạn bị khóa 3 ngày vì gian lận\n", printed());
	}

	@Test
	public void tradeWithAListedNameIsRefused() {
		main.charBlock = new String[] { "", "Lừa Đảo" };
		main.chatIfBlock = " đã bị chặn giao dịch";
		GameChar scammer = new GameChar();
		scammer.cName = "Lừa Đảo 99";
		scammer.charID = 3;
		GameScr.vCharInMap.addElement(scammer);
		// "Lừa Đảo 99" starts with a listed name, so the request from ID 3 is refused with a
		// dialog and never reaches the server.
		main.giaodich((byte) 0, 3, (byte) 1, 0);
		// Vegeta's request, from ID 2, passes through to Service unchanged.
		main.giaodich((byte) 0, 2, (byte) 1, 0);
		assertEquals("GameCanvas.startOKDlg Lừa Đảo 99 đã bị chặn giao dịch\nService.giaodich 0 2 1 0\n", printed());
	}

	@Test
	public void adChatSendsItsLinesInTurnAndTheStatusShowsTheTimeLeft() throws Exception {
		FentaRiaAd.setData(new String[] { "shop 1", "shop 2" }, 60000);
		waitFor("Service.chat shop 1");
		// Clearing the last send time makes the second line due at once, without waiting the 60 s
		// delay.
		FentaRiaAd.tdSMS = 0;
		waitFor("Service.chat shop 2");
		// Checks that the rotation moved on to the next line and did not send the first line
		// twice.
		assertFalse(printed().contains("Service.chat shop 1\nService.chat shop 1"));
		String status = frame();
		assertTrue(status, status.contains("isAutoSMS: true"));
		// The status shows the time left until the next line. Just after a send with a 60 s delay,
		// the whole seconds left fall in the 50s.
		assertTrue(status, status.matches("(?s).*Chat tiếp sau: 5\\d giây.*"));
	}
}
