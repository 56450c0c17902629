/*
 * Web view settings for AgentWeb that fit pages to the screen width with zoom enabled. Downloads
 * go through AgentWeb's default download handler, which needs the AgentWeb stored when it is
 * bound.
 */
package com.prironor.jsjpcoach.common;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;

public class CustomSettings extends AbsAgentWebSettings {
    private AgentWeb mAgentWeb;
    private Activity mActivity;

    public CustomSettings(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        // setDownloader reads the permission interceptor from this field, so binding must happen
        // before downloads are set up, or that call fails on null.
        this.mAgentWeb = agentWeb;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The base defaults are applied first so that the overrides below win.
        super.toSetting(webView);
        getWebSettings().setUseWideViewPort(true);// 关键点
        getWebSettings().setLoadWithOverviewMode(true);
        getWebSettings().setBuiltInZoomControls(false);
        getWebSettings().setUseWideViewPort(true);
        //智能优化并高逼格缩放. 支持放大或者缩小
        getWebSettings().setBuiltInZoomControls(true);
        return this;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadImpl) {
        // The listener passed in is ignored and replaced by the default download handler.
        return super.setDownloader(webView, DefaultDownloadImpl.create(mActivity, webView, mAgentWeb.getPermissionInterceptor()));
    }
}
