/*
 * Declares the operations a channel implementation offers the game: setup, account, payment, exit
 * and role reporting. MainActivity calls init once in onCreate, before it calls any other method,
 * and every later result comes back through the two callback objects given there.
 */
package cn.dalvotor.commonsdk.api;

import android.app.Activity;

import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;

/**
 * What every channel's platformApi offers the game: init, login, charge, exit and role data.
 */
public interface CommonInterface {
    void setDebug(boolean isDebug);

    /**
     * Results are split between the two callbacks. commonSdkCallBack receives the init, logout and
     * exit-view answers. implCallback receives the login and pay answers.
     */
    void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack commonSdkCallBack, ImplCallback implCallback);

    void controlFlow(Activity activity, boolean isShow);

    void initNoPermission(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack commonSdkCallBack);

    boolean isNeedChargeSign();

    void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo);

    void loginOut(Activity activity);

    void charge(Activity activity, CommonSdkChargeInfo chargeInfo);

    ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity);

    /**
     * MainActivity asks this on each back press and calls showExitView only when it is true.
     * Otherwise the default back handling runs.
     */
    boolean hasExitView();

    boolean showExitView(Activity activity);

    String getChannelID();

    boolean getAdult(Activity activity);

    String getVersionName();

    void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo);

    boolean showPersonView(Activity activity);

    void submitExtendData(Activity activity, CommonSdkExtendData sdkExtendData);

    /**
     * MainActivity shows this value after a login success, once it has stored the uid in
     * CommonBackLoginInfo.
     */
    String getUserId();

    void DoRelease(Activity activity);
}
