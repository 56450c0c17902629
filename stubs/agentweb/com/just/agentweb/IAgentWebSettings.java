// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb): a small working replacement with
// only the members the app calls; it configures a real android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    /** Applies the settings to the WebView. */
    IAgentWebSettings toSetting(WebView webView);

    /** The settings of the WebView last given to toSetting. */
    WebSettings getWebSettings();
}
