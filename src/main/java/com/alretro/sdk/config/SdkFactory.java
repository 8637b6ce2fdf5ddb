package com.alretro.sdk.config;

import android.content.Context;

/**
 * SdkConfig's createConfig returns a new instance carrying the built TTAdConfig.
 */
public interface SdkFactory {

    SdkFactory createConfig(Context context, SdkConfig.Builder builder);

}
