/*
 * Detects repeated clicks in two ways: through a shared static window holding the last two uptime
 * stamps, and through a per-view last-click time stored in the view's tag.
 */
package com.prironor.jsjpcoach.common;

import android.os.SystemClock;
import android.view.View;

import java.util.Calendar;

/**
 * 快速按键点击
 */
public final class DoubleClickHelper {

    /** 最近两次的点击事件 */
    private static final long[] TIME_ARRAY = new long[2];

    public static boolean isOnDoubleClick(){
        return isOnDoubleClick(1500);
    }

    /**
     * 判断是否快速点击
     *
     * @param period 双击间隔
     * @return true 快速点击
     */
    public static boolean isOnDoubleClick(int period) {
        // Shifts out the older stamp and records now. The result is true when the previous call
        // came within period ms: calls at 1000 and 2000 with period 1500 give 1000 >= 500, so
        // true. This state is shared by every caller.
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);

        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();

        return (TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - period));
    }

    /**
     * 判断按钮是否快速点击
     * @param view 被点击的视图
     * @return true 快速点击
     */
    public static boolean isDoubleClick(View view){
        long lastClickTime;
        Object time = view.getTag(view.getId());
        lastClickTime = time == null ? 0 : (long) time;

        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        view.setTag(view.getId(),currentTimeMillis);
        // Uses wall-clock time and a fixed 100 ms threshold. On the first click, the missing tag
        // is read as 0.
        return currentTimeMillis - lastClickTime < 100;
    }
}
