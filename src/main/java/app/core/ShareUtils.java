/*
 * Builds a WeChat web-page message for a single chat and sends it through an API object that is
 * created and registered anew on every call.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Sharing to a WeChat chat through WeChat's open SDK. */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** Shares a web page (title, description, optional thumbnail); without WeChat the user is told. */
    public static void shareWebPage(Context context, String appId, String url, String title, String desc, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        // A null thumbnail sends the page without an image.
        if (thumb != null) message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds keeps each request's transaction tag different from
        // earlier ones.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Short-circuit: sendReq runs only when WeChat is installed, and a false return from
        // sendReq shows the same not-installed toast.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            ToastUtils.showShort("您还未安装微信客户端");
        }
    }
}
