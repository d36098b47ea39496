/*
 * Serves extension function code 105, which reports the logged-in user's real-name and age state.
 * All three call entry points route 105 to getVerifiedInfo, but only the callback variant passes a
 * callback on. Other codes do nothing, and isFunctionSupported answers true only for 105. The age
 * and adult values come from setAgeChannel and setAdultChannel; if those were not called, the
 * defaults 0 and false are sent.
 */
package com.quicksdk.apiadapter.haoyoukuaibao;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter
{
    /**
     * Copied from ActivityAdapter.tag when the instance is created, so later changes to that tag
     * are not seen here.
     */
    private String tag = ActivityAdapter.tag;

    public static ExtendAdapter getInstance()
    {
        return AdapterHolder.adapter;
    }

    private boolean adultChannel;

    private int ageChannel;

    /**
     * Always sent as the resumeGame field of the verification result.
     */
    private static final boolean REAL_NAME_REGISTER = true;

    public void setAdultChannel(boolean adultChannel)
    {
        this.adultChannel = adultChannel;
        Log.d(tag, "adultChannel=======" + adultChannel);
    }

    public void setAgeChannel(int ageChannel)
    {
        this.ageChannel = ageChannel;
        Log.d(tag, "ageChannel=======" + ageChannel);
    }


    /**
     *
     * 静态类,一般情况下, 不需要修改.
     *
     */
    private static class AdapterHolder{
        private static ExtendAdapter adapter = new ExtendAdapter();
    }

    @Override
    public String callFunction(Activity activity,int functionCode)
    {
        Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + functionCode);
        if(functionCode == 105){
            getVerifiedInfo(activity, null);
        }
    	// The result is the empty string for every code, including 105, whose data goes out
    	// through the plugin call instead.
    	return "";
    }


    @Override
    public boolean isFunctionSupported(int functionCode)
    {
        if(functionCode == 105)
            return true;
        else
            return false;
    }


    private void getVerifiedInfo(final Activity activity, final BaseCallBack callBack)
    {
        Log.d(tag, "UserAdapter.getInstance().getUserInfo(activity)=========" + UserAdapter.getInstance().getUserInfo(activity));
        // If no user is logged in, callBack hears of the failure and nothing else is done.
        if(UserAdapter.getInstance().getUserInfo(activity) == null) {    //如果还没有登陆,需等待登陆成功后才能获取
            if(callBack != null) callBack.onFailed("not logged in");
            return;
        }

        // For example, age 20 with adult true builds {"uid":<current
        // uid>,"age":20,"realName":true,"resumeGame":true,"other":""}. A JSONException during the
        // puts is ignored, and the object goes out as far as it was filled.
        final JSONObject jsonObject=new JSONObject();
        final int age = this.ageChannel;
        final boolean realName = this.adultChannel;
        try {
            jsonObject.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
            jsonObject.put("age", age);
            jsonObject.put("realName",realName);
            jsonObject.put("resumeGame",REAL_NAME_REGISTER);
            jsonObject.put("other","");
        } catch (JSONException e) {
        }

        Log.d(tag, jsonObject.toString());
        if(callBack != null) {
            callBack.onSuccess(jsonObject);
        }
        // Writes the result back onto the current user. realName becomes "1" or "0", and age
        // collapses to "18" at or above 18 and to "0" below it: 25 gives "18", 17 gives "0". The
        // updated user is then handed to Extend.callPlugin.
        UserAdapter.getInstance().getUserInfo(activity).setRealName(realName ? "1" : "0");
        UserAdapter.getInstance().getUserInfo(activity).setAge(age >= 18 ? "18" : "0");
        Extend.getInstance().callPlugin(activity, 10086, UserAdapter.getInstance().getUserInfo(activity));
    }


    @Override
    public void callFunctionWithParams(Activity activity, int functionCode, Object... args)
    {
        Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + functionCode);
        if(functionCode == 105){
            getVerifiedInfo(activity, null);
        }
    }


    /**
     * @param callBack  渠道处理的回调结构
     */
    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int functionCode, BaseCallBack callBack, Object... args)
    {
        Log.d(tag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + functionCode);
        if(functionCode == 105){
            getVerifiedInfo(activity, callBack);
        }
    }
}
