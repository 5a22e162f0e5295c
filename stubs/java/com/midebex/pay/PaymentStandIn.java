package com.midebex.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

/**
 * Stand-in for the two payment clients (billing cannot be had here): Alipay's PayTask.payV2 and
 * WeChat Pay (IWXAPI.sendReq, the WeChat app and its answer to the app's pay entry). The served
 * Alipay SDK would fetch its configuration and open its H5 cashier over the network when the
 * Alipay app is missing, and WeChat is not installed, so the app's pay calls come here instead.
 * It takes the same inputs and answers in the clients' own terms (Alipay's resultStatus map,
 * WeChat's PayResp error code; the SDKs' own classes carry no stack-map frames and fail the JVM's
 * verifier): a malformed order fails, any other order is left unpaid, as if the user had
 * cancelled. Nothing here answers paid unless a test sets {@code paid} (by reflection, in the tests).
 */
public final class PaymentStandIn {

    private static final String TAG = "[PaymentStandIn]";

    private static volatile boolean paid;
    private static volatile String lastOrder;

    private PaymentStandIn() {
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
        System.out.println(TAG + " Alipay order answered " + result.get("resultStatus") + " " + result.get("memo"));
        return result;
    }

    /** WeChat's PayResp error codes (BaseResp.ErrCode). */
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    private static final String[] PAY_REQ_FIELDS = {"appid", "partnerid", "prepayid", "package", "noncestr",
            "timestamp", "sign"};

    /**
     * WeChat Pay: takes the fields of a PayReq as IWXAPI.sendReq would and answers on the main
     * thread, as WeChat answers the app's pay entry: ERR_OK paid, ERR_USER_CANCEL cancelled,
     * ERR_COMM for a request missing one of them.
     */
    public static void wechatPay(JSONObject req, IntConsumer answer) {
        int errCode = paid ? ERR_OK : ERR_USER_CANCEL;
        for (String field : PAY_REQ_FIELDS) {
            if (TextUtils.isEmpty(req.optString(field))) {
                errCode = ERR_COMM;
            }
        }
        lastOrder = req.optString("prepayid");
        System.out.println(TAG + " WeChat Pay request answered " + errCode
                + (errCode == ERR_OK ? " 支付成功" : errCode == ERR_USER_CANCEL ? " 用户取消" : " 参数错误"));
        int code = errCode;
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(code));
    }
}
