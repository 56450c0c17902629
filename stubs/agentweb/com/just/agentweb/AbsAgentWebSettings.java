// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb): a small working replacement, the
// base that the app's CustomSettings extends; it configures a real android.webkit.WebView.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {
    private WebSettings mWebSettings;

    /** Called by AgentWeb before toSetting and setDownloader, with the AgentWeb that uses these settings. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /** Pages get JavaScript and DOM storage; subclasses add to this. */
    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}
