package app.core;

import android.webkit.WebViewClient;

/** The page client the web screen hands to AgentWeb; the screen overrides what it handles. */
public class ExtendedWebViewClient extends WebViewClient {
}
