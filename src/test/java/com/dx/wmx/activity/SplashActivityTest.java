/*
 * Exercises SplashActivity's consent flow with Robolectric. Each test builds the activity through
 * start(), which keeps the controller so that the after-hook can destroy it, and startedClass
 * reads the next started activity or returns null. The tests cover agreeing on the policy panel,
 * refusing and then agreeing in RefusePolicyDialog, refusing in both places, and a start where
 * consent is already stored.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dx.wmx.BaseApp;
import com.dx.wmx.dialog.RefusePolicyDialog;
import com.midebex.pretty.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.AgreementStore;

/** The first start asks for consent; agreeing opens the home screen, refusing twice closes the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Set only by start(). stopTimer dereferences it, so every test must call start() first or the
     * after-hook fails on null.
     */
    private ActivityController<SplashActivity> controller;

    private SplashActivity start() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    @After
    public void stopTimer() {
        controller.destroy();
    }

    private static String startedClass(SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Returns null when nothing was started, which refusingTwiceClosesTheApp relies on.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeStoresConsentAndOpensHome() {
        SplashActivity splash = start();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_policy).getVisibility());

        Spanned text = (Spanned) ((TextView) splash.findViewById(R.id.tv_policy_content)).getText();
        // The policy text holds exactly two clickable links; the first one is expected to open the
        // privacy policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(splash.findViewById(R.id.tv_policy_content));
        // The web page is started from the application context, so its intent is read from
        // BaseApp's shadow rather than the splash's.
        Intent page = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The URL extra must equal the privacy_policy string resource.
        assertEquals(splash.getString(R.string.privacy_policy), page.getStringExtra(WebActivity.KEY_URL));

        splash.findViewById(R.id.tv_agree).performClick();
        assertTrue(AgreementStore.isPrivacyAgreed());
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseThenAgreeInTheDialogOpensHome() {
        SplashActivity splash = start();
        splash.findViewById(R.id.tv_not_agree).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RefusePolicyDialog);
        dialog.findViewById(R.id.btn_agree).performClick();

        assertTrue(AgreementStore.isPrivacyAgreed());
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        SplashActivity splash = start();
        splash.findViewById(R.id.tv_not_agree).performClick();
        // Refusing in the dialog is the second refusal: consent stays unset and no next screen
        // starts, yet the splash finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_unagree).performClick();

        assertFalse(AgreementStore.isPrivacyAgreed());
        assertNull(startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartWithConsentGoesStraightHome() {
        // With consent stored before the build, the splash skips the panel and goes home during
        // setup.
        AgreementStore.setPrivacyAgreed(true);
        SplashActivity splash = start();
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }
}
