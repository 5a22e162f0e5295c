/*
 * Shows each dialog on a bare Robolectric Activity and drives it through its buttons with
 * performClick. Dialogs based on a binding report clicks through the DialogCallback made by
 * record, which appends the which value to the shared clicks list. The first test compares that
 * whole list, so the click order across its dialogs matters. Dialogs with their own callback
 * interfaces log labelled strings to a local list in the same way, and separate tests cover the
 * pay-stay countdown on a real timer and the update dialog's download intent.
 */
package com.dx.wmx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dx.wmx.data.bean.VersionInfo;
import com.midebex.pretty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogCallback;

/** Each dialog shows its texts, and its buttons call back (or do their own job). */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A fresh Activity from setUp serves as each dialog's context.
     */
    private Activity activity;
    /**
     * Holds the which argument of every recorded callback in call order; JUnit creates a new
     * instance for each test, so the list starts empty.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Generic, so one helper fits callbacks typed to any dialog class; it ignores the view and
     * dialog arguments.
     */
    private <D extends Dialog> DialogCallback<D> record() {
        return (view, which, dialog) -> clicks.add(which);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if the dialog lacks that id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void bindingDialogsReportConfirmAndCancel() {
        CommonDialog common = new CommonDialog(activity).setTitle("标题").setContent("内容").setTip("提示")
                .setConfirmText("好的");
        common.setCallback(record());
        common.show();
        assertEquals("标题", text(common, R.id.title_label));
        assertEquals("内容", text(common, R.id.content_label));
        assertEquals("提示", text(common, R.id.tip_label));
        assertEquals("好的", text(common, R.id.confirm_label));
        // The cancel text is never set above, so 取消 is the dialog's default.
        assertEquals("取消", text(common, R.id.cancel_label));
        common.getBinding().confirmButton.performClick();
        common.getBinding().cancelButton.performClick();

        LogoutDialog logout = new LogoutDialog(activity);
        logout.setCallback(record());
        logout.show();
        logout.getBinding().confirmButton.performClick();
        logout.getBinding().cancelButton.performClick();

        ConfirmDialog confirm = new ConfirmDialog(activity);
        confirm.setCallback(record());
        confirm.show();
        assertEquals("继续开通", text(confirm, R.id.confirm_label));
        confirm.getBinding().confirmButton.performClick();

        HomeDialog home = new HomeDialog(activity);
        home.setCallback(record());
        home.show();
        home.getBinding().confirmButton.performClick();
        // The close button dismisses the dialog without reaching the callback, so HomeDialog adds
        // only the confirm click's 1.
        home.getBinding().closeButton.performClick();
        assertFalse(home.isShowing());

        ActivateCountDialog activate = new ActivateCountDialog(activity);
        activate.setCallback(record());
        activate.show();
        assertTrue(text(activate, R.id.count_text).startsWith("激活名额500人\n当前仅剩"));
        activate.getBinding().confirmButton.performClick();

        LoginDialog login = new LoginDialog(activity, LoginDialog.MODE_BIND_PHONE);
        login.setCallback(record());
        login.show();
        assertEquals("绑定手机号", text(login, R.id.title_text));
        assertEquals("绑定", text(login, R.id.login_button));
        login.getBinding().loginButton.performClick();
        login.getBinding().sendCodeButton.performClick();
        login.getBinding().closeButton.performClick();
        // isAgreedOrShowTip stays false until agreeCheck is clicked to tick the box.
        assertFalse(login.isAgreedOrShowTip());
        login.getBinding().agreeCheck.performClick();
        assertTrue(login.isAgreedOrShowTip());

        // Expected trace: common confirm 1 and cancel 0, logout 1 and 0, confirm 1, home confirm
        // 1, activate 1, then login's two click constants and its close as 0.
        assertEquals(List.of(1, 0, 1, 0, 1, 1, 1, LoginDialog.CLICK_LOGIN, LoginDialog.CLICK_SEND_CODE, 0), clicks);
    }

    @Test
    public void payStayCountsDownAndClosesAtTheEnd() throws InterruptedException {
        // The last argument is the countdown length in seconds, as the 00:00:01 text below shows.
        PayStayDialog dialog = new PayStayDialog(activity, "限时立减5元", 1);
        dialog.setCallback(record());
        dialog.show();
        dialog.showContent();
        assertEquals("限时立减5元", text(dialog, R.id.content_text));
        assertTrue(text(dialog, R.id.countdown_text).contains("还有：00:00:01 失效"));
        // the countdown runs on a real timer thread
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds, idling the main looper so the timer's posted ticks run;
        // while the dialog is open, the label must never show a minus sign, that is, a negative
        // time.
        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (dialog.isShowing()) {
                assertFalse(text(dialog, R.id.countdown_text).contains("-"));
            }
        }
        // Reaching zero has to dismiss the dialog by itself.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogShowsTheVersionAndOpensItsDownload() {
        VersionInfo info = new VersionInfo();
        info.versionName = "1.5.0";
        info.des = "修复问题";
        info.downUrl = "http://127.0.0.1:18090/files/app.apk";
        UpdateDialog dialog = new UpdateDialog(activity, info);
        dialog.show();
        // The title is built from versionName with a V prefix.
        assertEquals("发现新版本 V1.5.0", text(dialog, R.id.title_label));
        assertEquals("修复问题", text(dialog, R.id.content_label));
        dialog.getBinding().confirmButton.performClick();
        // Confirm must start an ACTION_VIEW intent for downUrl and also dismiss the dialog.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(info.downUrl, opened.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void plainDialogsCallBackFromTheirButtons() {
        List<String> calls = new ArrayList<>();
        PolicyDialog policy = new PolicyDialog(activity, new PolicyDialog.PolicyCallback() {
            public void onAgree() { calls.add("policy agree"); }
            public void onRefuse() { calls.add("policy refuse"); }
        });
        policy.show();
        assertTrue(text(policy, R.id.content).contains("《服务协议》"));
        policy.findViewById(R.id.btn_agree).performClick();
        // Agree both calls onAgree and dismisses the policy dialog.
        assertFalse(policy.isShowing());

        RefusePolicyDialog refusePolicy = new RefusePolicyDialog(activity, new RefusePolicyDialog.RefusePolicyCallback() {
            public void onAgree() { calls.add("refuse-policy agree"); }
            public void onRefuse() { calls.add("refuse-policy refuse"); }
        });
        refusePolicy.show();
        refusePolicy.findViewById(R.id.btn_unagree).performClick();

        RefusePermissionDialog refusePermission = new RefusePermissionDialog(activity, "相机权限",
                new RefusePermissionDialog.RefusePermissionCallback() {
                    public void onAgree() { calls.add("permission agree"); }
                    public void onRefuse() { calls.add("permission refuse"); }
                });
        refusePermission.show();
        assertTrue(text(refusePermission, R.id.content).contains("相机权限"));
        refusePermission.findViewById(R.id.btn_agree).performClick();

        NecessaryPermissionDialog necessary = new NecessaryPermissionDialog(activity, "存储权限",
                new NecessaryPermissionDialog.PermissionCallback() {
                    public void onAgree() { calls.add("necessary agree"); }
                    public void onRefuse() { calls.add("necessary refuse"); }
                });
        necessary.show();
        necessary.findViewById(R.id.btn_unagree).performClick();
        // Refusing leaves NecessaryPermissionDialog open.
        assertTrue(necessary.isShowing());

        FloatPermissionDialog floating = new FloatPermissionDialog(activity,
                (v, which, d) -> calls.add("float " + which));
        floating.show();
        floating.findViewById(R.id.confirm).performClick();
        floating.findViewById(R.id.cancle).performClick();

        GuideVipDialog guideVip = new GuideVipDialog(activity, false);
        guideVip.setCallback((v, which, d) -> calls.add("guide-vip " + which));
        guideVip.show();
        // Passing false hides tip_view.
        assertEquals(View.GONE, guideVip.findViewById(R.id.tip_view).getVisibility());
        guideVip.findViewById(R.id.confirm_button).performClick();

        GrabDialog grab = new GrabDialog(activity);
        grab.show();
        grab.getBinding().closeButton.performClick();
        assertFalse(grab.isShowing());

        GuideWXDialog guideWx = new GuideWXDialog(activity);
        guideWx.setGuideFinishListener(() -> calls.add("guide-wx done"));
        guideWx.show();
        TextView next = guideWx.getBinding().nextButton;
        // Two clicks reach the last page, where the button reads 开始使用; a third click fires the
        // finish listener and dismisses the dialog.
        next.performClick();
        next.performClick();
        assertEquals("开始使用", next.getText().toString());
        next.performClick();
        assertFalse(guideWx.isShowing());

        // The two refuse entries show that btn_unagree maps to onRefuse; GrabDialog adds nothing
        // because it has no callback.
        assertEquals(List.of("policy agree", "refuse-policy refuse", "permission agree", "necessary refuse",
                "float 1", "float 0", "guide-vip 1", "guide-wx done"), calls);
    }
}
