// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a small working replacement that puts a real
// android.webkit.WebView (under a horizontal progress bar) into the given parent and loads the url,
// with only the builder chain and members that the app needs:
//   AgentWeb.with(activity).setAgentWebParent(parent, layoutParams).useDefaultIndicator()
//       .setAgentWebWebSettings(settings).createAgentWeb().ready().go(url)
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final Activity mActivity;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final boolean mUseIndicator;
    private final IAgentWebSettings mSettings;
    private final PermissionInterceptor mPermissionInterceptor;
    private WebView mWebView;
    private WebLifeCycle mWebLifeCycle;

    private AgentWeb(CommonBuilder builder) {
        mActivity = builder.activity;
        mParent = builder.parent;
        mLayoutParams = builder.layoutParams;
        mUseIndicator = builder.useIndicator;
        mSettings = builder.settings;
        mPermissionInterceptor = builder.permissionInterceptor;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Builds the views once: the WebView (and progress bar) in a FrameLayout added to the parent. */
    void ready() {
        if (mWebView != null) {
            return;
        }
        FrameLayout frame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar progressBar;
        if (mUseIndicator) {
            progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
            frame.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            progressBar = null;
        }
        // Links open inside this WebView rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Only load progress is handled here; AgentWeb's own chrome client also opens a file
        // chooser for a page's file input, while this plain WebChromeClient opens nothing for one.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        if (mSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) mSettings).bindAgentWebSupport(this);
        }
        if (mSettings != null) {
            mSettings.toSetting(mWebView);
        }
        if (mSettings instanceof WebListenerManager) {
            ((WebListenerManager) mSettings).setDownloader(mWebView,
                    DefaultDownloadImpl.create(mActivity, mWebView, mPermissionInterceptor));
        }
        mParent.addView(frame, mLayoutParams);
    }

    WebView getWebView() {
        return mWebView;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    /** Goes back one page in the WebView; false when there is no page to go back to. */
    public boolean back() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** For the activity's onResume / onPause / onDestroy. */
    public WebLifeCycle getWebLifeCycle() {
        if (mWebLifeCycle == null) {
            mWebLifeCycle = new WebLifeCycle();
        }
        return mWebLifeCycle;
    }

    public class WebLifeCycle {
        public void onResume() {
            if (mWebView != null) {
                mWebView.onResume();
            }
        }

        /**
         * This pauses only this WebView; AgentWeb's own onPause also calls pauseTimers, which
         * pauses JavaScript timers in every WebView of the process.
         */
        public void onPause() {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }

        public void onDestroy() {
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder common;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            common = new CommonBuilder(activity, parent, layoutParams);
        }

        /** A thin horizontal progress bar over the page while it loads. */
        public CommonBuilder useDefaultIndicator() {
            common.useIndicator = true;
            return common;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private IAgentWebSettings settings;
        private PermissionInterceptor permissionInterceptor;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
