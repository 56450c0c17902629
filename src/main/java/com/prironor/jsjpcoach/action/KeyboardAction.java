/*
 * Default methods show, hide or toggle the soft keyboard for a given view. Each one looks up the
 * InputMethodManager through the view's context and returns silently when the view or the manager
 * is null.
 */
package com.prironor.jsjpcoach.action;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述: 获取键盘的继承类
 */
public interface KeyboardAction {
    /**
     * 显示软盘
     * @param view 聚焦视图
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager mInputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (mInputMethodManager == null) {
            return;
        }
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, so hideKeyboard's
        // HIDE_NOT_ALWAYS request does not close a keyboard opened here.
        mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软盘
     * @param view 聚焦视图
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager mInputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (mInputMethodManager == null) {
            return;
        }

        // Hiding goes by the view's window token, so the view must be attached to a window for
        // this call to act.
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示/隐藏
     * @param view 聚焦视图
     */
    default void toggleSoftInput(View view){
        if (view == null) {
            return;
        }
        final InputMethodManager mInputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (mInputMethodManager == null) {
            return;
        }
        // With zero flags for both show and hide, this flips the current keyboard visibility
        // rather than setting it.
        mInputMethodManager.toggleSoftInput(0, 0);
    }

}
