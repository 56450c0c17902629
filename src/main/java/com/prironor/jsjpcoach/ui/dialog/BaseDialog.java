package com.prironor.jsjpcoach.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.prironor.jsjpcoach.R;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 对话框基类, built through its Builder.
 * Written in Java so that Kotlin callers reach the Builder's getters in both forms
 * (getDialog() and `dialog`, getContext() and `context`, getActivity() and `activity`).
 */
public class BaseDialog extends AppCompatDialog {

    /** Every listener added runs on each dismiss, in the order added. */
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                    listener.onDismiss(BaseDialog.this);
                }
            }
        });
    }

    void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    /**
     * 销毁监听器
     */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Collects the content view and the window settings, then creates the dialog on create() or on
     * the first show(). Setters return the concrete builder (B) so calls chain across subclasses.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> implements View.OnClickListener {

        /** The window animation is picked from the gravity at create() unless one was set. */
        private static final int ANIM_UNSET = -1;

        private final Context mContext;
        private final Activity mActivity;

        private BaseDialog mDialog;
        private View mContentView;

        private final int mThemeId = R.style.BaseDialogStyle;
        private int mAnimStyle = ANIM_UNSET;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;

        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
            mActivity = findActivity(context);
        }

        /**
         * The layout is inflated against a FrameLayout so its root keeps its layout_width and
         * layout_height, which become the window size unless setWidth was called.
         */
        public B setContentView(@LayoutRes int layoutId) {
            return setContentView(LayoutInflater.from(mContext)
                    .inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                }
                if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mHeight = params.height;
                }
            }
            if (mDialog != null) {
                mDialog.setContentView(view);
                applyWindow();
            }
            return (B) this;
        }

        /**
         * Looks the view up in the content view, so setContentView must come first.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before findViewById");
            }
            return mContentView.findViewById(id);
        }

        /** 宽度 (px or a LayoutParams constant) */
        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        /** 重心位置 */
        public B setGravity(int gravity) {
            mGravity = gravity;
            applyWindow();
            return (B) this;
        }

        /** 动画样式 (a style with windowEnterAnimation / windowExitAnimation) */
        public B setAnimStyle(@StyleRes int animStyle) {
            mAnimStyle = animStyle;
            applyWindow();
            return (B) this;
        }

        /** Also applies to a dialog already created (UpdateAppDialog locks it while downloading). */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
                mDialog.setCanceledOnTouchOutside(cancelable);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /**
         * Routes taps on the given views to onClick(View); null entries are skipped.
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }

        /** Subclasses override this to handle the views passed to setOnClickListener. */
        @Override
        public void onClick(View v) {
        }

        /**
         * Builds the dialog from the settings so far. Without a content view it throws.
         */
        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("Dialog content view not set");
            }
            mDialog = new BaseDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            applyWindow();
            return mDialog;
        }

        /**
         * Creates the dialog on first use and shows it; an activity that is finishing gets no
         * window.
         */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            if (mActivity != null && mActivity.isFinishing()) {
                return mDialog;
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /** null until create() or show() has run */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        /** The activity behind the context, or null when the context has none. */
        public Activity getActivity() {
            return mActivity;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        private void applyWindow() {
            if (mDialog == null) {
                return;
            }
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            params.windowAnimations = mAnimStyle != ANIM_UNSET ? mAnimStyle : animForGravity(mGravity);
            window.setAttributes(params);
        }

        /** Slides in from the edge the dialog sits on; a centred dialog scales in. */
        private static int animForGravity(int gravity) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    return R.style.TopAnimStyle;
                case Gravity.BOTTOM:
                    return R.style.BottomAnimStyle;
                default:
                    break;
            }
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    return R.style.LeftAnimStyle;
                case Gravity.RIGHT:
                    return R.style.RightAnimStyle;
                default:
                    return R.style.ScaleAnimStyle;
            }
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
