/*
 * Drives VipActivity and SubscriptionActivity against LocalBackend and PaymentStandIn. setUp
 * starts the backend on the port of the api_base_url resource and resets PaymentStandIn's paid
 * flag. It then replaces the default EventBus, registers this object to collect String events such
 * as payment answers, and signs in a visitor. Helpers find the goods strip inside the page's outer
 * RecyclerView, read card and bottom-bar texts, and poll with waitFor, which advances the main
 * looper while real time passes for background calls. Several tests edit the backend's private
 * goods array by reflection before opening the page, so the catalogue it loads differs per test.
 */
package com.dx.wmx.activity;

import static com.dx.wmx.tool.luncher.LunchWXManagerTest.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dx.wmx.BaseApp;
import com.dx.wmx.data.bean.DoPayInfo;
import com.dx.wmx.data.bean.Subscription;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.data.bean.VipGoodsInfo;
import com.dx.wmx.dialog.ActivateCountDialog;
import com.dx.wmx.dialog.CommonDialog;
import com.dx.wmx.dialog.PayStayDialog;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.LoginHttp;
import com.dx.wmx.http.VipHttp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midebex.pay.PaymentStandIn;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.core.AgreementStore;

/** The VIP page and subscription management against the backend replacement and the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    private LocalBackend backend;
    /**
     * Collects the String events posted on the bus. The copy-on-write list lets the posting thread
     * add while the test thread reads.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The port is taken from the api_base_url resource so that the app's HTTP calls reach this
        // backend.
        backend = LocalBackend.start(Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort());
        setPaid(false);
        // a fresh bus: an earlier test's main-thread post dropped with its looper leaves the old
        // bus believing its main-thread handler is still busy, so it would deliver nothing more
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static field makes the next getDefault call build a new bus.
        bus.set(null, null);
        EventBus.getDefault().register(this);
        // The null callback means the visitor login is confirmed by polling AgreementStore
        // instead.
        LoginHttp.loginVisitor(null);
        waitFor(AgreementStore::isLoggedIn);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        setPaid(false);
        LocalBackend.stop();
    }

    /** The payment stand-in answers unpaid; only here, in the tests, is it set to answer paid. */
    private static void setPaid(boolean paid) throws ReflectiveOperationException {
        Field field = PaymentStandIn.class.getDeclaredField("paid");
        field.setAccessible(true);
        // The field is static, so the instance argument is null.
        field.setBoolean(null, paid);
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms looper time plus a 10 ms sleep, about 10 s of real
        // time, before the timeout assertion.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a condition that turns true in the
        // last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the VIP page and waits for the goods strip to show its cards. */
    private VipActivity openVip() throws InterruptedException {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> shows(activity, goods(activity)));
        return activity;
    }

    /** The goods strip shows the cards of these goods. */
    private static boolean shows(Activity activity, VipGoodsInfo goods) {
        RecyclerView list = goodsList(activity);
        // More than one child means the cards were laid out. Identity with goods.goodsList proves
        // the adapter holds this goods list and not an older one.
        return goods != null && list != null && list.getChildCount() > 1
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() == goods.goodsList;
    }

    private static RecyclerView goodsList(Activity activity) {
        // The strip is nested inside the outer list rv_vip, so lookups go through that list.
        return activity.findViewById(R.id.rv_vip).findViewById(R.id.rv_item_vip);
    }

    private static View strip(Activity activity, int id) {
        return activity.findViewById(R.id.rv_vip).findViewById(id);
    }

    /** Taps the view and lets a frame pass, as a user's next tap would. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String bottomPrice(Activity activity) {
        return ((TextView) activity.findViewById(R.id.bottom_view).findViewById(R.id.tv_pay_now)).getText().toString();
    }

    private static String card(Activity activity, int position, int id) {
        return ((TextView) goodsList(activity).getChildAt(position).findViewById(id)).getText().toString();
    }

    private static VipGoodsInfo goods(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_vip);
        if (list.getAdapter() == null) return null;
        // The outer adapter mixes item types; the first VipGoodsInfo found is taken as the goods
        // row.
        for (Object item : ((BaseBinderAdapter) list.getAdapter()).getData()) {
            if (item instanceof VipGoodsInfo) return (VipGoodsInfo) item;
        }
        return null;
    }

    /** Taps pay and waits for the answer and the goods reloaded after it. */
    private void pay(Activity activity, String answer) throws InterruptedException {
        // A reload replaces the VipGoodsInfo object, so an identity comparison with before detects
        // it.
        VipGoodsInfo before = goods(activity);
        // Cleared so that an answer from an earlier payment cannot satisfy the wait.
        events.clear();
        activity.findViewById(R.id.bottom_view).findViewById(R.id.iv_pay_now).performClick();
        waitFor(() -> events.contains(answer) && goods(activity) != before && shows(activity, goods(activity)));
    }

    /** The answer of a backend call, or null after a failure. */
    private static <T> T call(java.util.function.Consumer<ApiCallback<T>> request) throws InterruptedException {
        // Single-slot arrays let the anonymous callback store results that the polling lambda and
        // the return read.
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        request.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                answer[0] = data;
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure marks the call done but leaves the answer null, which is then what
                // call returns.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        @SuppressWarnings("unchecked") T data = (T) answer[0];
        return data;
    }

    /** The backend's catalogue offers a deduction counting down on the monthly goods. */
    private void offerDeduction(long seconds) throws Exception {
        Field field = LocalBackend.class.getDeclaredField("goods");
        field.setAccessible(true);
        // Index 1 of the catalogue array is the entry changed; the added countdown and tip reach
        // the page on its next load.
        JsonObject item = ((JsonArray) field.get(backend)).get(1).getAsJsonObject();
        item.addProperty("deductionRemainSecond", seconds);
        item.addProperty("detentionTip", "限时立减5元");
    }

    @Test
    public void visitorSeesGoodsSwitchesPayMethodPaysAndGetsTheCancelledAnswer() throws Exception {
        VipActivity activity = openVip();
        // the continuous-monthly goods is selected, at its Alipay price, with its tag
        assertEquals("￥15.0", card(activity, 0, R.id.tv_money));
        assertEquals("推荐", card(activity, 0, R.id.tv_tag));
        assertEquals("￥25.0", card(activity, 1, R.id.tv_money));
        assertEquals("立即支付15.0元", bottomPrice(activity));
        assertTrue(strip(activity, R.id.iv_check_ali).isSelected());
        assertTrue(((TextView) strip(activity, R.id.tv_protocol)).getText().toString().contains("付款授权服务协议"));

        tap(strip(activity, R.id.v_wx_click));
        assertTrue(strip(activity, R.id.iv_check_wx).isSelected());
        assertFalse(strip(activity, R.id.iv_check_ali).isSelected());
        // Switching to WeChat changes the selected goods' price from 15.0 to 18.0 in the pay bar.
        assertEquals("立即支付18.0元", bottomPrice(activity));
        pay(activity, "wx_pay_cancel");
        // WeChat orders recorded by PaymentStandIn start with "wxT", while the Alipay order string
        // carries total_amount.
        assertTrue(PaymentStandIn.lastOrder().startsWith("wxT"));

        tap(strip(activity, R.id.v_ali_click));
        // Selects the third card, priced at 98.0 with Alipay.
        tap(goodsList(activity).getChildAt(2));
        assertEquals("立即支付98.0元", bottomPrice(activity));
        pay(activity, "alipay_cancel");
        assertTrue(PaymentStandIn.lastOrder().contains("total_amount=98.0"));
        // A cancelled payment leaves the page open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatStaysOnTheCardsWhenTheGoodsRowRebinds() throws Exception {
        VipActivity activity = openVip();
        tap(strip(activity, R.id.v_wx_click));
        ((RecyclerView) activity.findViewById(R.id.rv_vip)).getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(strip(activity, R.id.iv_check_wx).isSelected());
        assertEquals("￥18.0", card(activity, 0, R.id.tv_money));
    }

    @Test
    public void anEmptyCatalogueShowsNoPayBarAndTheRetentionPayOnlyToasts() throws Exception {
        Field field = LocalBackend.class.getDeclaredField("goods");
        field.setAccessible(true);
        JsonArray offered = (JsonArray) field.get(backend);
        while (offered.size() > 0) offered.remove(0);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Waits only for the goods row, since shows() needs laid-out cards and there are none.
        waitFor(() -> goods(activity) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_view).getVisibility());
        activity.onBackPressed();
        // Confirming the retention dialog with nothing to buy only toasts the payment-failure
        // string.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(BaseApp.getInstance().getString(R.string.failed_to_initiate_payment_please_repay), lastToast());
    }

    @Test
    public void paidOrderClosesThePageOfABoundAccountAndOffersBindingToAVisitor() throws Exception {
        setPaid(true);
        VipActivity visitor = openVip();
        // With PaymentStandIn answering paid, a visitor's paid order keeps the page open and shows
        // a CommonDialog.
        pay(visitor, "alipay_ok");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(visitor.isFinishing());

        // Binds a phone directly through LoginHttp with the code the backend recorded; after that,
        // a paid order closes the page.
        LoginHttp.sendVerifyCode("13800000000", null);
        waitFor(() -> backend.verificationCode("13800000000") != null);
        LoginHttp.bindPhone("13800000000", backend.verificationCode("13800000000"), null);
        waitFor(() -> AgreementStore.getUserInfo().isBindPhone);
        VipActivity bound = openVip();
        pay(bound, "alipay_ok");
        waitFor(bound::isFinishing);
    }

    @Test
    public void subscriptionCancelsThroughTheBackendAndReturnsOk() throws Exception {
        // a paid continuous-monthly order makes a subscription
        VipGoodsInfo.Goods grab = new VipGoodsInfo.Goods();
        // Only goodsUuid is set on the Goods passed to doPay; every other field keeps its default.
        grab.goodsUuid = "vip_month_auto";
        DoPayInfo order = call(cb -> VipHttp.doPay("1", grab, cb));
        // The orderNo is read from the order data's JSON and confirmed on the backend directly,
        // which creates the subscription.
        backend.confirmPayment(JsonParser.parseString(order.orderData).getAsJsonObject().get("orderNo").getAsString());

        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        TextView action = page.findViewById(R.id.tv_action);
        // The cancel label appears only once the subscription has loaded.
        waitFor(() -> "取消订阅".equals(action.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_content).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.tv_package_type)).getText().toString().contains("连续包月"));
        action.performClick();
        waitFor(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // After cancelling, the empty view shows and the page result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // the backend no longer holds it
        Subscription left = call(VipHttp::getSubscription);
        assertEquals(0, left.status);
    }

    @Test
    public void subscribeButtonReturnsOkAndTheVipPagePaysTheContinuousMonthlyGoods() throws Exception {
        VipActivity vip = openVip();
        tap(strip(vip, R.id.v_wx_click));
        // Another card is selected first, so the final isGrab check shows that the subscription
        // result switches the selection.
        tap(goodsList(vip).getChildAt(1));
        tap(vip.findViewById(R.id.tv_to_subscribe));
        ShadowActivity.IntentForResult request = shadowOf(vip).getNextStartedActivityForResult();
        Intent started = request.intent;
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric does not start the requested activity, so the captured intent is used to
        // build SubscriptionActivity by hand.
        ActivityController<SubscriptionActivity> controller = Robolectric.buildActivity(SubscriptionActivity.class, started).setup();
        SubscriptionActivity page = controller.get();
        TextView action = page.findViewById(R.id.tv_action);
        assertEquals("开通连续包月会员", action.getText().toString());
        action.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        events.clear();
        // Delivering the result by hand makes the VIP page pay. The order that follows is an
        // Alipay one carrying agreement_sign=1, even though WeChat was tapped earlier.
        shadowOf(vip).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> events.contains("alipay_cancel"));
        assertTrue(PaymentStandIn.lastOrder().contains("agreement_sign=1"));
        assertTrue(goods(vip).getSelectGoods().isGrab());
    }

    @Test
    public void deductionCountdownRunsAtOneSecondPerSecondHoweverOftenItRebinds() throws Exception {
        offerDeduction(60);
        VipActivity activity = openVip();
        // The Goods object is kept so that its deductionRemainSecond can be read after the
        // rebinds.
        VipGoodsInfo.Goods offered = goods(activity).goodsList.get(1);
        assertTrue(offered.isSelect);
        assertTrue(card(activity, 1, R.id.tv_tag).startsWith("剩余00:0"));
        RecyclerView page = activity.findViewById(R.id.rv_vip);
        long start = System.currentTimeMillis();
        // Five rebinds 50 ms apart; the count must still advance at the real-time rate, as the
        // final assertion checks.
        for (int i = 0; i < 5; i++) {
            page.getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        long elapsed = (System.currentTimeMillis() - start) / 1000;
        long counted = 60 - offered.deductionRemainSecond;
        // Example: with elapsed at 3 s, counted must lie between 1 and 4, since 60 minus the
        // remaining seconds may exceed elapsed by at most one.
        assertTrue("counted " + counted + " in " + elapsed + " s", counted >= 1 && counted <= elapsed + 1);
    }

    @Test
    public void payStayDialogShowsOncePerTokenForAGoodsWithADeductionCountdown() throws Exception {
        offerDeduction(600);
        UserInfo user = AgreementStore.getUserInfo();
        // The user gets a detention popup text while the goods carries a countdown; together these
        // lead to PayStayDialog on the first page.
        user.detentionInfo = new UserInfo.Detention();
        user.detentionInfo.vipPagePopup = "恭喜获得会员立减5元";
        AgreementStore.saveUserInfo(user);

        VipActivity first = openVip();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayStayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        first.finish();

        openVip();
        // A second page for the same token does not show the dialog again.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayStayDialog);
    }

    @Test
    public void backPressOffersTheRetentionDialogOncePerPageAndThreeTimesADay() throws Exception {
        // a VIP with time left is let go at once
        UserInfo user = AgreementStore.getUserInfo();
        user.isVip = true;
        // Expiry 30 days ahead is 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, above the int maximum,
        // so the L keeps the product in long arithmetic.
        user.vipExpireTime = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        AgreementStore.saveUserInfo(user);
        VipActivity vip = openVip();
        vip.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ActivateCountDialog);
        assertTrue(vip.isFinishing());

        user.isVip = false;
        AgreementStore.saveUserInfo(user);
        // On each of three pages, the first back press shows the retention dialog and the second
        // one, after dismissing it, finishes the page.
        for (int page = 0; page < 3; page++) {
            VipActivity activity = openVip();
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ActivateCountDialog && dialog.isShowing());
            assertFalse(activity.isFinishing());
            dialog.dismiss();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
        // A fourth page opened the same day gets no dialog and finishes on the first back press.
        VipActivity fourth = openVip();
        fourth.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ActivateCountDialog);
        assertTrue(fourth.isFinishing());
    }
}
