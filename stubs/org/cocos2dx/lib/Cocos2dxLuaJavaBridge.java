/*
 * Stand-in of the Cocos2d-x engine's Lua bridge: there is no Lua VM, so it logs the function id and
 * the value that the Lua function would get.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Cocos2dxLuaJavaBridge", "Lua function " + luaFunctionId + " <- " + value);
	}
}
