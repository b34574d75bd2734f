package fentaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

import core.GameGraphics;
import core.ServerConfig;

import engine.lcdui.core.Graphics;

import entity.Camera;
import entity.GameChar;
import entity.GameMob;

import model.ChatInfo;
import model.Command;
import model.ItemMap;
import model.KeyHolder;

import util.MyVector;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.Vector;

import nro.wapvip.pro.MainActivity;

import plugin.Char;
import plugin.GameCanvas;
import plugin.GameScr;
import plugin.InfoMe;
import plugin.Mob;
import plugin.NinjaUtil;
import plugin.Res;
import plugin.Rms;
import plugin.ServerListScreen;
import plugin.Service;
import plugin.TileMap;
import plugin.mFont;
import plugin.mGraphics;

@SuppressLint({"UseValueOf", "DefaultLocale"})
public class FentaRiaMain  extends Thread{
	public static final String VERSION = "FentaRia_v7_0_";
	public static Activity activity = MainActivity.f;
	public int cSpeed = 4;
	public GameGraphics graphics;
	public static boolean apick=true;
	public static String[] Atcs;
	private static FentaRiaMain Instance;
	public String[] block, unblock, charBlock;
	public static boolean[] bool = new boolean[3];
	public static long speedGame = 10, timeAutoBuff = 0;
	public static int Hpmin = 100, Kimin = 100, xchatvip = 2, timeCountInfoItem = 150, typeBuff = 2;
	public static int typeAttack = 0,typeAtcl=0;
	public String chatIfBlock;
	public static String loi = "Chưa lỗi", ntboss = "", nKhu="", PhucHoiNangLuong = "Phục hồi năng lượng",
			RevivalStr[] = {"Cám ơn ", " đã cứu mình"};
	public Canvas canvas;
	private static boolean autoPickUp = false;
	
	public FentaRiaMain() {
		new FentaRiaSet().start();

		vecTouch = new Vector<>();
		vecAtcl= new Vector<>();
		vecBoss = new Vector<>();
		vecMobAttack = new Vector<>();
	}

	public static FentaRiaMain gI() {
		if (Instance == null) {
			Instance = new FentaRiaMain();
			Instance.start();
			FentaRiaAutoFire.gI().start();
			new FentaRiaAutoClick().start();
			new Thread() {
				@Override
				public void run() {
					while (true) {
						try {
							KeyHolder.key = Instance.abc(activity.toString().substring(4, 14), 0);
							GameCanvas.open3Hour(false);
							if(autoPickUp) {
								if(GameScr.timeTickPickItem() <= 0) {
									if (Char.itemFocus() != null) {
										ItemMap item = Char.itemFocus();
										Service.gI().pickItem(item.itemMapId);
									} else {
										if(GameScr.vItemMap() != null && !GameScr.vItemMap().isEmpty()) {
											ItemMap item = minItemMap();
											if (item != null)
												Service.gI().pickItem(item.itemMapId);
										}
									}
								}
							}
							sleep(100);
						} catch (Exception e) {
						}
					}
				}
				
				public ItemMap minItemMap() {
					ItemMap minItem = null;
					int min = 24;
					for (int i = 0; i < GameScr.vItemMap().size(); i++) {
						ItemMap currItem = (ItemMap) GameScr.vItemMap().elementAt(i);

						int curr = Res.distance(Char.cX(), Char.cY(), currItem.x, currItem.y);
						if (currItem.playerId == Char.charID() || currItem.playerId == -1 || currItem.template.id == 77
								|| currItem.template.id == 380) {
							if (curr < 24) {
								if (curr < min) {
									minItem = currItem;
									min = curr;
								}
							}
						}
					}
					return minItem;
				}
			}.start();
			new FentaRiaS().start();
			
			 if (Rms.loadRMSString("FirstStartGame")==null) {
		     	setDefaultData();
				Rms.saveRMSString("FirstStartGame","done");
			 }
			loadData();
			Instance.CheckFromServer();
		}
		return Instance;
	}

	public static void loadData() {//lấy data cũ
		String s[];
	    s = Rms.loadRMSString("vecCheck").split(";");
		for (int i = 0; i < bool.length; i++) {
			if (i < s.length) bool[i] = s[i].equals("1");
		}
		s = Rms.loadRMSString("tgBuff").split(";");
		typeBuff = Integer.parseInt(s[0]);
		timeAutoBuff = Long.parseLong(s[1])*1000;
		Hpmin = Integer.parseInt(s[2]);
		Kimin = Integer.parseInt(s[3]);
		typeAttack = Integer.parseInt(Rms.loadRMSString("TypeAttack"));
		apick=Rms.loadRMSString("pickWhileAttack").equals("1");
		typeAtcl = Integer.parseInt(Rms.loadRMSString("TypeAtcl"));
		
		nKhu=Rms.loadRMSString("vecKhu");
		ntboss=Rms.loadRMSString("vecBoss");
		
		xchatvip = Integer.parseInt(Rms.loadRMSString("tdTB"));
		timeCountInfoItem = Integer.parseInt(Rms.loadRMSString("tdTimeCount"));
		
		String atcs = Rms.loadRMSString("vecAtc");
		Atcs = atcs.isEmpty() ? new String[0] : atcs.split(";");
	}

	public static void setDefaultData() {//tạo data mới
		String s="";
		for (int i = 0; i < bool.length; i++) {
			s += "0;";
		}
		Rms.saveRMSString("vecCheck", s.substring(0, s.length()-1));
		Rms.saveRMSString("tgBuff", "2;0;100;100");
		Rms.saveRMSString("TypeAttack", "0");
		Rms.saveRMSString("pickWhileAttack", "1");
		Rms.saveRMSString("TypeAtcl", "0");
		Rms.saveRMSString("vecBoss", "");
		Rms.saveRMSString("vecKhu", "10;11;12");
		Rms.saveRMSString("tdTB", "2");
		Rms.saveRMSString("tdTimeCount", "15");
		Rms.saveRMSString("vecAtc", "");
		
     	Instance.createShortcutIcon();
		try {
			if (!activity.getFileStreamPath("logo.png").exists()) {
				Bitmap bmp = Bitmap.createBitmap(215, 59, Bitmap.Config.ARGB_8888);
				int px[] = new int[12685];
				String[] _px = FentaRiaAutoFire.px.split(",");
				for (int x = 0; x < _px.length; x++) {
					px[x] = Integer.parseInt(_px[x]);
				}
				bmp.setPixels(px, 0, 215, 0, 0, 215, 59);
				FileOutputStream j = activity.openFileOutput("logo.png", Context.MODE_PRIVATE);
				bmp.compress(Bitmap.CompressFormat.PNG, 100, j);
				j.close();
			}
		} catch (NumberFormatException e) {
			FentaRiaMain.loi = e.toString();
		} catch (IOException e) {
			FentaRiaMain.loi = e.toString();
		}
	}

