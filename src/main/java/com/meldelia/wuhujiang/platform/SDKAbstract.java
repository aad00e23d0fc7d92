package com.meldelia.wuhujiang.platform;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * The game's SDK layer: one subclass a channel, called by GameActivity and the game's Lua scripts.
 */
public abstract class SDKAbstract {

	public abstract int getSDKType();

	public abstract void initSDK(Context context);

	public abstract void setSDKParams(Bundle params);

	public abstract void switchAccount(Bundle arg);

	public abstract void loginServer(Bundle params);

	public abstract void loginGame(Bundle arg);

	public abstract void showLoginScene(Bundle params);

	public abstract void showPayScene(Bundle params);

	public abstract boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent);

	public abstract void destroy();

	public abstract void resume();

	public abstract void pause();

	/**
	 * Hands the data as a JSON object string to a Lua function, on the engine's GL thread. The function
	 * is not released, so the same id can be called again.
	 */
	public void sendDataToLua(Cocos2dxActivity activity, final int luaFunctionId, HashMap<String, String> data) {
		final String json = new JSONObject(data).toString();
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json);
			}
		});
	}
}
