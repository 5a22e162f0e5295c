package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dx.wmx.BaseApp;
import com.dx.wmx.tool.common.CommonUtils;
import com.midebex.pretty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.core.RequestParamsBuilder;

/** The in-app page: loads its URL with the app's headers, walks back its history, hands WeChat pay out. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The shadow only records the URL, so the assertions compare against this string.
     */
    private static final String PAGE = "http://127.0.0.1:18090/page/user_agreement.html";

    private static ActivityController<WebActivity> open(String url, String title) {
        CommonUtils.openAgreementPage(url);
        // getNextStartedActivity pops the intent from the application shadow, so each open uses
        // the intent that openAgreementPage has just started.
        Intent intent = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        // A null title leaves KEY_TITLE unset; the tutorial test passes null and expects the title
        // to come from onReceivedTitle instead.
        if (title != null) intent.putExtra(WebActivity.KEY_TITLE, title);
        return Robolectric.buildActivity(WebActivity.class, intent).setup();
    }

    private static WebView webView(WebActivity activity) {
        return find(activity.findViewById(R.id.web_container));
    }

    /**
     * Depth-first search that returns the first WebView it meets, or null if the subtree has none,
     * so it works whether web_container is the WebView itself or one of its parents.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pageLoadsWithTheAppHeadersAndBackWalksHistory() {
        ActivityController<WebActivity> controller = open(PAGE, "服务协议");
        WebActivity web = controller.get();
        assertEquals("服务协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        ShadowWebView page = shadowOf(webView(web));
        assertEquals(PAGE, page.getLastLoadedUrl());
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        assertEquals("com.midebex.pretty", headers.get(RequestParamsBuilder.PACKAGE));
        assertTrue(headers.containsKey(RequestParamsBuilder.SIGN));

        // With two history entries, the first back press should only step back and leave the
        // activity open, and the second should finish it.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(PAGE + "#more");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void weChatPayLinkGoesToTheSystemAndTutorialTakesThePageTitle() {
        WebActivity web = open(BaseApp.getInstance().getString(R.string.permission_tutorial), null).get();
        WebView view = webView(web);
        ShadowWebView page = shadowOf(view);

        // True means the client handled the link itself, here by starting an activity with the
        // link as its data; a plain http URL returns false and stays in the WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"));
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), pay.getData());
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(view, PAGE));

        page.getWebChromeClient().onReceivedTitle(view, "权限设置教程：相机与存储");
        // The 12-character title keeps its first 10 characters and gains "...".
        assertEquals("权限设置教程：相机与...", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void weChatPayLinkWithoutWeChatSaysSo() {
        WebActivity web = open(PAGE, null).get();
        WebView view = webView(web);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the activity must catch that failure and show the toast.
        shadowOf(BaseApp.getInstance()).checkActivities(true);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"));
        assertTrue(BeautyCameraActivityTest.toastShown("您还未安装微信客户端"));
    }
}