	@Override
	public void run() {
		while (true) {
			try {
				if (!(Char.cName() == null || Char.cName().equals(""))) {
					FentaRiaAd.Send();
					tb();
					Char.cspeed(cSpeed);
					if (typeBuff == 0 || typeBuff == 1)
						abf();
					if (isTansat) {
						if (TileMap.mapID() == mapAttackID) {
							tansat();
						}
					}
					atc();
					if (Instance.modeSpeed)
						Service.gI().charMove();
				}
				Sleep(100);
				if (ServerConfig.type == 1) {
					ServerListScreen.setLinkDefault(
							"Server 1:112.213.94.23:14445:0,Server 2:210.211.109.199:14445:0,Server 3:112.213.85.88:14445:0,Server 4:27.0.12.164:14445:0,Server 5:27.0.12.16:14445:0,Server 6:27.0.12.173:14445:0,Server 7:112.213.94.223:14445:0,"
									+ "Liên Server:27.0.12.173:20000:0,Server World:54.179.255.27:14445:0,Server Indonaga:54.179.255.27:14446:0,0,0");
				} else {
					ServerListScreen.setLinkDefault(
							"Server 1:dragon1.teamobi.com:14445:0,Server 2:dragon2.teamobi.com:14445:0,Server 3:dragon3.teamobi.com:14445:0,Server 4:dragon4.teamobi.com:14445:0,Server 5:dragon5.teamobi.com:14445:0,Server 6:dragon6.teamobi.com:14445:0,Server 7:dragon7.teamobi.com:14445:0,"
									+ "Liên Server:dragonwar.teamobi.com:20000:0,Server World:dragon.indonaga.com:14445:0,Server Indonaga:dragon.indonaga.com:14446:0,0,0");
				}
			} catch (Exception e) {
			}
		}
	}

	public void tb() {
		if (tdTb == 0) {
			tdTb = time();
		} else {
			if (time() - tdTb > 900000) {
				String chat = FentaRiaAutoFire.tb();
				if (!bool[0])
					GameScr.chatVip(chat);
				else
					InfoMe.addInfo(chat, 0);
				tdTb = time();
			}
		}
	}

	public void onDraw(Canvas canvas) {
		paint.setColor(Color.RED);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.STROKE);
		if (this.canvas == null) {
			this.canvas = canvas;
			giatribandau();
		}
		paint.setTextSize(myWidth / 160 * 10);

