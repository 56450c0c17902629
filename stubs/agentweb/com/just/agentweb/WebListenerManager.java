// Stand-in for AgentWeb's WebListenerManager (com.just.agentweb): a small working replacement with
// only the member the app calls; it sets listeners on a real android.webkit.WebView.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
