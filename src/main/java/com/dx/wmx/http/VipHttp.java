package com.dx.wmx.http;

import com.dx.wmx.data.bean.DoPayInfo;
import com.dx.wmx.data.bean.PraiseGoodsInfo;
import com.dx.wmx.data.bean.Subscription;
import com.dx.wmx.data.bean.VipGoodsInfo;
import com.dx.wmx.data.bean.VipPayInfo;
import com.dx.wmx.data.request.PraisTaskRequest;
import com.dx.wmx.data.request.UserRequest;

import java.util.Collections;

/**
 * VIP goods, orders and the continuous-payment subscription. An order answers the pay data that
 * the payment SDK takes; the payment itself is not done here.
 */
public final class VipHttp {

    private VipHttp() {
    }

    public static void getGoodsInfo(ApiCallback<VipGoodsInfo> callback) {
        WxHttpClient.post("api/vip/goods", WxHttpClient.userRequest(), VipGoodsInfo.class, callback);
    }

    /** Places an order for the goods; payType is VipGoodsInfo.wx_pay or ali_pay. */
    public static void doPay(String payType, VipGoodsInfo.Goods goods, ApiCallback<DoPayInfo> callback) {
        VipPayInfo order = new VipPayInfo();
        order.type = payType;
        order.goods = goods;
        WxHttpClient.post("api/vip/order", order, DoPayInfo.class, callback);
    }

    public static void getSubscription(ApiCallback<Subscription> callback) {
        WxHttpClient.post("api/vip/subscription", WxHttpClient.userRequest(), Subscription.class, callback);
    }

    /** Cancels the continuous payment of the agreement; the answer is the backend's message. */
    public static void cancelSign(String agreementNo, ApiCallback<String> callback) {
        WxHttpClient.post("api/vip/subscription/cancel", Collections.singletonMap("agreementNo", agreementNo),
                String.class, callback);
    }

    /** The signed-in user's good-review task: its finished count, cash figures and goods. */
    public static void getPraiseTask(ApiCallback<PraiseGoodsInfo> callback) {
        UserRequest user = WxHttpClient.userRequest();
        PraisTaskRequest request = new PraisTaskRequest(user.token, null);
        request.deviceId = user.deviceId;
        request.channelName = user.channelName;
        WxHttpClient.post("api/praise/task", request, PraiseGoodsInfo.class, callback);
    }
}
