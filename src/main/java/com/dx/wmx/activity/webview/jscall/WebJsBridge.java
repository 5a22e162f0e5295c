package com.dx.wmx.activity.webview.jscall;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.midebex.pay.PaymentStandIn;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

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
public class WebJsBridge implements IWXAPIEventHandler {

    private final Activity activity;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }

    /** payData: JSON with appid, partnerid, prepayid, package, noncestr, timestamp and sign. */
    @JavascriptInterface
    public void wechePay(String payData, String orderData) {
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(payData);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException | NullPointerException e) {
            EventBus.getDefault().post("wx_pay_fail");
            return;
        }
        req.extData = orderData;
        PaymentStandIn.wechatPay(req, this);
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

    @Override
    public void onReq(BaseReq req) {
    }

    /** WeChat Pay's answer. */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("wx_pay_OK");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBus.getDefault().post("wx_pay_cancel");
        } else {
            EventBus.getDefault().post("wx_pay_fail");
        }
    }
}
