// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb): a small working replacement;
// asked before AgentWeb does something that needs permissions (here: a download).
package com.just.agentweb;

public interface PermissionInterceptor {
    /** Returns true to stop the action. */
    boolean intercept(String url, String[] permissions, String action);
}
