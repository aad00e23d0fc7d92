/*
 * Checks the UC channel layer end to end through GameActivity under Robolectric, against the UC
 * SDK stub. Each test builds the activity, takes the SDK layer from it, and drives it the way the
 * Lua scripts would, or fires the stub's public listener fields to play the service's own notices.
 * Results are read back from Android logs: the stub logs each SDK call under UCGameSDKStub, and
 * the bridge logs each Lua call under Cocos2dxLuaJavaBridge. Dialogs are found with ShadowDialog
 * and clicked, and then the main looper is idled so that posted work runs.
 */
package com.meldelia.wuhujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSDK;

import com.meldelia.whj.linyouhudong.uc.R;
import com.meldelia.wuhujiang.platform.SDKAbstract;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the UC channel layer, driven through GameActivity as the game joins it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * The singleton that the stub's defaultSDK hands to every caller; getSid gives the sid of the
	 * last sign-in.
	 */
	private final UCGameSDK uc = UCGameSDK.defaultSDK();

	private ActivityController<GameActivity> controller;

	private GameActivity game;

	private SDKAbstract sdk;

	@Before
	public void start() {
		// setup runs create, start and resume, so onCreate has made the UC layer before
		// getGameActivity reads the static instance.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = GameActivity.getGameActivity();
		sdk = game.getSDK();
	}

	@Test
	public void loginHandsSidToLuaAndShowsFloatButton() {
		showLoginScene(7);
		// Lua function id 7 must come back unchanged in the bridge call; 登录 makes the stub pick a
		// new random sid and answer code 0.
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Lua function 7 <- {\"sdktype\":\"118\",\"token\":\"" + uc.getSid() + "\"}",
				last("Cocos2dxLuaJavaBridge"));
		// Any progress dialog shown during login must be closed by now.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog) {
				assertFalse(dialog.isShowing());
			}
		}
		assertTrue(logs("UCGameSDKStub").contains("float button created"));
		// Showing the float button at 100.0, 50.0 must be the last SDK call of the login.
		assertEquals("float button shown at 100.0, 50.0", last("UCGameSDKStub"));
	}

	@Test
	public void noNetworkAsksForSettingsInsteadOfInit() {
		ConnectivityManager manager = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes APNUtil.isNetworkAvailable return false.
		shadowOf(manager).setActiveNetworkInfo(null);
		showLoginScene(7);
		assertEquals("网络未连接,请设置网络", shadowOf(latest()).getMessage());
		// The whole list's text is searched, so no init message may appear at all, not even from
		// onCreate.
		assertFalse(logs("UCGameSDKStub").toString().contains("initSDK"));
		// The first dialog this test shows must already be closed when the network question is up.
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		click(DialogInterface.BUTTON_POSITIVE);
		// The positive button must open the system settings screen.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(game).getNextStartedActivity().getAction());
	}

	@Test
	public void closingLoginWindowAsksToExitOnlyBeforeLogin() {
		showLoginScene(7);
		// 关闭 makes the stub answer -600, which must bring up the exit question with the game's own
		// strings.
		click(DialogInterface.BUTTON_NEGATIVE);
		AlertDialog question = latest();
		assertEquals(game.getString(R.string.SureToExitTitle), shadowOf(question).getTitle());
		assertEquals(game.getString(R.string.SureToExitMsg), shadowOf(question).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(question.isShowing());

		// A login answer 0 and then another -600 must show no new dialog, so the question stays
		// the latest one.
		uc.loginListener.callback(0, "");
		uc.loginListener.callback(-600, "");
		idle();
		assertEquals(question, latest());
	}

	@Test
	public void switchAccountLogsInAgainWithNewSid() {
		showLoginScene(7);
		click(DialogInterface.BUTTON_POSITIVE);
		String firstSid = uc.getSid();
		// switchAccount must destroy the float button, which is checked after the next login
		// window is shown.
		sdk.switchAccount(new Bundle());
		AlertDialog firstWindow = latest();
		showLoginScene(7);
		assertTrue(logs("UCGameSDKStub").contains("float button destroyed"));
		assertNotEquals(firstWindow, latest());
		// A new login window must be up, and its 登录 gives a new random sid that must reach Lua.
		click(DialogInterface.BUTTON_POSITIVE);
		assertNotEquals(firstSid, uc.getSid());
		assertTrue(last("Cocos2dxLuaJavaBridge").contains(uc.getSid()));
	}

	@Test
	public void loginServerSubmitsRoleData() throws Exception {
		// roleLevel and serverName are added here because role() carries only serverId, roleId and
		// roleName.
		Bundle role = role();
		role.putString("roleLevel", "12");
		role.putString("serverName", "三区");
		sdk.loginServer(role);
		String prefix = "submitExtendData loginGameRole ";
		assertTrue(last("UCGameSDKStub").startsWith(prefix));
		// The data's string form is parsed as JSON; serverId 3 must arrive as zoneId, and
		// serverName as zoneName.
		JSONObject data = new JSONObject(last("UCGameSDKStub").substring(prefix.length()));
		assertEquals("1001", data.getString("roleId"));
		assertEquals("关羽", data.getString("roleName"));
		assertEquals("12", data.getString("roleLevel"));
		assertEquals("3", data.getString("zoneId"));
		assertEquals("三区", data.getString("zoneName"));
	}

	@Test
	public void payHandsPaymentInfoAndPrintsOnlyPaidOrders() {
		final Bundle pay = role();
		// Without an amount, the call must throw NullPointerException before any SDK call is
		// logged.
		assertThrows(NullPointerException.class, new ThrowingRunnable() {
			@Override
			public void run() {
				sdk.showPayScene(pay);
			}
		});
		assertTrue(logs("UCGameSDKStub").isEmpty());

		pay.putString("amount", "6");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// A paid order is printed to System.out, so the output is captured here and restored in
		// finally, even when an assertion fails.
		System.setOut(new PrintStream(printed, true));
		try {
			sdk.showPayScene(pay);
			// customInfo must be serverId and roleId joined by an underscore, 3_1001, and the
			// amount string 6 must become the float 6.0.
			assertTrue(logs("UCGameSDKStub").get(0).matches("pay customInfo=3_1001,.*,amount=6\\.0"));
			// By default the stub answers unpaid (-500, no order), so nothing may be printed.
			assertEquals("", printed.toString());
			uc.setNextPayPaid();
			sdk.showPayScene(pay);
		} finally {
			System.setOut(out);
		}
		// The paid answer must print exactly one line: the 36-character UUID order id, amount 6.0,
		// pay way 1 and the pay way name.
		assertTrue(printed.toString().matches("[-0-9a-f]{36},6\\.0,1,stand-in pay"));
	}

	@Test
	public void backShowsExitDialogOnlyAfterInit() {
		// Before any login scene, Back must show no dialog at all.
		pressBack();
		assertNull(ShadowDialog.getLatestDialog());
		showLoginScene(7);
		AlertDialog loginWindow = latest();
		pressBack();
		AlertDialog exit = latest();
		assertNotEquals(loginWindow, exit);
		// The negative button must close the exit dialog without finishing the activity.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void destroyDestroysFloatButton() {
		// Driving the activity through to destroy must end with the float button destroyed.
		controller.pause().stop().destroy();
		idle();
		assertEquals("float button destroyed", last("UCGameSDKStub"));
	}

	@Test
	public void initFailuresAndLoginTimeoutRunInitAgain() {
		showLoginScene(7);
		// Init code -100 and login code -10 must each start the UC init again, so the count goes
		// from 1 to 2 to 3.
		uc.initListener.callback(-100, "");
		assertEquals(2, initCalls());
		uc.loginListener.callback(-10, "");
		assertEquals(3, initCalls());
	}

	@Test
	public void logoutNoticesAreRouted() {
		showLoginScene(7);
		// Logout notice -10 must rerun init, -11 must show a new window, and -2 must log out
		// through the stub's logout.
		uc.logoutNotifyListener.callback(-10, "");
		assertEquals(2, initCalls());
		AlertDialog window = latest();
		uc.logoutNotifyListener.callback(-11, "");
		idle();
		assertNotEquals(window, latest());
		uc.logoutNotifyListener.callback(-2, "");
		assertTrue(logs("UCGameSDKStub").contains("logged out"));
	}

	/**
	 * The base role shared by the tests; callers add roleLevel, serverName or amount as they need.
	 */
	private Bundle role() {
		Bundle role = new Bundle();
		role.putString("serverId", "3");
		role.putString("roleId", "1001");
		role.putString("roleName", "关羽");
		return role;
	}

	/**
	 * Passes the Lua callback id the way the scripts do, then idles so that the dialogs are up
	 * before the caller looks for them.
	 */
	private void showLoginScene(int luaFunction) {
		Bundle params = new Bundle();
		params.putInt("luaCallbackFunction", luaFunction);
		sdk.showLoginScene(params);
		idle();
	}

	private void pressBack() {
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/**
	 * Clicks a button of the latest dialog, then idles so that work posted by the click has run.
	 */
	private static void click(int button) {
		latest().getButton(button).performClick();
		idle();
	}

	/**
	 * ProgressDialog extends AlertDialog, so the cast holds for it too.
	 */
	private static AlertDialog latest() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts the stub log lines that start with initSDK, one for each UC init.
	 */
	private static int initCalls() {
		int calls = 0;
		for (String message : logs("UCGameSDKStub")) {
			calls += message.startsWith("initSDK") ? 1 : 0;
		}
		return calls;
	}

	/**
	 * Throws IndexOutOfBoundsException when nothing was logged under the tag.
	 */
	private static String last(String tag) {
		List<String> messages = logs(tag);
		return messages.get(messages.size() - 1);
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
