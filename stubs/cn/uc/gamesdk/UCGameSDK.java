/*
 * Stand-in of the UC game SDK, a sign-in and billing service: not the real SDK. Its windows are plain
 * AlertDialogs, the sids and order ids are made here, and pay answers unpaid unless a test's own call
 * says otherwise. Each call is logged under the tag UCGameSDKStub.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class UCGameSDK {

	/** The code that pay answers when nothing was paid. */
	private static final int PAY_UNPAID = -500;

	private static final String TAG = "UCGameSDKStub";

	private static final UCGameSDK defaultSDK = new UCGameSDK();

	// The real service also calls these of its own accord (init -100, login -10, logout notices -10,
	// -11 and -2). No user can cause those here, so the listeners stay where a test can send them.
	public UCCallbackListener<String> initListener = null;

	public UCCallbackListener<String> loginListener = null;

	public UCCallbackListener<String> logoutNotifyListener = null;

	private String sid = null;

	private UCCallbackListener<String> floatButtonListener = null;

	private boolean nextPayPaid = false;

	public static UCGameSDK defaultSDK() {
		return defaultSDK;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		logoutNotifyListener = notNull(listener);
	}

	public void setOrientation(UCOrientation orientation) {
		Log.i(TAG, "orientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.i(TAG, "login UI " + type);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		initListener = notNull(listener);
		Log.i(TAG, "initSDK logLevel=" + logLevel + ",debugMode=" + debugMode);
		listener.callback(0, "init success");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		login(activity, listener, null, "UC");
	}

	/** Shows the login window: 登录 signs in with a fresh sid, 关闭 answers -600. */
	public void login(Activity activity, final UCCallbackListener<String> listener, IGameUserLogin gameUserLogin,
			String title) throws UCCallbackListenerNullException {
		loginListener = notNull(listener);
		Log.i(TAG, "login window shown");
		new AlertDialog.Builder(activity).setTitle(title).setCancelable(false)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sid = UUID.randomUUID().toString();
						Log.i(TAG, "logged in, sid " + sid);
						listener.callback(0, "login success");
					}
				})
				.setNegativeButton("关闭", answer(listener, -600, "login window closed"))
				.show();
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		notNull(logoutNotifyListener);
		sid = null;
		Log.i(TAG, "logged out");
		logoutNotifyListener.callback(0, "logout success");
	}

	/** Shows the exit dialog: 退出游戏 answers -702, 继续游戏 -703. */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏?").setCancelable(false)
				.setPositiveButton("退出游戏", answer(listener, -702, "exit"))
				.setNegativeButton("继续游戏", answer(listener, -703, "continue"))
				.show();
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		floatButtonListener = notNull(listener);
		Log.i(TAG, "float button created");
	}

	/** Only a created button can be shown. */
	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		notNull(floatButtonListener);
		Log.i(TAG, visible ? "float button shown at " + x + ", " + y : "float button hidden");
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonListener = null;
		Log.i(TAG, "float button destroyed");
	}

	public void submitExtendData(String type, Object data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	/** For a test's own call only: the next pay answers 0 with an order. */
	public void setNextPayPaid() {
		nextPayPaid = true;
	}

	/** Answers unpaid, a non-zero code and no order, unless a test asked for a paid answer. */
	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		notNull(listener);
		Log.i(TAG, "pay " + info);
		if (!nextPayPaid) {
			Log.i(TAG, "pay answered " + PAY_UNPAID + ", unpaid");
			listener.callback(PAY_UNPAID, null);
			return;
		}
		nextPayPaid = false;
		OrderInfo order = new OrderInfo(UUID.randomUUID().toString(), info.getAmount(), 1, "stand-in pay");
		Log.i(TAG, "pay answered 0, order " + order.getOrderId());
		listener.callback(0, order);
	}

	private static DialogInterface.OnClickListener answer(final UCCallbackListener<String> listener, final int code,
			final String msg) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.callback(code, msg);
			}
		};
	}

	private static <T> UCCallbackListener<T> notNull(UCCallbackListener<T> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		return listener;
	}
}
