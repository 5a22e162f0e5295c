/*
 * Each delivery, whether at creation or as a new intent to the running page, is passed to the
 * WeChat API object made with the app's id. What it cannot handle closes the page at once, and
 * what it can comes back through onReq or onResp.
 */
package com.midebex.pretty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dx.wmx.tool.login.LoginManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat answers the app's requests (the open SDK finds it by this name). An authorization
 * answer goes on the EventBus as LoginManager.WechatAuthEvent; every answer closes the page.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, LoginManager.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns this delivery rather than the
        // first.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not acted on; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new LoginManager.WechatAuthEvent((SendAuth.Resp) resp));
        }
        finish();
    }
}