		if (Char.cName() == null || Char.cName().equals(""))
			return;
		if (!khoamanhinh) {
			venutcham(khinhcong, canvas);
			venutcham(dontho, canvas);
			venutcham(dichtrai, canvas);
			venutcham(dichphai, canvas);
			venutcham(gotoo, canvas);
			canvas.drawText(">", tang.x - myWidth / 120, tang.y, paint);
			canvas.drawText("<", giam.x - myWidth / 60, giam.y, paint);
			canvas.drawText("" + cSpeed, myWidth / 2, myHeight / 4, paint);

		}
		// auto click
		if (settingAutoClick) {
			if (listeningAutoClick) {
				venutcham(selectAtcl, canvas);
			} else {
				if (listeningDellAtcl) {
					paint.setColor(Color.YELLOW);
					paint.setTextSize(myWidth / 320 * 10);
					for (FentaRiaObject p : vecAtcl) {
						venutcham(p, canvas);
						canvas.drawText(vecAtcl.indexOf(p) + "", p.x - myWidth / 120, p.y, paint);
					}
				} else {
					paint.setColor(Color.YELLOW);
					paint.setTextSize(myWidth / 320 * 10);
					for (FentaRiaObject p : vecAtcl) {
						venutcham(p, canvas);
						canvas.drawText(vecAtcl.indexOf(p) + "", p.x - myWidth / 120, p.y, paint);
					}
					paint.setColor(Color.RED);
					paint.setTextSize(myWidth / 160 * 10);
					canvas.drawText("+", addAtcl.x, addAtcl.y, paint);
					canvas.drawText("-", delAtcl.x, addAtcl.y, paint);
				}
			}
		}
		chiduong(canvas);
	}

	public void chiduong(Canvas canvas) {
		if (FentaRiaMain.bool[1]) {
			for (int j = 0; j < GameScr.vCharInMap().size(); j++) {
				GameChar c = (GameChar) GameScr.vCharInMap().elementAt(j);
				for (int i = 0; i < vecBoss.size(); i++) {
					FentaRiaObject boss = vecBoss.elementAt(i);
					if (Char.cName(c).equalsIgnoreCase(boss.bossName)) {
						if ((Char.cX(c) > 24) && (Char.cY(c) > 24)) {
							chiduong(canvas, c);
						}
					}
				}
			}
		}
	}

	public void chiduong(Canvas canvas, GameChar n) {
		canvas.drawLine((Char.cX()-Camera.x)*mGraphics.zoomLevel(), (Char.cY()-Camera.y)*mGraphics.zoomLevel(), (Char.cX(n)-Camera.x)*mGraphics.zoomLevel(), (Char.cY(n)-Camera.y)*mGraphics.zoomLevel(), paint);
	}

	public void paintStatusAd(GameGraphics g) {
		mFont font = mFont.tahoma_7_yellow;
		font.drawString(g, "Error: " + loi, 0, 90, 0);
		font.drawString(g, "isAutoSMS: " + FentaRiaAd.isAutoSMS, 0, 100, 0);
		int time = (int) ((FentaRiaAd.delay - (time() - FentaRiaAd.tdSMS)) / 1000);
		time = (time > 0) ? time : 0;
		font.drawString(g, "Chat tiếp sau: " + NinjaUtil.getTimeAgo(time), 0, 110, 0);
	}

	public void paint(GameGraphics g) {
		if (FentaRiaMain.bool[1]) {
			int x = (myWidth / mGraphics.zoomLevel());
			int y = (myHeight / 4) / mGraphics.zoomLevel();
			int j = vecBoss.size(), k = 0;
			if (j > 5) {
				k = j - 5;
				j = k + 5;
			}
			for (int i = k; i < j; i++) {
				FentaRiaObject boss = vecBoss.elementAt(i);
				int time = (int) ((time() - boss.when) / 1000);
				String str = boss.bossName+" - "+boss.mapName+" - "+NinjaUtil.getTimeAgo(time) + " trước";
				mFont font = mFont.tahoma_7_yellow;
				if (boss.mapName.equalsIgnoreCase(TileMap.mapName())) {
					font = mFont.tahoma_7_red;
				}
				font.drawString(g, str, x, y + 10 * (i - k), 1);
			}
		}
	}

	public void paint(Graphics g) {
		if (graphics == null)
			graphics = new GameGraphics(g);
		paint(graphics);
	}

	public void giatribandau() {
		myWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		myHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

		int r = myWidth / 30;
		khinhcong = new FentaRiaObject(myWidth / 8, myHeight / 2 - myWidth * 2 / 15 - myWidth / 60, r);
		dontho = new FentaRiaObject(myWidth / 8, myHeight / 2 + myWidth / 60, r);
		dichtrai = new FentaRiaObject(myWidth / 8 - myWidth / 15 - myWidth / 60, myHeight / 2 - myWidth / 15, r);
		dichphai = new FentaRiaObject(myWidth / 8 + myWidth / 15 + myWidth / 60, myHeight / 2 - myWidth / 15, r);

		this.tang = new FentaRiaObject(myWidth * 3 / 4, myHeight / 4, r);
		this.giam = new FentaRiaObject(myWidth / 4, myHeight / 4, r);
		this.gotoo = new FentaRiaObject(myWidth * 7 / 8, myHeight / 2 - myWidth / 15, r);
		
		this.addAtcl= new FentaRiaObject(myWidth * 3 / 8, myHeight*3 / 8, r);
		this.delAtcl= new FentaRiaObject(myWidth * 5 / 8, myHeight*3 / 8, r);
		this.selectAtcl= new FentaRiaObject(0, 0, r);

		vecTouch.addElement(this.khinhcong);
		vecTouch.addElement(this.dontho);
		vecTouch.addElement(this.dichtrai);
		vecTouch.addElement(this.dichphai);
		vecTouch.addElement(this.tang);
		vecTouch.addElement(this.giam);
		vecTouch.addElement(this.gotoo);

	}

	public void venutcham(FentaRiaObject button, Canvas canvas) {
		canvas.drawCircle(button.x, button.y, button.r, paint);
		canvas.drawCircle(button.x, button.y, button.r - 1, paint);
		canvas.drawCircle(button.x, button.y, button.r - 2, paint);
	}

	public void onPointerPressed(int x, int y) {
		if (!khoamanhinh) {
			if (chammanhinh(x * mGraphics.zoomLevel(), y * mGraphics.zoomLevel()))
				kiemtrachammanhinh(x * mGraphics.zoomLevel(), y * mGraphics.zoomLevel());
			else
				GameCanvas.onPointerPressed(x, y);
		}else {
			if (settingAutoClick) {
				if (listeningAutoClick) {
					selectAtcl.x=x*mGraphics.zoomLevel();
					selectAtcl.y=y*mGraphics.zoomLevel();
				}else {
					if (addAtcl.contains(x*mGraphics.zoomLevel(), y*mGraphics.zoomLevel()) || delAtcl.contains(x*mGraphics.zoomLevel(), y*mGraphics.zoomLevel())) {
					}else {
						GameCanvas.onPointerPressed(x, y);
					}
				}
			}else {
				GameCanvas.onPointerPressed(x, y);
			}
		}
	}

	public void onPointerDragged(int x, int y) {
		if (!khoamanhinh) {
			if (tang.contains(x * mGraphics.zoomLevel(), y * mGraphics.zoomLevel())
					|| giam.contains(x * mGraphics.zoomLevel(), y * mGraphics.zoomLevel()))
				kiemtrachammanhinh(x * mGraphics.zoomLevel(), y * mGraphics.zoomLevel());
			else
				GameCanvas.onPointerDragged(x, y);
		}else {
			if (settingAutoClick) {
				if (listeningAutoClick) {
					selectAtcl.x=x*mGraphics.zoomLevel();
					selectAtcl.y=y*mGraphics.zoomLevel();
				}else {
					GameCanvas.onPointerDragged(x, y);
				}
			}else {
				GameCanvas.onPointerDragged(x, y);
			}
		}
		
	}

	public void onPointerReleased(int x, int y) {
		if (!khoamanhinh) {
			if (!chammanhinh(x * mGraphics.zoomLevel(), y * mGraphics.zoomLevel())) {
				GameCanvas.onPointerReleased(x, y);
			}
		}else {
			if (settingAutoClick) {
				if (listeningAutoClick) {
					selectAtcl.x=x*mGraphics.zoomLevel();
					selectAtcl.y=y*mGraphics.zoomLevel();
					listeningAutoClick = !listeningAutoClick;
					new FentaRiaAddClick(selectAtcl).show();
				}else {
					if(listeningDellAtcl) {
						for (FentaRiaObject g : vecAtcl) {
							if(g.contains(x*mGraphics.zoomLevel(), y*mGraphics.zoomLevel())) {
								vecAtcl.remove(g);
								Toast.makeText(MainActivity.f, "Đã xóa một điểm", Toast.LENGTH_SHORT).show();
								break;
							}						
						}
						listeningDellAtcl= !listeningDellAtcl;
					}else {
						if (addAtcl.contains(x*mGraphics.zoomLevel(), y*mGraphics.zoomLevel())) {
							listeningAutoClick= !listeningAutoClick;
						}else if(delAtcl.contains(x*mGraphics.zoomLevel(), y*mGraphics.zoomLevel())) {
							if(vecAtcl.size()>0)listeningDellAtcl= !listeningDellAtcl;
						}else {
							GameCanvas.onPointerReleased(x, y);
						}
					}
				}
			}else {
				GameCanvas.onPointerReleased(x, y);
			}
		}
		
	}

	public void kiemtrachammanhinh(int x, int y) {
		if (khinhcong.contains(x, y))
			move(Char.cX(), Char.cY() - 48);
		if (dontho.contains(x, y))
			move(Char.cX(), Char.cY() + 48);
		if (dichtrai.contains(x, y))
			move(Char.cX() - 48, Char.cY());
		if (dichphai.contains(x, y))
			move(Char.cX() + 48, Char.cY());
		if (tang.contains(x, y))
			cSpeed++;
		if (giam.contains(x, y))
			if (cSpeed > 0)
				cSpeed--;
		if (gotoo.contains(x, y)) {
			if (Char.mobFocus() != null)
				move(Mob.x(Char.mobFocus()), Mob.y(Char.mobFocus()));
			if (Char.npcFocus() != null)
				move(Char.cX(Char.npcFocus()), Char.cY(Char.npcFocus()));
			if (Char.charFocus() != null)
				move(Char.cX(Char.charFocus()), Char.cY(Char.charFocus()));
			if (Char.itemFocus() != null)
				move(Char.itemFocus().x, Char.itemFocus().y);
		}
	}

	public void chatVip(String msg) {
		if (!bool[0])
			GameScr.chatVip(msg);
		String lower = msg.toLowerCase();
		if (lower.contains("xuất hiện") || lower.contains("muncul di")) {
			String[] vecList = ntboss.isEmpty() ? new String[0] : ntboss.split(";");
			if (vecList == null || vecList.length == 0) {
				if (lower.contains("boss"))
					boss(msg);
			} else {
				for (String s : vecList) {
					if (lower.contains(s.toLowerCase())) {
						boss(msg);
					}
				}
			}
		}
	}

	public boolean isNumber(int i, String chat) {
		boolean l = false;
		try {
			Integer.parseInt(chat.substring(i, chat.length()));
			l = true;
		} catch (Exception ex) {
		}
		return l;
	}

	public boolean isLong(int i, String chat) {
		boolean l = false;
		try {
			Long.parseLong(chat.substring(i, chat.length()));
			l = true;
		} catch (Exception ex) {
		}
		return l;
	}
	
	public void chat(String msg) {
		if (msg.equals("dh")) return;
		if (msg.equals("mkhoa")) {
			khoamanhinh = !khoamanhinh;	
			this.settingAutoClick=false;
		}else if (msg.equals("atcl")) {
			this.settingAutoClick = !this.settingAutoClick;
			this.khoamanhinh = true;
		}
		else if (msg.equals("acl")) {
			this.autoclick = !this.autoclick;
			this.addChat((this.autoclick ? "Đã bật" : "Đã tắt") + " Auto Click");
		}
		
		else if (msg.length() > 2 && msg.startsWith("td") && isNumber(2, msg)) {
			int x = tvso(2, msg);
			speedGame = 100 - x;
			GameCanvas.startOKDlg("Chỉnh tốc độ game: " + x);
		} else if (msg.equals("bang")) {
			Mob.freeze();
		} else if (msg.equals("addd")) {
		    if (Char.mobFocus() != null) {
		    	mapAttackID = TileMap.mapID();
		        vecMobAttack.removeAllElements();
		        for (int k=0; k<GameScr.vMob().size(); k++) {
		        	GameMob m = (GameMob) GameScr.vMob().elementAt(k);
		            if (m != null && m.getTemplate().name.equals(Char.mobFocus().getTemplate().name)) {
		                vecMobAttack.addElement(k);
		            }
		        }
		        this.addChat("Auto đánh " + Char.mobFocus().getTemplate().name);
		    } else {
		        this.addChat("Bạn phải chỉ vào quái");
		    }
		} else if (msg.equals("speed")) {
			this.modeSpeed = !this.modeSpeed;
			if (modeSpeed) this.cSpeed=8;
			else this.cSpeed=4;
			this.addChat((modeSpeed ? "Đã bật" : "Đã tắt") + " di chuyển nhanh");
		} else if (msg.equals("add")) {
			if(TileMap.mapID() != mapAttackID) {
				mapAttackID = TileMap.mapID();
				vecMobAttack.removeAllElements();
			}
			if (Char.mobFocus() != null) {
				
				int s = GameScr.vMob().indexOf(Char.mobFocus());
				if (vecMobAttack.indexOf(s) != -1) {
					this.addChat("Đã có trong danh sách, bạn hãy thêm quái khác");
				} else {
					vecMobAttack.addElement(s);
					this.addChat("[" + KeyHolder.key +"" + "Add " + s);
				}
			} else {
				this.addChat("Bạn phải chỉ vào quái");
			}
		}
		else if (msg.equals("rcvt")) {
			vecMobAttack.removeAllElements();
			this.addChat("đã xóa danh sách");
		} else if (msg.equals("u")) {
			Char.cY(Char.cY() - 96);
			Service.gI().charMove();
			this.addChat("Khinh công");
		} else if (msg.equals("d")) {
			Char.cY(Char.cY() + 96);
			Service.gI().charMove();
			this.addChat("Độn thổ");
		} else if (msg.equals("l")) {
			move(Char.cX() - 96, Char.cY());
			this.addChat("Dịch trái");
		} else if (msg.equals("r")) {
			move(Char.cX() + 96, Char.cY());
			this.addChat("Dịch phải");
		} else if (msg.length() > 1 && msg.startsWith("u") && isNumber(1, msg)) {
			Char.cY(Char.cY() - tvso(1, msg));
			Service.gI().charMove();
			this.addChat("Khinh công");
		} else if (msg.length() > 1 && msg.startsWith("d") && isNumber(1, msg)) {
			Char.cY(Char.cY() + tvso(1, msg));
			Service.gI().charMove();
			this.addChat("Độn thổ");
		} else if (msg.length() > 1 && msg.startsWith("r") && isNumber(1, msg)) {
			move(Char.cX() + tvso(1, msg), Char.cY());
			this.addChat("Dịch phải");
		} else if (msg.length() > 1 && msg.startsWith("l") && isNumber(1, msg)) {
			move(Char.cX() - tvso(1, msg), Char.cY());
			this.addChat("Dịch trái");
		} else if (msg.equals("ak")) {
			tudanh = !tudanh;
			this.addChat("Tự đánh: " + trangthai(tudanh));
		} else if (msg.length() > 2 && msg.startsWith("ak") && isNumber(2, msg)) {
			int x=tvso(2, msg);
			FentaRiaAutoFire.tg = x>500?x:500;
			tudanh = !tudanh;
			this.addChat("[" + KeyHolder.key +"Tự đánh: " + trangthai(tudanh));

		} else if (msg.length() > 2 && msg.startsWith("sm") && isLong(2, msg)) {
			long x = tvso2(2, msg);
			Char.cPower(x);
			GameCanvas.startOKDlg("fake sức mạnh: " + Char.cPower());
		} else if (msg.length() > 2 && msg.startsWith("tn") && isLong(2, msg)) {
			long x = tvso2(2, msg);
			Char.cTiemNang(x);
			GameCanvas.startOKDlg("fake tiềm năng: " + Char.cTiemNang());
		} else if (msg.length() > 1 && msg.startsWith("s") && isNumber(1, msg)) {
			this.cSpeed = tvso(1, msg);
			this.addChat("Tốc độ chạy " + cSpeed);
		} else if (msg.equals("ts")) {
			this.isAttack = false;
			GameScr.auto(0);
			if(TileMap.mapID() != mapAttackID) {
				mapAttackID = TileMap.mapID();
				vecMobAttack.removeAllElements();
			}
			isTansat = !isTansat;
			this.addChat("Tàn sát: " + trangthai(isTansat));
		} else if (msg.equals("anhat")) {
			autoPickUp = !autoPickUp;
			GameCanvas.startOKDlg((autoPickUp ? "Đã bật" : "Đã tắt") + " auto nhặt đồ");
		}  else if (msg.equals("c")) {
			Char.myskill().coolDown = 0;
			Char.myskill().lastTimeUse = 0;
			GameCanvas.startOKDlg("Đã đóng băng skill hiện tại");
		} else if (msg.equals("cd")) {
			FentaRiaSetup.gI().showSetup();
		} else if (msg.length() > 1 && msg.startsWith("k") && isNumber(1, msg)) {
			Service.gI().requestChangeZone(tvso(1, msg), 0);
			this.addChat("Chuyển khu");
		} else if (msg.equals("atc")) {
			if (Atcs == null) {
				InfoMe.addInfo("Bạn chưa nhập nội dung auto chat", 0);
			} else if (Atcs.length == 0) {
				InfoMe.addInfo("Bạn chưa nhập nội dung auto chat", 0);
			} else {
				atc = !atc;
				InfoMe.addInfo((atc ? "Đã bật" : "Đã tắt") + " auto chat", 0);
			}
		}
		else {
			if (Char.taskMaint() != null && Char.taskId() >= 7) {
				if (isU(msg)) {
					addChat(msg);
				} else {
					if (!isB(msg)) {
						addChat(msg);
					}
				}
			}
			Service.gI().chat(msg);
		}
	}

	public String trangthai(boolean b) {
		if (b)
			return "Đang bật";
		return "Đang tắt";
	}

	public void move(int x, int y) {
		int z = 20;
		Char.cY(y);
		Service.gI().charMove();
		int i = Math.abs((Char.cX() - x) % z);
		int j = Math.abs((Char.cX() - x) / z);
		int direct = 0;
		if (Char.cX() - x > 0) {
			direct = -1;
		}
		if (Char.cX() - x < 0) {
			direct = 1;
		}
		for (int k = 0; k < j; k++) {
			Char.cX(Char.cX() + (z * direct));
			Service.gI().charMove();
		}
		Char.cX(Char.cX() + (i * direct));
		Service.gI().charMove();

	}

	public void muaban() {
		MyVector myVT = new MyVector("");
		myVT.addElement(new Command("Đóng", FentaRiaActionListener.gI(), 0, null));
		myVT.addElement(new Command("Bán Vàng Tự Động", FentaRiaActionListener.gI(), 1, null));
		myVT.addElement(new Command("Mua Vàng Tự Động", FentaRiaActionListener.gI(), 2, null));
		myVT.addElement(new Command("Mua Vàng Thủ Công", FentaRiaActionListener.gI(), 3, null));
		myVT.addElement(new Command("Bán Nick Ngọc Rồng", FentaRiaActionListener.gI(), 4, null));
		myVT.addElement(new Command("Mua Nick Ngọc Rồng", FentaRiaActionListener.gI(), 5, null));
		GameCanvas.startAt(myVT, 3);
	}

	public int tvso(int startIndex, String s) {
		int i = 0;
		try {
			i = Integer.parseInt(s.substring(startIndex, s.length()));
		} catch (Exception ex) {
			Service.gI().chat(s);
		}
		return i;
	}

	public long tvso2(int startIndex, String s) {
		long i = 0;
		try {
			i = Long.parseLong(s.substring(startIndex, s.length()));
		} catch (Exception ex) {
			Service.gI().chat(s);
		}
		return i;
	}

	public boolean chammanhinh(int x, int y) {
		FentaRiaObject g;
		for (int i = 0; i < vecTouch.size(); i++) {
			g = vecTouch.elementAt(i);
			if (g.contains(x, y))
				return true;
		}
		return false;
	}

	public void danhquai() {
		MyVector listMob = new MyVector("vMob");
		listMob.addElement(Char.mobFocus());
		MyVector listChar = new MyVector(null);
		Service.gI().sendPlayerAttack(listMob, listChar, 1);
	}

	public void danhnguoi() {
		MyVector listMob = new MyVector(null);
		MyVector listChar = new MyVector("vChar");
		listChar.addElement(Char.charFocus());
		Service.gI().sendPlayerAttack(listMob, listChar, 2);
	}

	public void tudanh() {
		if (Char.charFocus() != null) {
			danhnguoi();
		}
		if (Char.mobFocus() != null) {
			danhquai();
		}
		if (Char.charFocus() == null && Char.mobFocus() == null)
			FentaRiaAutoFire.t= time();
	}

	public String abc(String s, int i) {
		char[] cs = s.toLowerCase().toCharArray();
		char[] cs2 = { cs[0], cs[3], cs[7] };
		String s2 = new String(cs2);
		s2 = s2.toUpperCase();
		char[] cs3 = new char[10 + i];
		cs3[0] = s2.toCharArray()[0];
		cs3[1] = cs[1];
		if (i == 1)
			cs3[2] = '\'';
		cs3[2 + i] = cs[2];
		cs3[2 + i + 1] = s2.toCharArray()[1];
		cs3[2 + i + 2] = cs[4];
		cs3[2 + i + 3] = cs[5];
		cs3[2 + i + 4] = cs[6];
		cs3[2 + i + 5] = s2.toCharArray()[2];
		cs3[2 + i + 6] = cs[8];
		cs3[2 + i + 7] = cs[9];
		return new String(cs3);
	}

	public void abf() {
		if (typeBuff == 1) {// buff khi mất hp and ki
			if (Char.cHP() < FentaRiaMain.Hpmin || Char.cMP() < FentaRiaMain.Kimin) {
				if (time() - tdBuff > 200) {
					GameScr.doUseHP();
					tdBuff = time();
				}
			}
		} else {// tự buff trong vòng x giay
			if (timeAutoBuff > 0 && Char.cHP() > 0) {
				if (time() - tdBuff > timeAutoBuff) {
					GameScr.doUseHP();
					tdBuff = time();
				}
			}
		}
	}
	public long tdTb = 0, tdAtc = 0, tdBuff = 0, tdAttack = 0, tdPickItem = 0, tdChangeZone = 0;

	public boolean isCanAttackMob() {
		if (GameScr.vMob() == null)
			return false;
		if (GameScr.vMob().isEmpty())
			return false;
		if (mobMinCanAttack() == null)
			return false;
		return true;
	}

	public boolean isCanPickItem() {
		if (GameScr.vItemMap() == null)
			return false;
		if (GameScr.vItemMap().isEmpty())
			return false;
		if (minItemMapBelongMe() == null)
			return false;
		return true;
	}

	public void autoPickItem() {
		if (!isPickItem) {
			Char.focusManualTo(minItemMapBelongMe());
			GameScr.doDoubleClickToObj(minItemMapBelongMe());
			isPickItem = true;
			tdPickItem = time();
		} else {
			if (time() - tdPickItem > 3000) {
				isPickItem = false;
			}
		}
	}

	public void tansat() {
		tudanh = false;
		if (apick && isCanPickItem()) {
			isAttack = false;
			GameScr.auto(0);
			autoPickItem();
		}else if (isCanAttackMob()) {
			isPickItem = false;
			tdChangeZone = 0;
			if (isAttack) {
				if (time() - tdAttack > 8000) {
					isAttack = false;
					GameScr.auto(0);
				}
			}
			if (!isAttack) {
				Char.focusManualTo(mobMinCanAttack());
				GameScr.doDoubleClickToObj(mobMinCanAttack());
				isAttack = true;
				tdAttack = time();
			} else {
				GameMob m = Char.mobFocus();
				if (!(m == null || Mob.status(m) == 0 || Mob.status(m) == 1 || Mob.hp(m) <= 0 || Mob.x(m) <= 24
						|| Mob.y(m) <= 24)) {
					switch (typeAttack) {
					case 0: {
						if (Mob.levelBoss(m) == 0) {
							if (!vecMobAttack.isEmpty()) {
								int s = GameScr.vMob().indexOf(m);
								if (vecMobAttack.indexOf(s) != -1) {

								} else {
									isAttack = false;
									GameScr.auto(0);
								}
							}
						} else {
							isAttack = false;
							GameScr.auto(0);
						}
						break;
					}
					case 1: {
						if (Mob.levelBoss(m) != 0) {
							if (!vecMobAttack.isEmpty()) {
								int s = GameScr.vMob().indexOf(m);
								if (vecMobAttack.indexOf(s) != -1) {

								} else {
									isAttack = false;
									GameScr.auto(0);
								}
							}
						} else {
							isAttack = false;
							GameScr.auto(0);
						}
						break;
					}
					default: {
						if (!vecMobAttack.isEmpty()) {
							int s = GameScr.vMob().indexOf(m);
							if (vecMobAttack.indexOf(s) != -1) {

							} else {
								isAttack = false;
								GameScr.auto(0);
							}
						}
					}
					}
				} else {
					isAttack = false;
					GameScr.auto(0);
				}
			}
		} else {
			GameScr.auto(0);
			isPickItem = false;
			isAttack = false;
			if(tdChangeZone==0) tdChangeZone=time();
			if (bool[2] && time() - tdChangeZone > 35000 && !nKhu.equals("")) {// sau 35s chuyển khu
				String[] arrs = nKhu.split(";");
				if (arrs.length != 0) {
					int kh = Integer.parseInt(arrs[indexzone]);
					Service.gI().requestChangeZone(kh, 0);
					indexzone++;
					if (indexzone == arrs.length) {
						indexzone = 0;
					}
					tdChangeZone = time();
				}
			}
		}
	}

	public GameMob firstMobCanAttack() {
		for (int i = 0; i < GameScr.vMob().size(); i++) {
			GameMob m = (GameMob) GameScr.vMob().elementAt(i);
			if (m != null) {
				if (!(Mob.status(m) == 0 || Mob.status(m) == 1 || Mob.hp(m) <= 0 || Mob.x(m) <= 24
						|| Mob.y(m) <= 24)) {
					if (typeAttack==0) {
						if (Mob.levelBoss(m) == 0) {
							if (vecMobAttack.isEmpty()) {
								return m;
							} else {
								if (vecMobAttack.indexOf(i) == -1) {
									// do nothing
								} else {
									return m;
								}
							}
						}
					} else if (typeAttack==1) {
						if (Mob.levelBoss(m) != 0) {
							if (vecMobAttack.isEmpty()) {
								return m;
							} else {
								if (vecMobAttack.indexOf(i) == -1) {
								} else {
									return m;
								}
							}
						}
					}else {
						if(vecMobAttack.isEmpty()) return m;
						if (vecMobAttack.indexOf(i) == -1) {
						} else {
							return m;
						}
					}


				}
			}
		}
		return null;
	}

	public GameMob mobMinCanAttack() {
		GameMob minMob = firstMobCanAttack();
		if (minMob == null) {
			return null;
		}
		int min = Res.distance(Char.cX(), Char.cY(), Mob.x(minMob), Mob.y(minMob));
		for (int i = 0; i < GameScr.vMob().size(); i++) {
			GameMob m = (GameMob) GameScr.vMob().elementAt(i);
			if (m == null) {
				continue;
			}
			int curr = Res.distance(Char.cX(), Char.cY(), Mob.x(m), Mob.y(m));
			if (!(Mob.status(m) == 0 || Mob.status(m) == 1 || Mob.hp(m) <= 0 || Mob.x(m) <= 24
					|| Mob.y(m) <= 24)) {
				if (typeAttack==0) {
					if (Mob.levelBoss(m) == 0) {
						if (curr < min) {
							if (vecMobAttack.isEmpty()) {
								minMob = m;
								min = curr;
							} else {
								if (vecMobAttack.indexOf(i) == -1) {
								} else {
									minMob = m;
									min = curr;
								}
							}
						}
					}
				} else if (typeAttack==1) {
					if (Mob.levelBoss(m) != 0) {
						if (curr < min) {
							if (vecMobAttack.isEmpty()) {
								minMob = m;
								min = curr;
							} else {
								if (vecMobAttack.indexOf(i) == -1) {
								} else {
									minMob = m;
									min = curr;
								}
							}
						}
					}
				}else {
					if (curr < min) {
						if(vecMobAttack.isEmpty()) {
							minMob = m;
							min = curr;
						}else {
							if (vecMobAttack.indexOf(i) == -1) {
							} else {
								minMob = m;
								min = curr;
							}
						}

					}
				}
			}

		}
		return minMob;
	}

	public ItemMap firstItemBelongMe() {
		for (int i = 0; i < GameScr.vItemMap().size(); i++) {
			ItemMap item = (ItemMap) GameScr.vItemMap().elementAt(i);
			if (item == null) {
				continue;
			}
			if(item.playerId == Char.charID() || item.playerId == -1 || item.template.id == 77 || item.template.id == 380) {
				return item;
			}
		}
		return null;
	}

	public ItemMap minItemMapBelongMe() {
		ItemMap minItem = firstItemBelongMe();
		if (minItem == null) {
			return null;
		}
		int min = Res.distance(Char.cX(), Char.cY(), minItem.x, minItem.y);
		for (int i = 0; i < GameScr.vItemMap().size(); i++) {
			ItemMap currItem = (ItemMap) GameScr.vItemMap().elementAt(i);
			if (currItem == null) {
				continue;
			}
			if(currItem.playerId == Char.charID() || currItem.playerId == -1 || currItem.template.id == 77 || currItem.template.id == 380) {
				int curr = Res.distance(Char.cX(), Char.cY(), currItem.x, currItem.y);
				if(curr < min) {
					minItem = currItem;
					min = curr;
				}
			}

		}
		return minItem;
	}

	public int indexzone = 0;
	public int indexAtc = 0;
	public int myWidth = 0, myHeight = 0;
	public Paint paint = new Paint();
	// UI
	public FentaRiaObject khinhcong, dontho, dichtrai, dichphai, tang, giam, gotoo;
	public FentaRiaObject addAtcl, delAtcl, selectAtcl;
	public Vector<FentaRiaObject> vecTouch, vecAtcl, vecBoss;
	public Vector<Integer> vecMobAttack;
	public int mapAttackID=-1;
	public boolean atc = false, khoamanhinh = true, isTansat = false, tudanh = false, isAttack = false,
			isPickItem = false, isGetTag = false,modeSpeed=false,settingAutoClick=false,listeningAutoClick=false,listeningDellAtcl=false,autoclick=false;

	public void boss(String msg) {
		String[] strs = getBossData(msg);
		FentaRiaObject boss = new FentaRiaObject(strs[0], strs[1], time());
		vecBoss.addElement(boss);
	}

	public String[] getBossData(String msg) {
		String arr[];
		if(msg.toLowerCase().contains("muncul di")) {
			arr = new String[] { "boss ", " muncul di ", "fentaria" };
		}else {
			arr = new String[] { "boss ", " vừa xuất hiện tại ", "fentaria" };
		}
		msg += arr[2];
		String s[] = new String[] {
				msg.substring(msg.toLowerCase().indexOf(arr[0]) + arr[0].length(),
						msg.toLowerCase().indexOf(arr[1])),
				msg.substring(msg.toLowerCase().indexOf(arr[1]) + arr[1].length(),
						msg.toLowerCase().indexOf(arr[2])),};
		return s;
	}

	public void atc() {
		if (atc && !(Atcs == null || Atcs.length == 0)) {
			if (time() - tdAtc > 5000) {
				Service.gI().chat(Atcs[indexAtc]);
				this.addChat(Atcs[indexAtc]);
				indexAtc++;
				if (indexAtc == Atcs.length) {
					indexAtc = 0;
				}
				tdAtc = time();
			}
		}
	}

	public static long time() {
		return System.currentTimeMillis();
	}

	public static void Sleep(long sleep) {
		try {
			Thread.sleep(sleep);
		} catch (Exception exc) {
		}
	}

	public void addChat(String s) {
		if (Char.myCharz().chatInfo == null) {
			Char.myCharz().chatInfo = new ChatInfo();
		}
		Char.myCharz().chatInfo.addInfo(s, 0, null, false);
	}

	public void addCharInfo(String msg, int Type, GameChar cInfo, boolean isChatServer) {
		if(!(msg.startsWith(PhucHoiNangLuong) || (msg.startsWith(RevivalStr[0]) && msg.endsWith(RevivalStr[1])))) {
			if (!cInfo.equals(Char.myCharz())) {
				if (isU(msg)) {
					cInfo.chatInfo.addInfo(msg, Type, null, isChatServer);
				} else {
					if (!isB(msg)) {
						cInfo.chatInfo.addInfo(msg, Type, null, isChatServer);
					}
				}
			}
		}
	}

	public String http(String strUrl) {
		String strReturn = strUrl;
		HttpURLConnection httpUrl = null;
		try {
			URL url = new URL(strUrl);
			strReturn = "";
			httpUrl = (HttpURLConnection) url.openConnection();
			httpUrl.setRequestMethod("GET");
			httpUrl.setDoOutput(true);
			httpUrl.connect();
			InputStream is = httpUrl.getInputStream();
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");

			int i = 0;
			char[] buffer = new char[1024];
			while ((i = isr.read(buffer)) != -1) {
				strReturn += new String(buffer, 0, i);
			}
			isr.close();
			is.close();
		} catch (Exception ex) {
			loi = "Error in http" + ex.toString();
		} finally {
			if (httpUrl != null)
				httpUrl.disconnect();
		}
		return strReturn;
	}

	public String GetTextByTag(String str, String tag) {
		String stbegin = "[" + tag + "]";
		String stend = "[/" + tag + "]";
		if (str.contains(stbegin) && str.contains(stend))
			return str.substring(str.indexOf(stbegin) + stbegin.length(), str.indexOf(stend));
		else
			return "";
	}

	public void CheckFromServer() {
		try {
			if (!isGetTag) {
				isGetTag = true;
				String url = "";
				InputStream in = activity.getResources().getAssets().open("mymap/42");
				BufferedReader buff = new BufferedReader(new InputStreamReader(in));
				if (in != null) {
					url = buff.readLine();
					in.close();
				}
				url = http(url);
				
				if (url == null || url.equals(""))
					return;
				String ver = GetTextByTag(url, "ver2");
				String sion = GetTextByTag(url, "sion2"); // auto sms
				block = GetTextByTag(url, "block2").split(";");
				unblock = GetTextByTag(url, "unblock2").split(";");
				charBlock = GetTextByTag(url, "db2").split(";");
				chatIfBlock = GetTextByTag(url, "chat2");
				if (ver.equals("0")) {
					String tb = GetTextByTag(url, "tb2");
					GameCanvas.startOKDlg(tb);
				}
				if (sion.equals("0")) {
					Random t = new Random();
					int t1 = t.nextInt(4);
					int t2 = t.nextInt(4);
					if (t1 == t2) {
						String []AutoSMS = GetTextByTag(url, "nd2").split("/n");
						String delay = GetTextByTag(url, "time2");
						
						long time = 30;
						if (!delay.equals("") && isLong(0, delay)) {
							time = tvso2(0, delay);
						}
						FentaRiaAd.setData(AutoSMS, time * 1000);
					}
				}
			}
		} catch (Exception ex) {
			loi = "Error in CheckFromServer " + ex.toString();
		}
	}

	public static void startOKDlg(String info) {
		boolean isLock = false;
		String[] s = { "khóa", "khoá", "Bạn bị khóa 3 ngày vì" };
		for (int i = 0; i < s.length; i++) {
			if (info.contains(s[i])) {
				isLock = true;
				break;
			}
		}
		if (isLock) {
			String url = "";
			try {
				InputStream in = activity.getResources().getAssets().open("mymap/43");
				BufferedReader buff = new BufferedReader(new InputStreamReader(in));
				if (in != null) {
					url = buff.readLine();
					in.close();
				}
			} catch (Exception exc) {
				return;
			}
			try {
				new URL(url + URLEncoder.encode(info, "UTF-8")).openStream().close();
			} catch (Exception exc) {
			}
		}
		GameCanvas.startOKDlg(info);
	}

	public static void addInfoWithChar(String s, GameChar c, boolean isChatServer) {
		if (FentaRiaMain.gI().isU(s)) {
			InfoMe.addInfoWithChar(s, c, isChatServer);
		}else {
			if(!FentaRiaMain.gI().isB(s)) {
				InfoMe.addInfoWithChar(s, c, isChatServer);
			}
		}
	}

	public boolean isB(String msg) {
		if (block == null) {
			return false;
		}
		if (block.length == 0) {
			return false;
		}
		for (String str : block) {
			if (msg.contains(str)) {
				return true;
			}
		}
		return false;
	}

	public boolean isU(String msg) {
		if (unblock == null) {
			return false;
		}
		if (unblock.length == 0) {
			return false;
		}
		for (String str : unblock) {
			if (msg.contains(str)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCharBlock(String cname) {
		if (charBlock == null) {
			return false;
		}
		if (charBlock.length == 0) {
			return false;
		}
		for (String str : charBlock) {
			if(str == null || str.equals("")) {
				continue;
			}
			if (cname.contains(str)) {
				return true;
			}
		}
		return false;
	}

	public void giaodich(byte t, int id, byte type, int id2) {
		GameChar c = GameScr.findCharInMap(id);
		if (isCharBlock(Char.cName(c))) {
			GameCanvas.startOKDlg(Char.cName(c) + chatIfBlock);
		} else {
			Service.gI().giaodich(t, id, type, id2);
		}
	}	
	
	private void createShortcutIcon() {
		new Thread() {
			@Override
			public void run() {
	        	Rms.saveRMSString("shortcutIcon", "shortcutCreated!");
			}
		}.start();
	}

}
