package app.core;

import android.webkit.WebChromeClient;

/** The browser-chrome client (progress, title) the web screen hands to AgentWeb. */
public class ExtendedWebChromeClient extends WebChromeClient {
}
