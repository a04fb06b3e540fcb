/*
 * Adapts the common SDK's CommonInterface and ActivityCycle to the LdSdkManger SDK. init reads
 * channel, sub-channel, game id and app key from manifest meta-data into an LdInfo and starts the
 * SDK, which reports back through the CommonSdkCallBack passed to init. login and reLogin open the
 * SDK login view, charge copies order fields into an LdPayInfo, and showExitView wraps the SDK
 * exit dialog; each passes the SDK result on to implCallback or mBack through a callback held in a
 * field. init must run first, since those callbacks use the mBack and implCallback it stores, and
 * a successful login must come before submitExtendData so that sdkUid holds the account id rather
 * than its initial empty string.
 */
package com.dalvotor.commonsdk_platformsdk.present;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import cn.dalvotor.commonsdk.api.ActivityCycle;
import cn.dalvotor.commonsdk.api.CommonInterface;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.util.Logger;
import cn.dalvotor.commonsdk.util.PhoneInfoUtil;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class platformApi implements CommonInterface,ActivityCycle {
    /**
     * Set from the uid of a successful login callback and sent as the uid in submitExtendData.
     */
    public String sdkUid = "";
    /**
     * Reassigned by most entry points, so it holds the activity of the latest call; the login
     * callback reads it for the app id, and onResume and onPause use it instead of their own
     * parameter.
     */
    protected Activity mActivity;
    /**
     * Both are stored only by init, and the SDK callbacks below call through them, so init must
     * precede login, charge or the exit view.
     */
    protected ImplCallback implCallback;
    protected CommonSdkCallBack mBack;
    private boolean isInited = false;

    //雷电部分
    private LdInfo ldinfo = new LdInfo();
    /**
     * Maps the SDK init result: code 0 reports success with 0, and any other code reports -1
     * through mBack.initOnFinish.
     */
    private InitCallBack ldInitCallback = new InitCallBack() {
        @Override
        public void callback(int code, String desc) {
            Logger.d("ldInitCallback code" + code + " desc:" + desc);
            if (code == 0) {
                mBack.initOnFinish("初始化成功", 0);
            } else {
                mBack.initOnFinish("初始化失败,获取参数失败", -1);
            }
        }
    };

    /**
     * Shared by login and reLogin. Code 0 builds a JSON object of app id, uid, timestamp, sign and
     * decs, and passes uid as both ids to onLoginSuccess; code 2 is reported as a logout through
     * logoutOnFinish; every other code reports login failure with -1.
     */
    private LoginCallBack ldLoginCallback = new LoginCallBack() {
        @Override
        public void callback(int code, String uid, String timestamp, String sign, String decs) {
            Logger.d("ldLoginCallback code" + code +" uid:" + uid + " sign:" + sign + " timestamp:" + timestamp + " decs:" + decs);
            if (code == 0) {
                Logger.d("timestamp: " + timestamp);
                JSONObject jsonObject = new JSONObject();
                try {
                    // Assigned before the puts, so sdkUid is updated even when a put throws and
                    // onLoginSuccess is skipped.
                    sdkUid = uid;
                    jsonObject.put("appid", PhoneInfoUtil.getAppId(mActivity));
                    jsonObject.put("uid", uid);
                    jsonObject.put("timestamp", timestamp);
                    jsonObject.put("sign", sign);
                    jsonObject.put("decs", decs);
                    implCallback.onLoginSuccess(uid, uid, jsonObject, null, null);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            } else if (code == 2) {
                Logger.d("雷电调用了注销方法");
                mBack.logoutOnFinish("退出登录", 0);
            } else {
                showLoginFail();
                Logger.d("LD 登录失败或取消登录");
            }
        }

        void showLoginFail() {
            implCallback.onLoginFail(-1);
        }
    };

    /**
     * Translates SDK pay codes into onPayFinish results: 0 gives 0, and codes 1 (failed), 2
     * (cancelled) and 3 (pay plugin to install) all give -2. For example, a user who closes the
     * pay view produces code 2 and so onPayFinish(-2).
     */
    private PayCallback ldPayCallback = new PayCallback() {

        @Override
        public void callback(int code, String uid, String billno, String timestamp, String decs) {
            Logger.d("ldPayCallback code" + code + " uid:" + uid + "  billno:" + billno + " desc:" + decs);
            if (code == 0) {
                //支付成功
                Logger.d("LD 充值成功");
                implCallback.onPayFinish(0);
            } else if (code == 1) {
                //支付失败
                Logger.d("LD 充值失败");
                implCallback.onPayFinish(-2);
            } else if (code == 2) {
                //支付取消
                Logger.d("LD 充值取消");
                implCallback.onPayFinish(-2);
            } else if (code == 3) {
                //安装支付插件
                Logger.d("LD 安装支付插件，重新支付");
                implCallback.onPayFinish(-2);
            }
        }
    };

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack commonSdkCallBack, ImplCallback implCallback) {
        // The callbacks are stored before the SDK init call, because ldInitCallback reports its
        // result through mBack.
        mActivity = activity;
        mBack = commonSdkCallBack;
        this.implCallback = implCallback;

        // Values come from manifest meta-data through getMetaMsg, which strips the "dalvotor" prefix
        // and any quotes.
        ldinfo.channel = getMetaMsg(activity, "CHANNEL_ID");
        ldinfo.sunChannel = getMetaMsg(activity, "SUN_CHANNEL_ID");
        ldinfo.gameId = getMetaMsg(activity, "GAME_ID");
        ldinfo.appSecret = getMetaMsg(activity, "LD_APP_KEY");
        Log.e("LeiDian", "init: " + ldinfo.channel);
        Log.e("LeiDian", "init: " + ldinfo.sunChannel);
        Log.e("LeiDian", "init: " + ldinfo.gameId);
        // Completion is reported through ldInitCallback, not by this method.
        LdSdkManger.getInstance().init(activity, ldinfo, ldInitCallback);
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        // Shows the SDK floating view while the activity is in the foreground; onPause hides it
        // again. Both act on mActivity, the activity from the latest entry point.
        LdSdkManger.getInstance().showFloatView(mActivity);
    }

    @Override
    public void onPause(Activity activity) {
        LdSdkManger.getInstance().hideFlowView(mActivity);
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void initNoPermission(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack commonSdkCallBack) {
    }

    @Override
    public boolean isNeedChargeSign() {
        return false;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void login(final Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        mActivity = activity;

        Logger.d("登陆");
        // Uses ldLoginCallback, so results from this view and from reLogin arrive in the same
        // handler.
        LdSdkManger.getInstance().showLoginView(activity, ldLoginCallback);
    }

    @Override
    public void loginOut(Activity activity) {

    }

    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public void charge(final Activity activity, final CommonSdkChargeInfo commonSdkChargeInfo) {
        mActivity = activity;
        chargeInfo = commonSdkChargeInfo;
        Logger.d("ldgame pay");
        LdPayInfo info = new LdPayInfo();
        info.orderId = commonSdkChargeInfo.getOrderId();
        // Concatenation with "" turns the amount into its Java string form.
        info.amount = commonSdkChargeInfo.getAmount() + "";
        // The product name fills both the description and the name.
        info.productDesc = commonSdkChargeInfo.getProductName();
        info.productName = commonSdkChargeInfo.getProductName();
        info.roleId = commonSdkChargeInfo.getRoleId();
        info.roleName = commonSdkChargeInfo.getRoleName();
        info.serverId = commonSdkChargeInfo.getServerId();
        info.serverName = commonSdkChargeInfo.getServerName();
        // The result of checkError is only logged; showChargeView is called whatever it returns.
        Logger.d(info.checkError() + "");
        LdSdkManger.getInstance().showChargeView(activity, info, ldPayCallback);
    }

    private CommonSdkChargeInfo chargeInfo;

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public boolean hasExitView() {
        // Tells callers that this channel provides its own exit dialog, shown through
        // showExitView.
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        mActivity = activity;
        LdSdkManger.getInstance().showExitView(activity, new ExitCallBack() {
            @Override
            public void onFinish(int state, String parm) {
                // State 0 forwards parm with code 0, and any other state forwards it with code 2.
                if (state == 0) {
                    mBack.exitViewOnFinish(parm, 0);
                } else {
                    mBack.exitViewOnFinish(parm, 2);
                }
            }
        });

        return true;
    }

    @Override
    public String getChannelID() {
        return "leidian";
    }

    @Override
    public boolean getAdult(Activity activity) {
        mActivity = activity;
        return false;
    }

    @Override
    public String getVersionName() {
        return "2.2.3";
    }

    @Override
    public void reLogin(final Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        mActivity = activity;
        Logger.d("showReLoginView");
        // Opens the same login view with the same callback as login; nothing is logged out first.
        LdSdkManger.getInstance().showLoginView(activity, ldLoginCallback);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        mActivity = activity;
        return false;
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData sdkExtendData) {

        // Builds role info for the SDK from the extend data, taking the uid from the last
        // successful login. The EntryCallback only logs its description.
        LdGameInfo info = new LdGameInfo();
        info.uid = sdkUid;
        info.serverId = sdkExtendData.getServceId();
        info.serverName = sdkExtendData.getServceName();
        info.roleId = sdkExtendData.getRoleId();
        info.roleName = sdkExtendData.getRoleName();
        info.roleType = sdkExtendData.getProfession();
        info.level = sdkExtendData.getRoleLevel();
        LdSdkManger.getInstance().enterGame(activity, info, new EntryCallback() {
            @Override
            public void callback(int code, String desc) {
                Logger.d(desc);
            }
        });

        Logger.d("LD enterGame");

    }


    @Override
    public String getUserId() {
        // Returns the user id held by the CommonBackLoginInfo singleton, not sdkUid.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void DoRelease(Activity activity) {
    }

    /**
     * Reads application meta-data as text. For example, "dalvotor12345" gives "12345", and "\"abc\""
     * or "&quot;abc&quot;" gives "abc". A missing key yields the text "null" through
     * String.valueOf, and an unknown package yields "".
     */
    public static String getMetaMsg(Context context, String key) {
        PackageManager packageManager = context.getPackageManager();

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = String.valueOf(applicationInfo.metaData.get(key));
            if (value.startsWith("dalvotor")) {
                // substring(8) removes exactly the eight characters of "dalvotor".
                value = value.substring(8);
            }

            // Quotes are removed anywhere in the value, not only at its ends: a"b"c becomes abc.
            if (value.contains("\"")) {
                value = value.replace("\"", "");
            }

            if (value.contains("&quot;")) {
                value = value.replace("&quot;", "");
            }

            return value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
