/*
 * Stand-in of the Cocos2d-x engine's activity: no GL view and no GL thread. Code handed to
 * runOnGLThread runs on the UI thread instead.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
