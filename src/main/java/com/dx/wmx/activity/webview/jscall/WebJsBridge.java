package com.dx.wmx.activity.webview.jscall;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.midebex.pay.PaymentStandIn;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The pay calls of the VIP page and of the web page's JS object "android": an order of the
 * backend (DoPayInfo.payData) goes to WeChat Pay or Alipay, and their answer is posted on the
 * EventBus as the string the pages wait for: "wx_pay_OK" / "wx_pay_fail" / "wx_pay_cancel",
 * "alipay_ok" / "alipay_fail" / "alipay_cancel". orderData is the backend's order record.
 */
public class WebJsBridge {

    private final Activity activity;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }

    /** payData: JSON with appid, partnerid, prepayid, package, noncestr, timestamp and sign. */
    @JavascriptInterface
    public void wechePay(String payData, String orderData) {
        JSONObject req;
        try {
            req = new JSONObject(payData);
        } catch (JSONException | NullPointerException e) {
            EventBus.getDefault().post("wx_pay_fail");
            return;
        }
        PaymentStandIn.wechatPay(req, this::onWechatPayResult);
    }

    /** payData: Alipay's order string; the client blocks, so it runs on a worker thread. */
    @JavascriptInterface
    public void zfbPay(String payData, String orderData) {
        new Thread(() -> {
            Map<String, String> result = PaymentStandIn.alipay(activity, payData);
            String status = result.get("resultStatus");
            if ("9000".equals(status)) {
                EventBus.getDefault().post("alipay_ok");
            } else if ("6001".equals(status)) {
                EventBus.getDefault().post("alipay_cancel");
            } else {
                EventBus.getDefault().post("alipay_fail");
            }
        }, "alipay").start();
    }

    /** WeChat Pay's answer, a PayResp error code. */
    private void onWechatPayResult(int errCode) {
        if (errCode == PaymentStandIn.ERR_OK) {
            EventBus.getDefault().post("wx_pay_OK");
        } else if (errCode == PaymentStandIn.ERR_USER_CANCEL) {
            EventBus.getDefault().post("wx_pay_cancel");
        } else {
            EventBus.getDefault().post("wx_pay_fail");
        }
    }
}
