package com.meldelia.wuhujiang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.meldelia.whj.linyouhudong.uc.R;
import com.meldelia.wuhujiang.platform.SDKAbstract;
import com.meldelia.wuhujiang.youai.platform.UCPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the UC channel's SDK layer and hands it the activity's life cycle
 * and the Back key.
 */
public class GameActivity extends Cocos2dxActivity {

	private static GameActivity gameActivity = null;

	private SDKAbstract sdk = null;

	public static GameActivity getGameActivity() {
		return gameActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameActivity = this;
		sdk = new UCPlatform();
		sdk.initSDK(this);
	}

	/** The SDK layer, for the game's scripts. */
	public SDKAbstract getSDK() {
		return sdk;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && sdk.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdk.pause();
	}

	@Override
	protected void onDestroy() {
		sdk.destroy();
		super.onDestroy();
	}

	/** Asks whether to leave the game: Sure ends it, Cancle only closes the dialog. */
	public void onAskToExitGame() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.SureToExitTitle)
				.setMessage(R.string.SureToExitMsg)
				.setPositiveButton(R.string.Sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				})
				.setNegativeButton(R.string.Cancle, null)
				.show();
	}
}
