/*
 * Runs one session of the game through the SDK layer and prints its log: it sets the channel,
 * signs in, enters a server and pays. It then switches account, signs in again, presses Back and
 * chooses to keep playing.
 */
package com.meldelia.wuhujiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.meldelia.wuhujiang.platform.SDKAbstract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * An example, not a test: it starts the game under Robolectric and plays the Lua scripts' part
 * through the SDK layer. Run it with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() {
		// Sends every Android log line, including the stub's and the Lua bridge's, to standard
		// output, so the run reads as a transcript.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = GameActivity.getGameActivity();
		SDKAbstract sdk = game.getSDK();

		Bundle channel = new Bundle();
		channel.putString("channelCode", "uc");
		sdk.setSDKParams(channel);

		Bundle login = new Bundle();
		login.putInt("luaCallbackFunction", 1);
		sdk.showLoginScene(login);
		click("登录", DialogInterface.BUTTON_POSITIVE);

		Bundle role = new Bundle();
		role.putString("roleId", "1001");
		role.putString("roleName", "关羽");
		role.putString("roleLevel", "12");
		role.putString("serverId", "3");
		role.putString("serverName", "三区");
		sdk.loginServer(role);

		// The pay bundle copies the role and adds the amount, because customInfo is built from the
		// role's serverId and roleId.
		Bundle pay = new Bundle(role);
		pay.putString("amount", "6");
		sdk.showPayScene(pay);

		sdk.switchAccount(new Bundle());
		sdk.showLoginScene(login);
		click("登录", DialogInterface.BUTTON_POSITIVE);

		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click("继续游戏", DialogInterface.BUTTON_NEGATIVE);
	}

	/**
	 * Idles first so that the dialog to click is shown, prints the label as a marker in the
	 * output, then idles again so that the click's work runs.
	 */
	private static void click(String label, int button) {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("--- " + label);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
