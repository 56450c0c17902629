package com.prironor.jsjpcoach.device;

import android.content.Context;

/**
 * Conversions between dp and px, and the screen size, from the context's display metrics.
 */
public final class QMUIDisplayHelper {

    private QMUIDisplayHelper() {
    }

    /** dp to px, rounded: 300 dp at density 3 is 900 px. */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** px to dp, rounded: 1080 px at density 3 is 360 dp. */
    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
