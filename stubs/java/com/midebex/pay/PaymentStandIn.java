package com.midebex.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the two payment clients (billing cannot be had here): Alipay's PayTask.payV2 and
 * WeChat Pay (IWXAPI.sendReq, the WeChat app and its answer to the app's pay entry). The served
 * Alipay SDK would fetch its configuration and open its H5 cashier over the network when the
 * Alipay app is missing, and WeChat is not installed, so the app's pay calls come here instead.
 * It takes the same inputs and answers in the clients' own terms (Alipay's resultStatus map,
 * WeChat's PayResp): a malformed order fails, any other order is left unpaid, as if the user had
 * cancelled. Only test code may call setPaid(true); the app never does.
 */
public final class PaymentStandIn {

    private static final String TAG = "PaymentStandIn";

    private static volatile boolean paid;
    private static volatile String lastOrder;

    private PaymentStandIn() {
    }

    /** For tests only: later orders are answered as paid (true) or cancelled (false). */
    public static void setPaid(boolean paidAnswer) {
        paid = paidAnswer;
    }

    /** The last order handed over: Alipay's order string, or WeChat's prepayId. */
    public static String lastOrder() {
        return lastOrder;
    }

    /**
     * Alipay's payV2: blocks like the real client (call it off the main thread) and answers
     * resultStatus "9000" paid, "6001" cancelled or "4000" for an order it cannot read.
     */
    public static Map<String, String> alipay(Activity activity, String orderInfo) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo) || !orderInfo.contains("out_trade_no=")) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息错误");
        } else if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        lastOrder = orderInfo;
        Log.i(TAG, "Alipay order answered " + result.get("resultStatus") + " " + result.get("memo"));
        return result;
    }

    /**
     * WeChat Pay: takes the request as IWXAPI.sendReq would and answers the handler on the main
     * thread, as WeChat answers the app's pay entry: ERR_OK paid, ERR_USER_CANCEL cancelled,
     * ERR_COMM for a request that fails PayReq's own checks.
     */
    public static void wechatPay(PayReq req, IWXAPIEventHandler handler) {
        PayResp resp = new PayResp();
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        if (!req.checkArgs()) {
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "参数错误";
        } else if (paid) {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = "用户取消";
        }
        lastOrder = req.prepayId;
        Log.i(TAG, "WeChat Pay request answered " + resp.errCode);
        new Handler(Looper.getMainLooper()).post(() -> handler.onResp(resp));
    }
}
