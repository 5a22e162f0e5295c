/*
 * In-app browser built on AgentWeb. start() packs a URL and an optional title into the intent;
 * loadData reads them back, and setupWebView builds a nested-scroll WebView inside the coordinator
 * layout, adds a JS bridge under the name android, and loads the page with app request headers.
 * The WebView client hands WeChat pay links to the system and swallows some intent links. The
 * chrome client copies shortened page titles into the toolbar only on the permission tutorial
 * page. Back presses and lifecycle calls go straight to agentWeb, so they rely on loadData having
 * already created it.
 */
package com.dx.wmx.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.activity.webview.jscall.WebJsBridge;
import com.dx.wmx.databinding.ActivityWebviewLayoutNewBinding;
import com.midebex.pretty.R;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.NestedScrollAgentWebView;

import java.util.HashMap;
import java.util.Map;

import app.core.ExtendedWebChromeClient;
import app.core.ExtendedWebViewClient;
import app.core.RequestHeaders;
import app.core.ResourceUtils;
import app.core.WebAgentBuilder;

public class WebActivity extends BasePermissionActivity {
    /**
     * Extra keys shared by start(), loadData and getStartUrl.
     */
    public static final String KEY_URL = "com.midebex.pretty.ui.web.key_url";
    public static final String KEY_TITLE = "com.midebex.pretty.ui.web.title";
    ActivityWebviewLayoutNewBinding binding;

    private AgentWeb agentWeb;

    private String url;
    private String title;
    /**
     * True only when the URL equals the permission tutorial resource; it decides whether the
     * toolbar title follows the page title.
     */
    private boolean isTutorialPage;

    protected ExtendedWebViewClient webViewClient = new ExtendedWebViewClient() {
        // Start time per URL, written in onPageStarted and looked up in onPageFinished.
        private HashMap<String, Long> loadTimes = new HashMap<>();

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Long startTime = loadTimes.get(url);
            if (startTime != null) {
                long endTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadTimes.put(url, System.currentTimeMillis());
            // The loading state depends on whether this is the page the activity was opened with,
            // as returned by getStartUrl.
            if (url.equals(getStartUrl())) {
                setLoadingVisibility(View.GONE);
            } else {
                setLoadingVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload forwards to the string version, so both entry points
            // share the same rules.
            return shouldOverrideUrlLoading(view, "" + request.getUrl());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // WeChat pay links are passed to whichever app handles ACTION_VIEW for them. Returning
            // true keeps the WebView from loading the scheme itself, even when no app is found and
            // only the toast appears.
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("您还未安装微信客户端");
                }
                return true;
            } else if (url.startsWith("intent://")) {
                if (url.contains("com.youku.phone")) {
                    return true;
                }
            }
            return false;
        }
    };

    protected ExtendedWebChromeClient webChromeClient = new ExtendedWebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                // Titles over ten characters are cut to ten plus an ellipsis, so a 14-character
                // title shows its first 10 characters followed by "...".
                if (title.length() > 10) {
                    title = title.substring(0, 10).concat("...");
                }
                // Other pages keep the title that came in through the intent.
                if (isTutorialPage) {
                    binding.tvTitle.setText(title);
                }
            }
        }
    };

    private void setupWebView(String url) {
        // The nested-scroll WebView with ScrollingViewBehavior lets the app bar react to page
        // scrolling inside the CoordinatorLayout.
        NestedScrollAgentWebView webView = new NestedScrollAgentWebView(this);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, layoutParams)
                .useDefaultIndicator(-1, 1)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebView(webView)
                .createAgentWeb()
                .ready()
                .go(url);

        agentWeb.getWebCreator().getWebView().getSettings().setBlockNetworkImage(false);
        // Headers are built with the current time. go(url) has already started a load, and the
        // loadUrl call below requests the same URL again, this time with these headers.
        Map<String, String> additionalHttpHeaders = RequestHeaders.getInstance(BaseApp.getInstance())
                .getParamsBuilder().createHeaders(BaseApp.getInstance(), System.currentTimeMillis());

        //AgentWeb中，WebView注入JS对象
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge(this));

        //AgentWeb内部核心采用的WebView，注入请求Header
        agentWeb.getUrlLoader().loadUrl(url, additionalHttpHeaders);
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        // A context that is not an activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_URL, url);
        // An empty title is left out, so loadData reads null for it.
        if (!StringUtils.isEmpty(title)) {
            intent.putExtra(KEY_TITLE, title);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_layout_new;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    @Override
    protected void loadData() {
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra(KEY_TITLE);

        // A null or empty URL is never treated as the tutorial page.
        isTutorialPage = !TextUtils.isEmpty(url) && url.equals(ResourceUtils.getString(R.string.permission_tutorial));
        binding.tvTitle.setText(title);
        setupWebView(url);
    }

    @Override
    protected void bindEvents() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public String getStartUrl() {
        String url = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(KEY_URL);
        }
        // Falls back to a fixed default URL when the extra is missing or empty, so callers always
        // get a non-empty string.
        return TextUtils.isEmpty(url) ? "http://www.baidu.com" : url;
    }

    @Override
    public void onBackPressed() {
        // AgentWeb steps back through the page history when it can; the activity closes only when
        // there is nothing left to go back to.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    public WebAgentBuilder createWebAgentBuilder() {
        // Returns an AgentWeb settings object that keeps a reference to the AgentWeb instance it
        // is bound to.
        return new com.just.agentweb.AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                mAgentWeb = agentWeb;
            }
        };
    }

    @Override
    public void onDestroy() {
        // The WebView lifecycle is forwarded to AgentWeb so its WebView pauses, resumes and is
        // released together with the activity.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityWebviewLayoutNewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    private void setLoadingVisibility(int visibility) {
        
    }
}
