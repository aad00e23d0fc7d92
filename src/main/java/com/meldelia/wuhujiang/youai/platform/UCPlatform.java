/*
 * Adapts the UC game SDK to the game's SDKAbstract contract, so the Cocos2d-x game can initialise,
 * log in, log out, pay and submit role data through one object. showLoginScene stores the Lua
 * callback handle and then either starts ucSdkInit, whose success callback sets isInit and chains
 * into ucSdkLogin, or logs out when switchAccount has set isLogOut. A successful login sends the
 * SDK type and session id back to Lua, then creates and shows the float button. initSDK must run
 * first, because every dialog, UI-thread post and SDK call uses the stored activity. The isInit,
 * isLogOut and islogSuccess flags are shared between the overrides and the asynchronous SDK
 * callbacks.
 */
package com.meldelia.wuhujiang.youai.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.meldelia.wuhujiang.GameActivity;
import com.meldelia.wuhujiang.platform.SDKAbstract;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class UCPlatform extends SDKAbstract {

	

	private static final String TAG = "UCPlatform";

	// UC平台分配的CP ID
	public static int cpId = 0;
	// UC平台分配的游戏ID
	public static int gameId = 0;
	// 区服ID
	public static int serverId = 0;
	// 调试开关
	public static boolean debugMode = false;
	public static final int REQUEST_CODE = 100;
	public static final int PAY_RESULT = 1000;

	/**
	 * Set only by initSDK; until then any login, pay, exit or float-button call would dereference
	 * null.
	 */
	private Activity activity = null;
	
	/**
	 * Becomes true only when the init callback reports code 0; onKeyDown checks it to decide
	 * whether the back key opens the SDK exit dialog.
	 */
	private boolean isInit = false;
	
	/**
	 * Set by switchAccount and cleared by showLoginScene, which then logs out instead of
	 * initialising.
	 */
	private boolean isLogOut = false;
	
	/**
	 * True after a login callback with code 0 and reset by switchAccount; a -600 login result asks
	 * the game to exit only while it is false.
	 */
	private boolean islogSuccess = false;
	
	private String openId = null;

	/**
	 * Lua function handle read from the showLoginScene params (0 when absent) and passed to
	 * sendDataToLua on login success.
	 */
	private int loginInfoHandlerLuaFunction = 0;
	@Override
	public int getSDKType() {
		// Identifies this channel to the game; the same number is sent to Lua as the "sdktype"
		// entry after login.
		return 118;
	}
	@Override
	public void initSDK(Context context) {
		// The cast throws ClassCastException for a non-Activity Context; the login callback later
		// also casts this object to Cocos2dxActivity.
		activity = (Activity)context;
	}

	@Override
	public void setSDKParams(Bundle params) {
		// The three channel values are only logged; nothing here assigns cpId, gameId or serverId.
		String channelCode = params.getString("channelCode");
		String channelProperty1 = params.getString("channelProperty1");
		String channelProperty2 = params.getString("channelProperty2");
		Log.i("ChannelHuaWeiPlatform", String.format("setSDKParams channelCode=%s,channelProperty1=%s,channelProperty2=%s",channelCode,channelProperty1,channelProperty2));
	}

	@Override
	public void switchAccount(Bundle arg) {
		// Only flags state; the actual logout happens on the next showLoginScene call.
		isLogOut = true;
		islogSuccess = false;
		
	}

	@Override
	public void loginServer(Bundle params) {
		Log.i(TAG, "-------------loginServer");
        Log.e(TAG, "showLoginScene params : " + params.toString());
        // The role and server data the game passes at server login are forwarded to UC as extend
        // data.
        ucSdkSubmitExtendData(params);
	}

	@Override
	public void loginGame(Bundle arg) {
		
		
	}

	@Override
	public void showLoginScene(Bundle params) {
		Log.e(TAG, "showLoginScene params : " + params.toString());
		 // Stored before branching so that whichever path leads to a login callback reports to the
		 // current Lua function.
		 loginInfoHandlerLuaFunction = params.getInt("luaCallbackFunction", 0);
		// For example, after switchAccount this branch calls logout without reinitialising; the
		// logout notify listener registered in ucSdkInit handles the status the SDK reports, and
		// status 0 there destroys the float button and reopens login.
		if (isLogOut) {
			ucSdkLogout();
			isLogOut = false;
		} else {
			ucSdkInit();
		}
	}

	@Override
	public void showPayScene(Bundle params) {
		  Log.i(TAG, "-------------showPayScene");
	      Log.e(TAG, "all parameters : " + params.toString());
		  // ucSdkPay reads role, server and amount fields from these params.
		  ucSdkPay(params);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
		// Before a successful init the key is left for the activity to handle (false); afterwards
		// it is consumed and the SDK exit dialog decides the outcome.
		if (isInit) {
			ucSdkExit();
			return true;
		}
		return false;
		
        
	}

	@Override
	public void destroy() {
		Log.i(TAG, "enter onDestroy");
		ucSdkDestroyFloatButton();
	}

	@Override
	public void resume() {
		if(openId != null && "".equals(openId)){
		
		}
	}

	@Override
	public void pause() {
		if(openId != null && "".equals(openId)){
			
		}
	}
	
	/**
	 * Returns the network state from APNUtil; when offline it also shows a dialog whose buttons
	 * open system settings or end the process, but show() does not block, so the caller gets false
	 * at once.
	 */
	public boolean checkNetwork() {
		boolean networkAvailable = APNUtil.isNetworkAvailable(activity);

		if (!networkAvailable) {
			AlertDialog.Builder ab = new AlertDialog.Builder(activity);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									Settings.ACTION_SETTINGS);
							activity.startActivity(intent);
						}
					});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.exit(0);
				}
			});
			ab.show();
		}
		return networkAvailable;
	}
	
	
	/***************************** UC模块 Start **********************************/
	  /**
      * 初始化UC SDK，初始化期间显示loading界面。<br>
      * 无网络连接时给出提示并结束初始化过程。<br>
      */
     private void ucSdkInit() {
    	 // Shown before the network check, so both the offline branch and the init callback have
    	 // to dismiss it.
    	 final ProgressDialog dialog = ProgressDialog.show(activity, "",
					"正在初始化", true);// 开启对话框
    	dialog.setCancelable(false);
            if (checkNetwork()) {
                    // 监听用户退出通知。
                    try {
                            // Registered again on every init attempt, including the retries
                            // triggered by status -10 here and -100 in the init callback.
                            UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
                                    @Override
                                    public void callback(int statuscode, String msg) {
                                            Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + statuscode);
                                            // Status -10 reinitialises, -11 opens login, 0
                                            // destroys the float button and then opens login, -2
                                            // logs out; any other status is only logged.
                                            if (statuscode == -10){
                                                    ucSdkInit();
                                            }
                                            if (statuscode == -11){
                                           	ucSdkLogin();
                                            }

                                            if (statuscode == 0){
                                            	ucSdkDestroyFloatButton();
                                            	ucSdkLogin();
                                            }

                                            if (statuscode == -2){
                                            	ucSdkLogout();
                                            }
                                    }
                            });
                    } catch (UCCallbackListenerNullException e1) {
                    }
                    try {
                            // 创建初始化参数信息对象
                            GameParamInfo gpi = new GameParamInfo();
                            gpi.setCpId(cpId);
                            gpi.setGameId(gameId);
                            gpi.setServerId(serverId);
                            gpi.setFeatureSwitch(new FeatureSwitch(true, false));
                            // Orientation and the widget-style login UI are set on the SDK before
                            // initSDK is called.
                            UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
                               
                            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
                            
                            // The log level is fixed at DEBUG while debugMode is passed as the
                            // debug flag; the outcome arrives only through the callback below.
                            UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.DEBUG, debugMode, gpi, new UCCallbackListener<String>(){
                                    @Override
                                    public void callback(int code, String msg) {
                                    	// The dialog is dismissed for every result code, because
                                    	// it was made non-cancelable and, once init has started,
                                    	// nothing else closes it.
                                    	dialog.dismiss();  
                                            Log.e("UCGameSDK","UCGameSDK初始化接口返回数据 msg:" + msg +",code:" + code +",debug:" + debugMode+"\n");
                                            switch (code)
                                            {
                                                    //初始化成功,进行登录
                                                    case 0:
                                                      // Set before login starts, so the back key routes to
                                                      // the SDK exit dialog even while the login UI is
                                                      // open.
                                                      isInit = true;
                                                      ucSdkLogin();
                                                      	break;
                                                    // 初始化失败，重新初始化
                                                    case -100:
                                                    	// Each retry opens a fresh loading dialog and
                                                    	// registers the logout listener again.
                                                    	ucSdkInit();
                                                            break;
                                                    default:
                                                            break;
                                            }
                                    }
                            });
                    } catch (UCCallbackListenerNullException e1) {
                            e1.printStackTrace();
                    } catch (Exception e1) {
                            e1.printStackTrace();
                    }
            } else {
                    // 无网络时关闭loading界面
                    dialog.dismiss();
            }
    }

    /**
     * 弹出UC登录窗口<br>
     * <br>
     * 登录成功后将sid回传给Lua，并创建、显示浮点按钮。<br>
     */
    private void ucSdkLogin() {
    	// Posted to the UI thread because it is reached both from the game's calls and from SDK
    	// callbacks.
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Local constant false, so the plain two-argument login call is the branch that
				// runs.
				boolean gameAccountEnable = false; // 游戏自有帐号体系开关
				try {
                    String gameAccountTitle = "三国志关羽篇";// 此处为游戏名称或者游戏登录界面的标题
                    UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
                            @Override
                            public void callback(int code, String msg) {
                                    Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg="+ msg);
                                    // Only code 0 marks success, reports to Lua and sets up the
                                    // float button; other codes leave islogSuccess unchanged.
                                    if (code == 0) {
                                    	islogSuccess = true;
                                            HashMap<String, String> data = new HashMap<String, String>();
                                            data.put("sdktype", String.valueOf(getSDKType()));
                                            // The token is the SDK session id read at callback
                                            // time, sent as a string together with the sdktype.
                                            data.put("token",UCGameSDK.defaultSDK().getSid());
                                            Log.e(TAG, "login success, sdktype : " + data.get("sdktype"));
                                    		sendDataToLua((Cocos2dxActivity)activity, loginInfoHandlerLuaFunction, data);
                                            //创建浮点按钮
                                            ucSdkCreateFloatButton();
                                            //显示浮点按钮
                                            ucSdkShowFloatButton();
                                    }
                                    if (code == -10){
                                            ucSdkInit();
                                    }

                                    // 尚未登录成功时退出游戏
                                    if (code == -600){
    										// For example, closing the login UI before any
    										// successful login yields -600 with islogSuccess
    										// false, so the game is asked to exit; after a login,
    										// until switchAccount resets the flag, -600 is
    										// ignored.
    										if(!islogSuccess){
    											GameActivity.getGameActivity().onAskToExitGame();
    										}
                                    }
                            }
                    };

                    if (gameAccountEnable) {
                    	   // 游戏方继承IGameUserLogin,自实现帐号登录。
                            IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
                                    // 游戏账号登录时验证用户的合法性。
                                    @Override
                                    public GameUserLoginResult process(String userName,String passWord) {
                                            GameUserLoginResult galr = new GameUserLoginResult();
                                            String sid = verifyGameUser(userName, passWord);

                                            // A non-empty sid means the account is accepted
                                            // (result 0); null or empty gives result -201 with an
                                            // empty sid.
                                            if (sid != null && sid.length() > 0){
                                                    // 帐号合法设置LoginResult值及对应的sid值。
                                                    galr.setLoginResult(0);
                                                    galr.setSid(sid);
                                            } else {
                                                    // 帐号不合法
                                                    galr.setLoginResult(-201);
                                                    galr.setSid("");
                                            }
                                            return galr;
                                    }
                            };
                            UCGameSDK.defaultSDK().login(activity,loginCallbackListener, gameUserLoginHook,gameAccountTitle);
                    } else {
                    		UCGameSDK.defaultSDK().login(activity,loginCallbackListener);
                    }
				} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		}
	});
	}

    /**
     * 退出接口<br>
     * 弹出SDK退出提示框,确认退出时销毁浮点按钮并结束游戏.<br>
     */
    private void ucSdkExit() {
    	 // Code -703 means the player continues and nothing is done; -702 destroys the float
    	 // button and ends the process; other codes are ignored.
    	 UCGameSDK.defaultSDK().exitSDK(activity, new UCCallbackListener<String>() {
                 @Override
                 public void callback(int code, String msg) {
                         if (-703 == code) {
                                // 继续游戏
                        	 
                         } else if (-702 == code) {
                                //Sdk退出游戏,此处游戏需要结束游戏
                        	 Log.e("UCGameSDK", "退出SDK");
                        	 ucSdkDestroyFloatButton();
                        	 System.exit(0);
                         }

                 }
         });
    }
    

    /**
     * 注销当前UC帐号<br>
     */
    private void ucSdkLogout() {
    	try {
    		UCGameSDK.defaultSDK().logout();
    	}catch (UCCallbackListenerNullException e) {}
    }

    /**
     * 创建浮点按钮<br>
     * 若需显示按钮则需要调用showFloatButton.<br>
     */
    private void ucSdkCreateFloatButton() {
    	// Creation is posted to the UI thread; the button's callback only logs its status and
    	// data.
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 try {
	                    UCGameSDK
	                                    .defaultSDK()
	                                    .createFloatButton(
	                                            activity,
	                                            new UCCallbackListener<String>() {
	                                                    @Override
	                                                    public void callback(int statuscode, String data) {
	                                                            Log.d("SelectServerActivity`floatButton Callback","statusCode == " + statuscode+ "  data == " + data);
	                                                    }
	                                            });
	            } catch (UCCallbackListenerNullException e) {
	                    e.printStackTrace();
	            } catch (UCFloatButtonCreateException e) {
	                    e.printStackTrace();
	            }
			}
		});
    	 
    }

    /**
     * 显示浮点按钮<br>
     * 只有调用createFloatButton后该接口才有用.<br>
     */
    private void ucSdkShowFloatButton() {
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        try {
		                // The login callback posts create before show from the same thread, and
		                // runOnUiThread keeps that order, so the button exists before it is shown.
		                UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, true);
		        } catch (UCCallbackListenerNullException e) {
		                e.printStackTrace();
		        }
			}
		});
        
    }

    /**
     * 销毁浮点按钮<br>
     * 销毁后重新显示需要调用createFloatButton创建<br>
     */
    private void ucSdkDestroyFloatButton() {
    	// After this runs, showing the button again requires a new createFloatButton call, as done
    	// on logout status 0.
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 // 销毁浮点按钮
                UCGameSDK.defaultSDK().destoryFloatButton(activity);
			}
		});
       
    }
    /**
     * 游戏内帐号体系验证逻辑<br>
     */
    private String verifyGameUser(String username, String password) {
    	String sid = "";
    	if(username.equals(password)){
    		sid = "SID_PLACEHOLDER";
    	}
    	return sid;
    }
    /***************************** UC模块 End *************************************/
    /**
     * 提交扩展数据接口<br>
     * 在用户角色选定后上传角色及区服数据。<br>
     */
    private void ucSdkSubmitExtendData(Bundle params) {

        Log.i(TAG, "ucSdkSubmitExtendData params : " + params.toString());

        // Bundle.getString returns null for a missing key, and JSONObject.put with a null value
        // stores nothing, so absent fields are left out of the JSON.
        String roleName = params.getString("roleName");
        String roleId = params.getString("roleId");
        String roleLevel = params.getString("roleLevel");
        String serverId_ = params.getString("serverId");
        String serverName = params.getString("serverName");

   
        try{
            JSONObject jsonExData= new JSONObject();
            jsonExData.put("roleId", roleId);
            jsonExData.put("roleName", roleName);
            jsonExData.put("roleLevel", roleLevel);
            // The game's server id and name are sent under the keys zoneId and zoneName.
            jsonExData.put("zoneId", serverId_);
            jsonExData.put("zoneName", serverName);
            Log.i("UCGameSDK", jsonExData.toString());
            // Any exception from building or submitting the data is caught and only logged, so
            // loginServer never fails because of it.
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
            Log.i("UCGameSDK", "提交游戏扩展数据功能调用成功");
 
        } catch (Exception e) {
            Log.i("UCGameSDK", e.toString());
        } 
    }
    /***************************** 支付模块 Start   ********************************/
  
    /**
     * 支付结果回调
     */
    private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
            @Override
            public void callback(int statusCode, OrderInfo orderInfo) {
                    if(statusCode == 0&&orderInfo != null){
                    	String orderId = orderInfo.getOrderId();
                        float orderAmount = orderInfo.getOrderAmount();
                        int payWay = orderInfo.getPayWay();
                        String payWayName = orderInfo.getPayWayName();
                        System.out.print(orderId + "," + orderAmount + "," + payWay+ "," + payWayName);
                    }
            }
    };

    /**
     * 该接口会弹出UC官方支付窗口<br>
     * <br>
     * 登录成功后调用该接口即可完成支付相应操作。<br>
     */
    private void ucSdkPay(Bundle params) {
    	    PaymentInfo pInfo = new PaymentInfo();
    	    String roleName = params.getString("roleName");
            String serverId_ = params.getString("serverId");
            String roleId = params.getString("roleId");
            String amount = params.getString("amount");
            params.getString("openId");
            // Custom info joins server and role id with an underscore, e.g. serverId "3" and
            // roleId "1001" give "3_1001"; a missing value appears as "null".
            pInfo.setCustomInfo(serverId_ + "_" + roleId);
    	    pInfo.setRoleId(roleId);
            pInfo.setRoleName(roleName);
            pInfo.setNotifyUrl("http://pay.example/paycheck/confirm/Uc1");
            // Parses the amount string, e.g. "6" becomes 6.0f; a missing amount throws
            // NullPointerException and non-numeric text throws NumberFormatException before pay is
            // called.
            pInfo.setAmount(Float.parseFloat(amount));
                    
             Log.e("UCGameSDK", pInfo.toString());
             try {
                     // The pay result arrives later in payResultListener, not as a return value.
                     UCGameSDK.defaultSDK().pay(activity, pInfo,payResultListener);
             } catch (UCCallbackListenerNullException e1) {
             }

            
    }

    /***************************** 支付模块 End   ********************************/

}
