/*
 * Stand-in for AgentWeb's NestedScrollAgentWebView (not served): Android's WebView with nested
 * scrolling on, so that it can sit under an app bar in a CoordinatorLayout.
 */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class NestedScrollAgentWebView extends WebView {
    public NestedScrollAgentWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }
}
