package com.alretro.sdk.impl;

import android.content.Context;
import android.util.Log;

import com.alretro.sdk.config.SdkConfig;
import com.alretro.sdk.config.SdkFactory;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AlreTroSdk {

    private static String tag = "AlreTroSdk";
    private static AdFactory factory;

    public static boolean initialized = false;

    /**
     * Created on first use. Later calls return the same instance.
     */
    public static AdFactory getFactory() {
        if (factory == null) {
            factory = new PangleAdFactory();
        }
        return factory;
    }


    public interface InitCallback {
        public void success();

        public void fail(int code ,String msg);
    }

    /**
     * factory must be an SdkConfig produced by its builder. Otherwise the cast throws
     * ClassCastException.
     */
    public static void init(Context context, SdkFactory factory ,final InitCallback initCallback) {

        // Logs whether the SDK already reports success before init runs.
        Log.i(tag, "initialize flag: " + TTAdSdk.isInitSuccess());
        Log.i(tag, "start initialize");
        TTAdSdk.init(context, ((SdkConfig) factory).getConfig());

        //启动sdk
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                Log.i(tag, "fail:  code = " + code + " msg = " + msg);
                // initialized is set only from these start callbacks, so it stays false until
                // start reports back.
                initialized = false;
                if(initCallback!=null){
                    initCallback.fail(code,msg);
                }
            }

            @Override
            public void success() {
                initialized = true;
                Log.i(tag, "success: " + TTAdSdk.isInitSuccess());
                if(initCallback!=null){
                    initCallback.success();
                }
            }
        });
    }

}
