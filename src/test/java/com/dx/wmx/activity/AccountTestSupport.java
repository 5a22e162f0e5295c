package com.dx.wmx.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dx.wmx.BaseApp;
import com.dx.wmx.dialog.LoginDialog;
import com.dx.wmx.http.LoginHttp;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AgreementStore;

/** The account screens' tests: the backend replacement, waiting for its answers, toasts, the login dialog. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    static int port() {
        return Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort();
    }

    /** Starts the backend replacement, and a fresh EventBus (an earlier test's looper may hold the old one's main poster). */
    static LocalBackend startBackend() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        return LocalBackend.start(port());
    }

    /** Runs the main looper (and real time, for the backend's answers) until the condition holds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(what + "; toasts: " + toasts(), condition.getAsBoolean());
    }

    /** Whether a toast with this text was shown. */
    static boolean toastShown(String text) {
        return toasts().contains(text);
    }

    /** The texts of the toasts shown so far. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(BaseApp.getInstance()).getShownToasts()) {
            String plain = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (plain != null) texts.add(plain);
            else if (toast.getView() != null) collectTexts(toast.getView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Signs in a new visitor, as the app does at its start. */
    static void visitorLogin() throws InterruptedException {
        LoginHttp.loginVisitor(null);
        await("visitor login", AgreementStore::isLoggedIn);
    }

    static LoginDialog loginDialog() {
        return (LoginDialog) ShadowDialog.getLatestDialog();
    }

    /** Asks for a code for the phone in the open login dialog; returns the code the backend sent. */
    static String requestCode(LocalBackend backend, String phone) throws InterruptedException {
        LoginDialog dialog = loginDialog();
        dialog.getBinding().phoneInput.setMidText(phone);
        dialog.getBinding().sendCodeButton.performClick();
        await("code sent", () -> backend.verificationCode(phone) != null && toastShown("验证码已发送"));
        return backend.verificationCode(phone);
    }

    /** Enters the code, ticks the agreement and taps the dialog's login (or bind) button. */
    static void submitCode(String code) {
        LoginDialog dialog = loginDialog();
        dialog.getBinding().codeInput.setMidText(code);
        if (!dialog.isAgreedOrShowTip()) dialog.getBinding().agreeCheck.performClick();
        dialog.getBinding().loginButton.performClick();
    }
}
