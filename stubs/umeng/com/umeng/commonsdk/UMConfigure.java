// Stand-in for Umeng analytics' UMConfigure (com.umeng.commonsdk.UMConfigure): Umeng is an analytics
// service that is not rebuilt here, so this plain stand-in only has the members the app calls, and
// they do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
