// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb): a small working replacement, the step of
// AgentWeb's builder chain between createAgentWeb() and go(url).
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /** Builds the WebView into its parent and applies the settings. */
    public PreAgentWeb ready() {
        mAgentWeb.ready();
        return this;
    }

    /** Loads the url (calling ready() first if it has not run). */
    public AgentWeb go(String url) {
        mAgentWeb.ready();
        mAgentWeb.getWebView().loadUrl(url);
        return mAgentWeb;
    }
}
