/*
 * Stand-in for WeChat on the console's phone: a plain stand-in, not WeChat. The phone gets a package com.tencent.mm
 * signed with the signature WeChat's open SDK checks for, so the SDK finds WeChat installed and sends the app's
 * requests to it. It answers two of them, WeChat's way (the app's <package>.wxapi.WXEntryActivity is started with
 * the answer's extras, built by the SDK's own classes): a sign-in (SendAuth) with an auth code from the backend
 * replacement's GET /wx/authorize, and a share to a chat (SendMessageToWX), printed on the console and answered as
 * sent. Anything else (WeChat Pay among it) it leaves unanswered: the console reports it as leaving the app.
 */
package com.midebex.console;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.midebex.pretty.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

public final class WeChatStandIn {

    private static final String WECHAT = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
    /** The extra under which a request's BaseReq.toBundle names its command (the SDK has no constant for it). */
    private static final String COMMAND = "_wxapi_command_type";

    private WeChatStandIn() {
    }

    /** Puts the stand-in on the phone: the package com.tencent.mm, signed as the SDK's check wants. */
    public static void install(Application app) {
        // the SDK keeps the signature it accepts in a private constant, read here rather than copied
        String signature = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(WeChatStandIn.class.getClassLoader(),
                        "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.signatures = new Signature[] {new Signature(signature)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /**
     * Answers a request the SDK sent to WeChat's entry: true when the intent was a sign-in or a share and the answer
     * (a startActivity of the asking app's WXEntryActivity) is on its way.
     */
    public static boolean answers(Application app, Intent intent, PrintStream out) {
        ComponentName to = intent.getComponent();
        Bundle extras = intent.getExtras();
        String asker = intent.getStringExtra(ConstantsAPI.APP_PACKAGE);
        if (to == null || !WECHAT.equals(to.getPackageName()) || extras == null || asker == null
                || !ConstantsAPI.WXApp.WXAPP_MSG_ENTRY_CLASSNAME.equals(to.getClassName())) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(COMMAND)) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                SendAuth.Req req = new SendAuth.Req(extras);
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = req.state;
                auth.transaction = req.transaction;
                try {
                    auth.code = authCode(app);
                    auth.errCode = BaseResp.ErrCode.ERR_OK;
                } catch (IOException e) {
                    auth.errCode = BaseResp.ErrCode.ERR_COMM;
                    auth.errStr = e.toString();
                }
                out.println("WeChat stand-in: sign-in asked by " + asker + " (scope " + req.scope + ", state "
                        + req.state + "): " + (auth.code != null ? "auth code " + auth.code : auth.errStr));
                resp = auth;
                break;
            }
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                SendMessageToWX.Req req = new SendMessageToWX.Req(extras);
                Object page = req.message == null ? null : req.message.mediaObject;
                out.println("WeChat stand-in: shared to a chat: \"" + (req.message == null ? null : req.message.title)
                        + "\" " + (page instanceof WXWebpageObject ? ((WXWebpageObject) page).webpageUrl : page)
                        + "; sent");
                resp = new SendMessageToWX.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.transaction = req.transaction;
                break;
            }
            default:
                return false;
        }
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = asker; // no class name: the SDK's default, <package>.wxapi.WXEntryActivity
        args.content = "weixin://sendresp?appid="
                + Uri.parse(String.valueOf(intent.getStringExtra(ConstantsAPI.CONTENT))).getQueryParameter("appid");
        args.bundle = answer;
        args.launchMode = ConstantsAPI.LaunchApplication.LAUNCH_MODE_USING_START_ACTIVITY;
        // sent from WeChat's package: MMessageActV2 names the sender (and signs its checksum) by the context's
        return MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        }, args);
    }

    /** A new auth code from the backend replacement (GET wx/authorize under the app's api_base_url). */
    private static String authCode(Application app) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(app.getString(R.string.api_base_url)),
                "wx/authorize").openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } finally {
            c.disconnect();
        }
    }
}
