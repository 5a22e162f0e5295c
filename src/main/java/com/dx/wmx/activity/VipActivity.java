/*
 * Drives a membership purchase screen: a header with the account state, a RecyclerView whose
 * BaseBinderAdapter list is rebuilt by bindGoods after every VipHttp.getGoodsInfo call, and a
 * bottom pay bar whose height is mirrored by a spacer footer. initViews must run before initData,
 * because binderAdapter and emptyHeightCallback are created there and used by every later refresh.
 * The goods card (VipGoodsItemBinder) owns the pay type toggles and the per-goods countdown, and
 * reports each choice back through a Function2 callback into setPayType, which keeps
 * goodsInfo.payType and the pay button text in step. A tap on the pay bar, the leave dialog or a
 * subscription result reaches startPay, which asks VipHttp.doPay for an order and hands it to
 * WebJsBridge. Login and payment outcomes arrive as String events in onMessageEvent, which reloads
 * goods and then closes the page, prompts for binding or sends a heartbeat.
 */
package com.dx.wmx.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dx.wmx.BaseApp;
import com.dx.wmx.activity.webview.jscall.WebJsBridge;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.DoPayInfo;
import com.dx.wmx.data.bean.LoginInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.data.bean.VipGoodsInfo;
import com.dx.wmx.data.bean.VipMultRvItemInfo;
import com.dx.wmx.data.bean.VipPayInfo;
import com.dx.wmx.databinding.ActivityVipBinding;
import com.dx.wmx.databinding.ItemEmptyBinding;
import com.dx.wmx.databinding.ItemImageBinding;
import com.dx.wmx.databinding.ItemVipEvaluateBinding;
import com.dx.wmx.databinding.ItemVipGoodsBinding;
import com.dx.wmx.databinding.ItemVipMultImageBinding;
import com.dx.wmx.databinding.ItemVipMultRv2Binding;
import com.dx.wmx.databinding.ItemVipMultRvBinding;
import com.dx.wmx.databinding.ItemVipPayBinding;
import com.dx.wmx.databinding.ItemVipPrivilegeBinding;
import com.dx.wmx.databinding.ItemVipPrivilegeNewBinding;
import com.dx.wmx.databinding.ItemVipUserBinding;
import com.dx.wmx.dialog.ActivateCountDialog;
import com.dx.wmx.dialog.CommonDialog;
import com.dx.wmx.dialog.ConfirmDialog;
import com.dx.wmx.dialog.GrabDialog;
import com.dx.wmx.dialog.PayStayDialog;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.HeartBeatHttp;
import com.dx.wmx.http.LoginHttp;
import com.dx.wmx.http.VipHttp;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.login.LoginManager;
import com.dx.wmx.tool.praise.PraiseManager;
import com.dx.wmx.tool.virtual.PermissionCallback;
import com.midebex.pretty.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.AgreementStore;
import app.core.Analytics;
import app.core.DialogCallback;
import com.blankj.utilcode.util.ScreenUtils;
import org.jetbrains.annotations.NotNull;
import app.core.ResourceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class VipActivity extends BaseActivity {

    /**
     * Set by inflateBinding; every header and bottom bar view is reached through it, so no view
     * code may run before inflateBinding.
     */
    private ActivityVipBinding binding;
    /**
     * Created in initViews together with the spacer footer; bindGoods replaces its whole list each
     * time, so items never pile up across reloads.
     */
    private BaseBinderAdapter binderAdapter;
    /**
     * Resizes the footer spacer to a pixel height; set in initViews, and every caller checks it
     * for null, so a call made before initViews does nothing.
     */
    private Function1<Integer, Object> emptyHeightCallback;
    /**
     * Last goods response that bindGoods accepted. A failed reload calls bindGoods(null), which
     * leaves this field at its previous value, so the selection and payType survive a failed
     * refresh even though the goods card drops out of the list.
     */
    private VipGoodsInfo goodsInfo;
    /**
     * Set once the leave dialog appears, so showLeaveDialog shows it at most once per instance of
     * this activity.
     */
    private boolean retentionShown;

    /**
     * Marks the detention countdown as used by writing -1 and saving the user back; it runs on a
     * payment success event, before the goods are reloaded.
     */
    private void resetDetentionRemain() {
        UserInfo user = AppDataManager.getInstance().getUserInfo();
        if (user != null && user.extUserInfoVo != null) {
            user.extUserInfoVo.detentionRemainSecond = -1L;
        }
        AppDataManager.getInstance().saveUserInfo(user);
    }

    /**
     * Handles a RESULT_OK from SubscriptionActivity: moves the selection to the first goods whose
     * isGrab() is true, switches payType to "1", redraws and starts payment at once. If no goods
     * qualifies, the goods are reloaded instead and nothing is paid; with no goods loaded it does
     * nothing.
     */
    private void selectGrabGoods() {
        if (goodsInfo == null) {
            return;
        }
        boolean selected = false;
        for (VipGoodsInfo.Goods goods : goodsInfo.goodsList) {
            if (goods.isGrab()) {
                // The old selection is cleared before the grab goods is flagged, so the previous
                // choice no longer carries isSelect.
                goodsInfo.getSelectGoods().isSelect = false;
                goods.isSelect = true;
                selected = true;
                break;
            }
        }
        if (selected) {
            // payType "1" is the alipayClick choice in VipGoodsItemBinder; for a grab goods it
            // makes both updatePriceText and the cards use aliContinuePayPrice, and
            // notifyDataSetChanged lets the card binder pick it up from goodsInfo.
            goodsInfo.payType = "1";
            binderAdapter.notifyDataSetChanged();
            updatePriceText();
            startPay(goodsInfo.payType, goodsInfo.getSelectGoods());
        } else {
            loadGoods();
        }
    }

    /**
     * Three fixed question and answer entries for EvaluateBinder; a fresh list is built on every
     * bindGoods.
     */
    private EvaluateList buildQuestionList() {
        EvaluateList list = new EvaluateList();
        list.items = new ArrayList<>();
        list.items.add(new EvaluateList.EvaluateItem(R.mipmap.icon_ask1, "姐妹们，好用吗？视频美颜效果怎么样？", "甜橙汽水", "官方正版，视频美颜瘦脸效果高清自然。新出的滤镜和风格也挺好看的，很满意这款APP。"));
        list.items.add(new EvaluateList.EvaluateItem(R.mipmap.icon_ask2, "买过的亲们，使用麻烦吗？", "云朵棉花糖", "不麻烦，感觉使用超级简单，APP里面有详细教程，教你怎么操作。"));
        list.items.add(new EvaluateList.EvaluateItem(R.mipmap.icon_ask3, "安全吗？会有安全隐患吗？", "Mango~", "没有，我一直再用，手机不会卡，官方服务很好，完全不用担心安全问题。"));
        return list;
    }

    /**
     * Four fixed privilege entries, laid out two per row by PrivilegeMultBinder's grid, so they
     * fill two rows.
     */
    private PrivilegeList buildPrivilegeList() {
        PrivilegeList list = new PrivilegeList();
        list.items = new ArrayList<>();
        list.items.add(new PrivilegeList.PrivilegeItem(R.mipmap.ic_vip_privilege_1, "视频美颜", "一键微信视频美颜"));
        list.items.add(new PrivilegeList.PrivilegeItem(R.mipmap.ic_vip_privilege_2, "瘦脸大眼", "精致微雕塑形高级脸"));
        list.items.add(new PrivilegeList.PrivilegeItem(R.mipmap.ic_vip_privilege_3, "自然高清", "高清美颜更自然"));
        list.items.add(new PrivilegeList.PrivilegeItem(R.mipmap.ic_vip_privilege_4, "美白磨皮", "专属美白磨皮"));
        return list;
    }

    /**
     * Fills the header in the activity layout from AppDataManager's user, and leaves it as it is
     * when no user is stored. Logged in, it shows the name plus the member date or the non-member
     * hint; logged out, it shows the login prompt and starts a visitor login with no callback.
     */
    private void refreshUserView() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (AgreementStore.isLogin()) {
            // tvToSubscribe opens SubscriptionActivity; it is hidden for permanent members here
            // and by bindGoods when goods fail to load.
            binding.tvToSubscribe.setVisibility(userInfo.isForeverVip() ? View.GONE : View.VISIBLE);
            binding.tvName.setText(userInfo.getShowName());
            if (AppDataManager.getInstance().isVip()) {
                binding.ivVip.setVisibility(View.VISIBLE);
                binding.ivVipCrown.setVisibility(View.GONE);
                binding.ivVip.setImageResource(R.mipmap.ic_home_vip);
                binding.tvVipDateTitle.setVisibility(View.GONE);
                binding.tvVipDate.setVisibility(View.VISIBLE);
                binding.tvVipDate.setText(userInfo.getVipDate());
                binding.ivAvatar.setImageResource(R.mipmap.ic_avatar_login);
            } else {
                binding.tvVipDate.setVisibility(View.GONE);
                binding.ivVip.setVisibility(View.GONE);
                binding.ivVipCrown.setVisibility(View.GONE);
                binding.tvVipDateTitle.setText(ResourceUtils.getString(R.string.you_not_vip));
                binding.ivAvatar.setImageResource(R.mipmap.ic_avatar_login);
            }
        } else {
            binding.ivVip.setVisibility(View.GONE);
            binding.ivVipCrown.setVisibility(View.GONE);
            binding.tvName.setText(R.string.currently_not_logged_in_account);
            binding.tvVipDateTitle.setVisibility(View.VISIBLE);
            binding.tvVipDateTitle.setText(R.string.click_login);
            binding.tvVipDate.setVisibility(View.GONE);
            binding.ivAvatar.setImageResource(R.mipmap.ic_avatar_logout);
            checkLogin(null);
        }
    }

    /**
     * Returns null only to fit Function2's Object result. Does nothing until goods are
     * loaded.
     */
    private Object setPayType(VipGoodsInfo.Goods goods, String payType) {
        if (goodsInfo != null) {
            goodsInfo.payType = payType;
            // Keeps the pay button label in step with the toggle, since the grab price depends on
            // payType "1".
            updatePriceText();
        }
        return null;
    }

    /** A signed-in account with a phone number or WeChat bound to it. */
    private boolean isAccountBound() {
        UserInfo user = AgreementStore.getUserInfo();
        // Either a bound phone or a non-empty openid counts; TextUtils.isEmpty treats a null
        // openid as empty.
        return isLoggedIn() && user != null && (user.isBindPhone || !TextUtils.isEmpty(user.openid));
    }

    /** Signed in as a visitor whose account is bound to nothing yet. */
    private boolean isVisitorLogin() {
        UserInfo user = AgreementStore.getUserInfo();
        // Because it requires !isAccountBound(), this and isAccountBound never both return true;
        // onMessageEvent checks them in that order to choose between closing the page and asking
        // for binding.
        return isLoggedIn() && user != null && user.isVisitor && !isAccountBound();
    }

    /**
     * Wired as the intro click of VipGoodsItemBinder, so a tap on subIntroduction opens the help
     * dialog.
     */
    private void onHelpClick(View view) {
        showHelpDialog();
    }

    /**
     * Goes through onBackPressed so the leave dialog gets its chance before the page closes.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Request code 10000 is the one onActivityResult matches to run selectGrabGoods.
     */
    private void onSubscriptionClick(View view) {
        Analytics.onEvent("100808", "续订管理点击");
        startActivityForResult(new Intent(this, SubscriptionActivity.class), 10000);
    }

    /**
     * Returns null only to fit Function1. height is applied to spaceView as is.
     */
    private static Object setEmptyHeight(ItemEmptyBinding spacer, Integer height) {
        ViewGroup.LayoutParams layoutParams = spacer.spaceView.getLayoutParams();
        layoutParams.height = height;
        spacer.spaceView.setLayoutParams(layoutParams);
        return null;
    }

    /**
     * Called 500 ms after a payment success for a visitor login, through
     * BackgroundExecutor.postDelayed.
     */
    private void onBindingRequest() {
        showBindingDialog();
    }

    /**
     * Pays for the currently selected goods with the current payType. It needs a login, loaded
     * goods and a non-empty payType; without any of these it only shows the repay toast.
     */
    private void onPayClick(View view) {
        if (isLoggedIn() && goodsInfo != null
                && !TextUtils.isEmpty(goodsInfo.payType)) {
            goodsInfo.getSelectGoods();
            startPay(goodsInfo.payType, goodsInfo.getSelectGoods());
        } else {
            ToastUtils.showShort(R.string.failed_to_initiate_payment_please_repay);
        }
    }

    /**
     * Opens the membership service agreement page; static because it reads no activity state.
     */
    private static void onAgreementClick(View view) {
        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.vip_service_agreement));
    }

    private static void dismissConfirm(View v, int which, ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Handles the account binding dialog: which 1 starts LoginManager's account binding, which 0
     * closes this page, and any other value only dismisses the dialog. The dialog is dismissed
     * first in every case.
     */
    private void onBindingDialogClick(View view, int which, CommonDialog dialog) {
        dialog.dismiss();
        if (which == 1) {
            LoginManager.getInstance().bindAccount();
        } else if (which == 0) {
            finish();
        }
    }

    private static void dismissDetention(View v, int which, PayStayDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Fetches goods and rebuilds the list on either outcome. The bottom pay bar is hidden while
     * loading and comes back only through updateGoodsView, which bindGoods calls only for a
     * non-null response, so after a failure the bar stays hidden while the fixed sections still
     * show.
     */
    private void loadGoods() {
        showLoading();
        binding.bottomView.getRoot().setVisibility(View.GONE);
        VipHttp.getGoodsInfo(new ApiCallback<VipGoodsInfo>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                hideLoading();
                bindGoods(null);
                // Only error code -2 has its message toasted; other failures end silently with the
                // goods card missing.
                switch (errCode) {
                    case -2:
                        ToastUtils.showShort(errMsg);
                        break;
                }
            }

            @Override
            public void onSuccess(VipGoodsInfo data) {
                hideLoading();
                bindGoods(data);
            }
        });
    }

    /**
     * Starts a visitor login. callback may be null; otherwise it receives TRUE on success and
     * FALSE on failure.
     */
    private void checkLogin(PermissionCallback<Boolean> callback) {
        LoginHttp.loginVisitor(new ApiCallback<LoginInfo>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
            }

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (callback != null) {
                    callback.onResult(Boolean.TRUE);
                }
            }
        });
    }

    /**
     * Logs the pay tap with the label the card shows (continueTitle for grab goods, else
     * goodsName), then requests an order. On success payInfo.type "0" goes to wechePay and any
     * other type to zfbPay; the loading view is hidden on both outcomes.
     */
    private void startPay(String payType, VipGoodsInfo.Goods goods) {
        Analytics.onEvent("100810", "点击支付 ： " + (goods.isGrab() ? goods.continueTitle : goods.goodsName));
        showLoading();
        VipHttp.doPay(payType, goods, new ApiCallback<DoPayInfo>() {
            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(DoPayInfo payInfo) {
                WebJsBridge bridge = new WebJsBridge(VipActivity.this);
                if (payInfo.type.equals("0")) {
                    bridge.wechePay(payInfo.payData, payInfo.orderData);
                } else {
                    bridge.zfbPay(payInfo.payData, payInfo.orderData);
                }
                hideLoading();
            }
        });
    }

    /**
     * Shows the bottom pay bar only when the response holds goods; otherwise it hides the bar and
     * shrinks the footer spacer to 1 pixel. The click listeners are set again on every call,
     * replacing earlier ones, and updatePriceText then sizes the spacer to the bar when a goods is
     * selected.
     */
    private void updateGoodsView() {
        if (goodsInfo != null && goodsInfo.goodsList != null && goodsInfo.goodsList.size() > 0) {
            binding.bottomView.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.bottomView.getRoot().setVisibility(View.GONE);
            if (emptyHeightCallback != null) {
                emptyHeightCallback.invoke(1);
            }
        }
        binding.bottomView.ivPayNow.setOnClickListener(this::onPayClick);
        binding.bottomView.tvProtocol.setOnClickListener(VipActivity::onAgreementClick);
        updatePriceText();
    }

    /**
     * Rebuilds the page list in a fixed order: the goods card (only with data), privileges,
     * questions, then the effects image strip. With data it also picks the first selection: the
     * first goods still counting down, which may raise the detention dialog too, or else position
     * 0.
     */
    private void bindGoods(@org.jetbrains.annotations.Nullable VipGoodsInfo data) {
        List<Object> items = new ArrayList<>();
        if (data != null) {
            items.add(data);
            goodsInfo = data;
        } else {
            binding.tvToSubscribe.setVisibility(View.GONE);
        }

        items.add(buildPrivilegeList());
        items.add(buildQuestionList());

        VipMultRvItemInfo vipMultRvItemInfo = new VipMultRvItemInfo(ResourceUtils.getString(R.string.premium_special_effects_for_members));
        // Five image file names; PicAdapter builds each image URL from one of them plus a
        // timestamp query.
        vipMultRvItemInfo.addPics("bg_vip_my.webp", "bg_vip_beautify_styles_whitening.webp", "bg_vip_beautify_styles_microdermabrasion.webp", "bg_vip_filter_styles_natural.webp", "bg_exclusive_styles_mkn.webp");
        items.add(vipMultRvItemInfo);

        if (data != null) {
            boolean selected = false;
            for (VipGoodsInfo.Goods goods : data.goodsList) {
                // Example: counts of 0, 120 and 0 select index 1; when every count is zero or
                // negative, index 0 is selected.
                if (goods.deductionRemainSecond > 0) {
                    selected = true;
                    UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
                    if (userInfo.detentionInfo != null) {
                        // vipPagePopup becomes the dialog text and the remaining seconds its
                        // countdown; showDetentionDialog may still skip it for the current token.
                        showDetentionDialog(userInfo.detentionInfo.vipPagePopup, goods.deductionRemainSecond);
                    }
                    data.selectPosition(data.goodsList.indexOf(goods));
                    break;
                }
            }
            if (!selected) {
                data.selectPosition(0);
            }
            // Runs only for a real response; after a failure the bar stays hidden as loadGoods
            // left it.
            updateGoodsView();
        }
        binderAdapter.setList(items);
        binding.rvVip.setAdapter(binderAdapter);
    }

    /**
     * Shows ConfirmDialog once per token unless BaseApp's enabled flag is set. Bound accounts are
     * keyed by userId instead of the auth token and bound members never see it; the showing is
     * recorded right after show().
     */
    private void showRetentionIfNeeded() {
        if (BaseApp.getInstance().enabled) {
            return;
        }
        String token = BaseApp.getInstance().getAuthToken();
        if (isAccountBound()) {
            UserInfo u = AgreementStore.getUserInfo();
            if (u != null) {
                if (u.isVip) {
                    return;
                }
                token = String.valueOf(u.userId);
            }
        }
        if (!AgreementStore.canShowConfirmDialog(token)) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCallback((view, which, d) -> {
            dismissConfirm(view, which, d);
        });
        dialog.show();
        AgreementStore.markConfirmDialogShown(token);
    }

    /**
     * Returns true when it shows the retention dialog, which makes onBackPressed keep the page
     * open; false lets the page close. It is skipped after one showing in this instance, and is
     * otherwise limited through CommonUtils.canPerformDailyAction with a count of 3 under its own
     * key, recorded right after show().
     */
    private boolean showLeaveDialog() {
        if (retentionShown) {
            return false;
        }

        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        // Passes for non-members, and for members whose vipExpireTime is less than 4320000 ms
        // ahead of System.currentTimeMillis(), which includes already expired ones since their
        // difference is negative.
        if ((!userInfo.isVip || (userInfo.vipExpireTime - System.currentTimeMillis()) < 4320000L)
                && (!userInfo.isVip || (userInfo.vipExpireTime - System.currentTimeMillis()) < 4320000L)) {
            if (CommonUtils.canPerformDailyAction("showFuckDialog", 3)) {
                ActivateCountDialog dialog = new ActivateCountDialog(this);
                dialog.setCallback(new DialogCallback<ActivateCountDialog>() {
                    @Override
                    public void onClick(View v, int which, ActivateCountDialog countDialog) {
                        // Only which 1 is acted on: it dismisses the dialog and pays for the
                        // current selection under the same checks as onPayClick, plus a non-null
                        // selected goods.
                        if (which == 1) {
                            countDialog.dismiss();
                            if (isLoggedIn() && goodsInfo != null && goodsInfo.getSelectGoods() != null
                                    && !TextUtils.isEmpty(goodsInfo.payType)) {
                                Analytics.onEvent("100807", "挽留弹窗-点击去支付");
                                startPay(goodsInfo.payType, goodsInfo.getSelectGoods());
                            } else {
                                ToastUtils.showShort(R.string.failed_to_initiate_payment_please_repay);
                            }
                        }
                    }
                });
                Analytics.onEvent("100815", "会员页-挽留弹窗展示");
                dialog.show();
                retentionShown = true;
                CommonUtils.recordDailyAction("showFuckDialog");
                return true;
            }
        }
        return false;
    }

    /**
     * Opened from subIntroduction through onHelpClick.
     */
    private void showHelpDialog() {
        GrabDialog dialog = new GrabDialog(this);
        dialog.show();
    }

    /**
     * Account binding prompt whose buttons are handled by onBindingDialogClick. After show(), the
     * dialog's content view is replaced by a three-part span whose middle part is drawn in
     * 0xffe41d1d.
     */
    private void showBindingDialog() {
        CommonDialog dialog = new CommonDialog(this)
                .setTitle(ResourceUtils.getString(R.string.account_binding))
                .setTip(ResourceUtils.getString(R.string.account_binding_tip))
                .setConfirmText(ResourceUtils.getString(R.string.account_binding_now))
                .setCancelText(ResourceUtils.getString(R.string.account_binding_later));
        dialog.setCallback((view, which, d) -> {
            onBindingDialogClick(view, which, d);
        });
        dialog.show();

        SpanUtils.with(dialog.getContentView())
                .append(ResourceUtils.getString(R.string.account_binding_desc1))
                .append(ResourceUtils.getString(R.string.account_binding_desc2))
                .setForegroundColor(0xffe41d1d)
                .append(ResourceUtils.getString(R.string.account_binding_desc3))
                .create();
    }

    /**
     * time is the goods' deductionRemainSecond. Bound accounts key the once-only check by userId
     * and bound members get no dialog; everyone else uses the auth token. AgreementStore records
     * the showing right after show() and showContent().
     */
    private void showDetentionDialog(String content, long time) {
        String token = BaseApp.getInstance().getAuthToken();
        if (isAccountBound()) {
            UserInfo u = AgreementStore.getUserInfo();
            if (u != null) {
                if (u.isVip) {
                    return;
                }
                token = String.valueOf(u.userId);
            }
        }
        if (!AgreementStore.canShowStayDialog(token)) {
            return;
        }
        PayStayDialog dialog = new PayStayDialog(this, content, time);
        dialog.setCallback((view, which, d) -> {
            dismissDetention(view, which, d);
        });
        dialog.show();
        dialog.showContent();
        AgreementStore.markStayDialogShown(token);
    }

    /**
     * payType must be non-null, because equals is called on it below. The spacer height follows
     * the bottom bar layout: SizeUtils.dp2px(108) without a coupon row, SizeUtils.dp2px(148) with one.
     */
    private void updatePriceText() {
        StringBuilder priceText = new StringBuilder();
        // Returns before touching any view when nothing is selected, so the previous bar and
        // spacer stay as they were.
        if (goodsInfo == null || goodsInfo.getSelectGoods() == null) {
            return;
        }
        VipGoodsInfo.Goods goods = goodsInfo.getSelectGoods();
        int spacerHeight = 0;
        if (TextUtils.isEmpty(goods.couponTitle)) {
            binding.bottomView.clCoupon.setVisibility(View.GONE);
            priceText.append("立即支付");
            spacerHeight = SizeUtils.dp2px(108);
        } else {
            binding.bottomView.clCoupon.setVisibility(View.VISIBLE);
            priceText.append("券后仅需");
            // Splits couponTitle into its leading digits and the rest: "30元券" gives the match
            // "30", drawn at 17 sp, followed by "元券" at 13 sp. A title without leading digits is
            // set as plain text.
            List<String> listString = RegexUtils.getMatches("^\\d+", goods.couponTitle);
            if (listString.size() == 1) {
                String before = listString.get(0);
                String end = goods.couponTitle.replace(before, "");
                SpanUtils.with(binding.bottomView.title)
                        .append(before)
                        .setFontSize(SizeUtils.sp2px(17.0F))
                        .append(end)
                        .setFontSize(SizeUtils.sp2px(13.0F)).create();
            } else {
                binding.bottomView.title.setText(goods.couponTitle);
            }
            spacerHeight = SizeUtils.dp2px(148);
            binding.bottomView.couponContent.setText(goods.couponContent);
        }

        // Keeps the footer spacer as tall as the bar layout chosen above.
        if (emptyHeightCallback != null) {
            emptyHeightCallback.invoke(spacerHeight);
        }
        // Example: a grab goods under payType "1" with no coupon reads "立即支付" +
        // aliContinuePayPrice + "元"; under payType "0" the same goods shows its price instead.
        if (goodsInfo.payType.equals("1") && goods.isGrab()) {
            priceText.append(goods.aliContinuePayPrice);
            priceText.append("元");
        } else {
            priceText.append(goods.price);
            priceText.append("元");
        }
        binding.bottomView.tvPayNow.setText(priceText);
    }

    /**
     * Runs on the main thread. Login success refreshes the header and reloads goods. Payment
     * success clears the detention countdown and reloads, then closes the page for bound accounts
     * or asks an unbound visitor to bind 500 ms later; any other account stays on the page. A
     * failed or cancelled payment reloads and sends a heartbeat, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (event.equals("login_success")) {
            refreshUserView();
            loadGoods();
            PraiseManager.getInstance().onLoginSuccess();
        } else if (event.equals("alipay_ok")
                || event.equals("wx_pay_OK")) {
            resetDetentionRemain();
            loadGoods();
            if (isAccountBound()) {
                finish();
            } else if (isVisitorLogin()) {
                BackgroundExecutor.postDelayed(500L, () -> onBindingRequest());
            }
        } else if (event.equals("refresh_User")) {
            // a user refresh needs nothing here
        } else if (event.equals("alipay_fail")
                || event.equals("alipay_cancel")
                || event.equals("wx_pay_fail")
                || event.equals("wx_pay_cancel")) {
            loadGoods();
            HeartBeatHttp.sendHeartBeat();
        }
    }

    /**
     * Registers one binder per item class, so the class of each object bindGoods adds chooses how
     * it is drawn; binderAdapter must already exist, which needs initViews to have run. The goods
     * binder's callback and intro listener are attached after loadGoods is started, and until then
     * updateSelection skips the null callback.
     */
    @Override
    protected void initData() {
        refreshUserView();

        VipGoodsItemBinder goodsInfoBinder = new VipGoodsItemBinder();
        binderAdapter.addItemBinder(UserInfo.class, new UserInfoBinder())
                .addItemBinder(String.class, new ImageBinder())
                .addItemBinder(VipGoodsInfo.class, goodsInfoBinder)
                .addItemBinder(VipPayInfo.class, new PayInfoBinder())
                .addItemBinder(VipMultRvItemInfo.class, new MultRvItemBinder())
                .addItemBinder(EvaluateList.class, new EvaluateBinder())
                .addItemBinder(PrivilegeList.class, new PrivilegeMultBinder());

        loadGoods();
        try {
            // Routes each selection or toggle from the card to setPayType, keeping
            // goodsInfo.payType and the price text in step.
            goodsInfoBinder.setCallback((goods, payType) -> {
                return setPayType(goods, payType);
            });
            goodsInfoBinder.setIntroClickListener(this::onHelpClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvToSubscribe.setOnClickListener(this::onSubscriptionClick);
    }

    /**
     * Sizes vStatus to the status bar height. The spacer footer is inflated once and captured by
     * emptyHeightCallback, so every later height change resizes that same view.
     */
    @Override
    protected void initViews() {
        Analytics.onEvent("100813", "会员页展示");
        binding.vStatus.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.rvVip.setLayoutManager(new LinearLayoutManager(this));
        binderAdapter = new BaseBinderAdapter();

        ItemEmptyBinding spacer = ItemEmptyBinding.inflate(LayoutInflater.from(this));
        binderAdapter.addFooterView(spacer.getRoot());
        emptyHeightCallback = (height) -> setEmptyHeight(spacer, height);
    }

    /**
     * Only request 10000, from onSubscriptionClick, with RESULT_OK leads to selectGrabGoods; every
     * other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            selectGrabGoods();
        }
    }

    /**
     * A back press that qualifies for the leave dialog is consumed by it; a later press closes the
     * page, since retentionShown is then true.
     */
    @Override
    public void onBackPressed() {
        if (!showLeaveDialog()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without a parent and sets the content view; this must come before any access to
     * binding.
     */
    @Override
    protected void inflateBinding() {
        binding = ActivityVipBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    /**
     * Draws the VipGoodsInfo card: a horizontal GoodsAdapter, the two pay type toggles, the
     * payment protocol text and the countdown bubble. The pay type lives in this binder's payType
     * field, is pushed into GoodsAdapter for the card prices and is reported to the activity
     * through callback. initData registers one instance, so its fields are shared by every bind of
     * the card.
     */
    private static final class VipGoodsItemBinder extends QuickViewBindingItemBinder<VipGoodsInfo, ItemVipMultRv2Binding> {

        /**
         * "1" after alipayClick, "0" after wechatClick; overwritten from data.payType on every
         * convert, so a rebind restores the activity's value.
         */
        private String payType;

        /**
         * Receives the selected goods and payType at the end of each updateSelection; null until
         * initData sets it, and a null value is skipped.
         */
        private Function2<VipGoodsInfo.Goods, String, Object> callback;

        /**
         * Attached to subIntroduction on each convert; while null the view has no click listener.
         */
        private View.OnClickListener introClickListener;

        /**
         * The single running countdown; replaced when a different goods starts counting.
         */
        private Timer countdownTimer;

        /**
         * Goods the current timer counts; compared by reference in startCountdown.
         */
        private VipGoodsInfo.Goods countdownGoods;

        /**
         * Latest adapter and, below, latest bubble; the timer ticks always use these, so a rebind
         * sends updates to the new views.
         */
        private GoodsAdapter countdownAdapter;

        private View countdownBubble;

        /**
         * Target of the click span in the protocol text built by convert.
         */
        private static void onAgreementLinkClick(View view) {
            CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.payment_authorization_service_agreement));
        }

        /**
         * Switches to payType "1", so GoodsAdapter shows aliContinuePayPrice on grab goods, then
         * refreshes the selection views and, through callback, the activity's price text.
         */
        private void onContinuePayClick(GoodsAdapter adapter,
                ItemVipMultRv2Binding itemBinding,
                VipGoodsInfo data,
                View view) {
            payType = "1";
            adapter.setPayType(payType);
            adapter.notifyDataSetChanged();
            updateSelection(itemBinding, data.getSelectGoods(), payType);
        }

        /**
         * Switches to payType "0": every card falls back to price and the protocol text hides.
         */
        private void onNormalPayClick(GoodsAdapter adapter,
                ItemVipMultRv2Binding itemBinding,
                VipGoodsInfo data,
                View view) {
            payType = "0";
            adapter.setPayType(payType);
            adapter.notifyDataSetChanged();
            updateSelection(itemBinding, data.getSelectGoods(), payType);
        }

        /**
         * Opens the same agreement page as the span, for taps on the protocol view outside the
         * span.
         */
        private static void onAgreementTextClick(View view) {
            CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.payment_authorization_service_agreement));
        }

        /**
         * Moves the data's selection to the tapped position, shows or hides its introduction,
         * redraws every card so the selection shadow moves, and reports the choice through
         * updateSelection.
         */
        private void onGoodsSelected(VipGoodsInfo data,
                GoodsAdapter adapter,
                ItemVipMultRv2Binding itemBinding,
                BaseQuickAdapter<?, ?> baseQuickAdapter,
                View view,
                int position) {
            data.selectPosition(position);
            VipGoodsInfo.Goods selectGoods = adapter.getItem(position);
            if (!TextUtils.isEmpty(selectGoods.introduction)) {
                itemBinding.introduction.setVisibility(View.VISIBLE);
                itemBinding.introduction.setText(selectGoods.introduction);
            } else {
                itemBinding.introduction.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            updateSelection(itemBinding, data.getSelectGoods(), payType);
        }

        /**
         * Every caller passes this.payType, so the parameter and the value sent to callback agree.
         * For "1" the alipay views are selected and grab goods show the protocol and, when
         * continueExplain is set, a subIntroduction with a warning icon instead of introduction;
         * for any other value the wechat views are selected and both extras hide.
         */
        private void updateSelection(ItemVipMultRv2Binding b, VipGoodsInfo.Goods selectGoods,
                String payType) {
            // Introduction visibility is set first; the grab branch below may hide it again in
            // favour of subIntroduction.
            b.introduction.setVisibility(!TextUtils.isEmpty(selectGoods.introduction) ? View.VISIBLE : View.GONE);
            if (payType.equals("1")) {
                b.alipayClick.setSelected(true);
                b.alipayCheck.setSelected(true);
                b.wechatClick.setSelected(false);
                b.wechatCheck.setSelected(false);
                b.protocol.setVisibility(selectGoods.isGrab() ? View.VISIBLE : View.GONE);
                b.subIntroduction.setEnabled(selectGoods.isGrab());
                b.introduction.setText(selectGoods.introduction);
                if (selectGoods.isGrab()) {
                    if (!TextUtils.isEmpty(selectGoods.continueExplain)) {
                        b.subIntroduction.setVisibility(View.VISIBLE);
                        b.introduction.setVisibility(View.GONE);
                        SpanUtils.with(b.subIntroduction)
                                .append(selectGoods.continueExplain)
                                .appendImage(R.mipmap.icon_vip_goods_warn, SpanUtils.ALIGN_CENTER).create();
                    } else {
                        b.subIntroduction.setVisibility(View.GONE);
                    }
                } else {
                    b.subIntroduction.setVisibility(View.GONE);
                }
            } else {
                b.alipayClick.setSelected(false);
                b.alipayCheck.setSelected(false);
                b.wechatClick.setSelected(true);
                b.wechatCheck.setSelected(true);
                b.protocol.setVisibility(View.GONE);
                b.subIntroduction.setEnabled(false);
                b.introduction.setText(selectGoods.introduction);
                b.subIntroduction.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.invoke(selectGoods, this.payType);
            }
        }

        // Counts the deduction time of one goods item down once a second until it runs out. One
        // timer counts a goods: a rebind of the same goods hands the running timer the new card
        // and bubble instead of starting another one.
        private void startCountdown(GoodsAdapter adapter, int position, View bubbleView) {
            // list is the adapter's live data, so the decrement below changes the same goods
            // objects that bindGoods and GoodsAdapter read.
            List<VipGoodsInfo.Goods> list = adapter.getData();
            countdownAdapter = adapter;
            countdownBubble = bubbleView;
            // Reference comparison: a rebind with the same Goods object keeps the running timer,
            // while a different object, even with equal values, cancels it and starts a new one.
            if (countdownTimer != null && countdownGoods == list.get(position)) {
                return;
            }
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownGoods = list.get(position);
            // java.util.Timer runs the task on its own background thread, so every view change
            // below is posted through BackgroundExecutor.post.
            Timer timer = new Timer();
            countdownTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Example starting at 2: the ticks at 1 s, 2 s and 3 s leave 1, 0 and -1; the
                    // tick at 4 s sees -1, stops the timer and hides the bubble. From 0 on, the
                    // card already shows its normal tag instead of the countdown.
                    if (list.get(position).deductionRemainSecond < 0) {
                        timer.cancel();
                        BackgroundExecutor.post(() -> {
                            if (countdownBubble != null) {
                                countdownBubble.setVisibility(View.GONE);
                            }
                        });
                        return;
                    }
                    // position is fixed when the timer starts, so it keeps counting the goods at
                    // that index of list.
                    list.get(position).deductionRemainSecond -= 1L;
                    BackgroundExecutor.post(() -> {
                        // Redraws only this card, whose tag then shows formatCountdown of the new
                        // value.
                        countdownAdapter.notifyItemChanged(position);
                    });
                }
            }, 1000L, 1000L);

            // The timer is cancelled early only when getContext() is a VipActivity and that activity
            // reaches ON_DESTROY. Otherwise it runs until the countdown ends.
            if (getContext() instanceof VipActivity) {
                ((VipActivity) getContext()).getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public void onDestroy() {
                        timer.cancel();
                    }
                });
            }
        }

        /**
         * Returns early for an empty goods list after sizing the list, leaving the rest of the
         * card as it was last bound. Otherwise it rebuilds the protocol span and a new
         * GoodsAdapter each time, starts the countdown for the first counting goods, then syncs
         * the selection views and rewires every click.
         */
        @Override
        public void convert(@NotNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipMultRv2Binding> binderVBHolder, VipGoodsInfo data) {
            binderVBHolder.getViewBinding().goodsList.setNestedScrollingEnabled(false);
            binderVBHolder.getViewBinding().goodsList.getLayoutParams().width = ScreenUtils.getScreenWidth();
            if (data.goodsList == null || data.goodsList.isEmpty()) {
                return;
            }
            binderVBHolder.getViewBinding().title.setText(R.string.join_vip);
            payType = data.payType;
            SpanUtils.with(binderVBHolder.getViewBinding().protocol)
                    .append("已阅读并同意")
                    .append("《付款授权服务协议》")
                    .setClickSpan(0xffb7bbb9, true, (view) -> {
                        onAgreementLinkClick(view);
                    })
                    .append("；开通后到期当天将发起续费，可随时在支付宝关闭续费扣费。")
                    .create();

            GoodsAdapter goodsAdapter = new GoodsAdapter(data.goodsList);
            goodsAdapter.setPayType(payType);
            // Disables change animations so the once-a-second notifyItemChanged redraws the card
            // in place without a change animation.
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binderVBHolder.getViewBinding().goodsList.getItemAnimator();
            if (simpleItemAnimator != null) {
                simpleItemAnimator.setSupportsChangeAnimations(false);
            }
            binderVBHolder.getViewBinding().goodsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binderVBHolder.getViewBinding().goodsList.setAdapter(goodsAdapter);

            // Only the first goods with a positive count gets a timer and the bubble; later
            // counting goods are not timed. When none counts, bubbleTextView keeps its earlier
            // visibility.
            for (int i = 0; i < data.goodsList.size(); i++) {
                if (data.goodsList.get(i).deductionRemainSecond <= 0) {
                    continue;
                }
                startCountdown(goodsAdapter, i, binderVBHolder.getViewBinding().bubbleTextView);
                UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
                // The bubble text comes from the user's detentionInfo.vipPageTips; without it the
                // bubble hides even though the timer runs.
                if (userInfo != null && userInfo.detentionInfo != null && !TextUtils.isEmpty(userInfo.detentionInfo.vipPageTips)) {
                    binderVBHolder.getViewBinding().bubbleTextView.setVisibility(View.VISIBLE);
                    binderVBHolder.getViewBinding().bubbleTextView.setText(userInfo.detentionInfo.vipPageTips);
                } else {
                    binderVBHolder.getViewBinding().bubbleTextView.setVisibility(View.GONE);
                }
                break;
            }

            // The first selection state comes from data, and updateSelection also pushes it to the
            // activity through callback.
            VipGoodsInfo.Goods selectGoods = data.getSelectGoods();
            binderVBHolder.getViewBinding().subIntroduction.setOnClickListener(introClickListener);
            updateSelection(binderVBHolder.getViewBinding(), selectGoods, payType);

            binderVBHolder.getViewBinding().alipayClick.setOnClickListener((view) -> {
                onContinuePayClick(goodsAdapter, binderVBHolder.getViewBinding(), data, view);
            });
            binderVBHolder.getViewBinding().wechatClick.setOnClickListener((view) -> {
                onNormalPayClick(goodsAdapter, binderVBHolder.getViewBinding(), data, view);
            });
            binderVBHolder.getViewBinding().protocol.setOnClickListener(VipGoodsItemBinder::onAgreementTextClick);
            // These listeners capture this bind's adapter, views and data; each convert replaces
            // them.
            goodsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                onGoodsSelected(data, goodsAdapter, binderVBHolder.getViewBinding(), baseQuickAdapter, view, position);
            });
        }

        @NotNull
        @Override
        public ItemVipMultRv2Binding onCreateViewBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent, int viewType) {
            // Inflated without a parent; convert sets the widths it needs afterwards.
            return ItemVipMultRv2Binding.inflate(inflater);
        }

        public void setCallback(Function2<VipGoodsInfo.Goods, String, Object> callback) {
            this.callback = callback;
        }

        public void setIntroClickListener(View.OnClickListener introClickListener) {
            this.introClickListener = introClickListener;
        }
    }

    /**
     * Draws one goods card. payType starts as "1" until VipGoodsItemBinder sets it, and decides
     * whether grab goods show aliContinuePayPrice and continueTitle.
     */
    private static final class GoodsAdapter extends BaseQuickAdapter<VipGoodsInfo.Goods, BaseDataBindingHolder<ItemVipGoodsBinding>> {

        private String payType = "1";

        public GoodsAdapter(@org.jetbrains.annotations.Nullable List<VipGoodsInfo.Goods> data) {
            super(R.layout.item_vip_goods, data);
        }

        /**
         * Only the first card gets a left margin of SizeUtils.dp2px(7) and only the last a right margin of
         * SizeUtils.dp2px(7). The cast needs the root to sit in a RecyclerView.
         */
        @Override
        protected void convert(@NotNull BaseDataBindingHolder<ItemVipGoodsBinding> holder, VipGoodsInfo.Goods goods) {
            ItemVipGoodsBinding vipGoodsBinding = holder.getDataBinding();
            if (vipGoodsBinding == null || goods == null) {
                return;
            }
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) vipGoodsBinding.constraintRoot.getLayoutParams();
            if (getItemPosition(goods) == getData().size() - 1) {
                params.rightMargin = SizeUtils.dp2px(7);
            } else {
                params.rightMargin = SizeUtils.dp2px(0);
            }
            if (getItemPosition(goods) == 0) {
                params.leftMargin = SizeUtils.dp2px(7);
            } else {
                params.leftMargin = SizeUtils.dp2px(0);
            }

            // A counting goods gets a taller background (102 dp against 95 dp), a visible
            // detentionTip bubble and changed vertical biases for type, money and originalPrice.
            if (goods.deductionRemainSecond > 0) {
                vipGoodsBinding.background.getLayoutParams().height = SizeUtils.dp2px(102);
                vipGoodsBinding.bubbleTextView.setVisibility(View.VISIBLE);
                vipGoodsBinding.bubbleTextView.setText(goods.detentionTip);
                ((ConstraintLayout.LayoutParams) vipGoodsBinding.type.getLayoutParams()).verticalBias = 0.08f;
                ((ConstraintLayout.LayoutParams) vipGoodsBinding.money.getLayoutParams()).verticalBias = 0.6f;
                ((ConstraintLayout.LayoutParams) vipGoodsBinding.originalPrice.getLayoutParams()).verticalBias = 0.87f;
            } else {
                vipGoodsBinding.background.getLayoutParams().height = SizeUtils.dp2px(95);
                vipGoodsBinding.bubbleTextView.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) vipGoodsBinding.type.getLayoutParams()).verticalBias = 0.15f;
                ((ConstraintLayout.LayoutParams) vipGoodsBinding.money.getLayoutParams()).verticalBias = 0.5f;
                ((ConstraintLayout.LayoutParams) vipGoodsBinding.originalPrice.getLayoutParams()).verticalBias = 0.81f;
            }

            // Example: a grab goods under payType "1" shows "￥" + aliContinuePayPrice and the grab
            // icon; under "0", or for a normal goods, it shows "￥" + price.
            if (goods.isGrab() && payType.equals("1")) {
                vipGoodsBinding.grabIcon.setVisibility(View.VISIBLE);
                String priceText = "￥" + goods.aliContinuePayPrice;
                vipGoodsBinding.money.setText(priceText);
            } else {
                String priceText = "￥" + goods.price;
                vipGoodsBinding.money.setText(priceText);
                vipGoodsBinding.grabIcon.setVisibility(View.GONE);
            }
            vipGoodsBinding.shadowContainer.setDrawShadow(goods.isSelect);
            vipGoodsBinding.background.setSelected(goods.isSelect);
            vipGoodsBinding.originalPrice.setText(goods.originPrice);
            // The OR keeps the existing paint flags and adds strike-through; nothing here removes
            // the flag, so every card's originalPrice stays struck.
            vipGoodsBinding.originalPrice.setPaintFlags(vipGoodsBinding.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if (goods.isGrab() && !TextUtils.isEmpty(goods.continueTitle) && payType.equals("1")) {
                vipGoodsBinding.type.setText(goods.continueTitle);
            } else {
                vipGoodsBinding.type.setText(goods.goodsName);
            }

            // Counting goods show formatCountdown at 9 sp; otherwise a non-empty tip shows at 11
            // sp, or 9 sp when longer than 6 characters; no tip and no count hides the tag. A
            // 4-character tip gets 11 sp, an 8-character one 9 sp.
            if (TextUtils.isEmpty(goods.tip) && goods.deductionRemainSecond <= 0) {
                vipGoodsBinding.tag.setVisibility(View.GONE);
            } else if (goods.deductionRemainSecond > 0) {
                vipGoodsBinding.tag.setVisibility(View.VISIBLE);
                vipGoodsBinding.tag.setText(formatCountdown(goods.deductionRemainSecond));
                vipGoodsBinding.tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            } else {
                vipGoodsBinding.tag.setVisibility(View.VISIBLE);
                if (goods.tip.length() > 6) {
                    vipGoodsBinding.tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                } else {
                    vipGoodsBinding.tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                }
                vipGoodsBinding.tag.setText(goods.tip);
            }
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        /**
         * Splits whole seconds into hours, minutes and seconds. Example: 3725 gives 1 hour, a
         * remainder of 125, 2 minutes and 5 seconds, so "剩余01:02:05". %02d sets only a minimum
         * width, so 360000 gives "剩余100:00:00"; negative input returns an empty string.
         */
        public String formatCountdown(long time) {
            if (time < 0) {
                return "";
            }

            long hours = time / (60 * 60);

            long sub = time - hours * 60 * 60;
            long minutes = sub / 60;
            long seconds = sub - minutes * 60;

            return String.format("剩余%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Draws a VipPayInfo: type "0" marks the wx check, any other type the ali check, and the
     * subtotal shows goods.price in 0xfff67e27 at 17 dp. addChildClickViewIds registers both
     * toggles and the pay button for child clicks.
     */
    private static final class PayInfoBinder extends QuickViewBindingItemBinder<VipPayInfo, ItemVipPayBinding> {

        @NotNull
        @Override
        public ItemVipPayBinding onCreateViewBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent, int viewType) {
            return ItemVipPayBinding.inflate(inflater);
        }

        @Override
        public void convert(@NotNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipPayBinding> binderVBHolder, VipPayInfo data) {
            // The card is SizeUtils.dp2px(30) narrower than the screen.
            binderVBHolder.getViewBinding().cardRoot.getLayoutParams().width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            if (data.type.equals("0")) {
                binderVBHolder.getViewBinding().ivCheckWx.setSelected(true);
            } else {
                binderVBHolder.getViewBinding().ivCheckAli.setSelected(true);
            }
            SpanUtils.with(binderVBHolder.getViewBinding().tvMoney)
                    .append("小计:")
                    .append("¥" + data.goods.price)
                    .setForegroundColor(0xfff67e27)
                    .setFontSize(17, true)
                    .create();
            addChildClickViewIds(R.id.v_wx_click, R.id.v_ali_click, R.id.tv_pay_now);
        }
    }

    /**
     * Draws one image item by file name, sized to the screen width minus 20 dp.
     */
    private static final class ImageBinder extends QuickViewBindingItemBinder<String, ItemVipMultImageBinding> {

        @NotNull
        @Override
        public ItemVipMultImageBinding onCreateViewBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent, int viewType) {
            return ItemVipMultImageBinding.inflate(inflater);
        }

        @Override
        public void convert(@NotNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipMultImageBinding> binderVBHolder, String data) {
            // The cast expects singleImage to sit in a LinearLayout.
            ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) binderVBHolder.getViewBinding().singleImage.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
            binderVBHolder.getViewBinding().title.setText(ResourceUtils.getString(R.string.unlock_wechat_video_beauty));
            Glide.with(getContext()).load("http://images.example/img/" + data + "?timestamp=" + CommonUtils.getWeekStartMillis()).into(binderVBHolder.getViewBinding().singleImage);
        }
    }

    /**
     * A title plus a horizontal PicAdapter strip over data.picIds, with a new adapter on every
     * bind.
     */
    private static final class MultRvItemBinder extends QuickViewBindingItemBinder<VipMultRvItemInfo, ItemVipMultRvBinding> {

        @NotNull
        @Override
        public ItemVipMultRvBinding onCreateViewBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent, int viewType) {
            return ItemVipMultRvBinding.inflate(inflater);
        }

        @Override
        public void convert(@NotNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipMultRvBinding> binderVBHolder, VipMultRvItemInfo data) {
            binderVBHolder.getViewBinding().title.setText(data.title);
            binderVBHolder.getViewBinding().list.setNestedScrollingEnabled(false);
            binderVBHolder.getViewBinding().list.getLayoutParams().width = ScreenUtils.getScreenWidth();
            binderVBHolder.getViewBinding().list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            PicAdapter picAdapter = new PicAdapter(R.layout.item_image, data.picIds);
            binderVBHolder.getViewBinding().list.setAdapter(picAdapter);
        }
    }

    /**
     * Loads each image from a URL built from the file name and CommonUtils.getWeekStartMillis as a
     * timestamp query, so a new value gives a new URL and Glide a new cache entry.
     */
    private static final class PicAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemImageBinding>> {

        public PicAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseDataBindingHolder<ItemImageBinding> holder, String path) {
            ItemImageBinding b = holder.getDataBinding();
            if (b == null) {
                return;
            }
            // A null or empty path hides the image instead of loading it.
            if (TextUtils.isEmpty(path)) {
                b.imageView.setVisibility(View.GONE);
            } else {
                b.imageView.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load("http://images.example/img/" + path + "?timestamp=" + CommonUtils.getWeekStartMillis()).into(b.imageView);
                // The cast expects imageView to sit in a FrameLayout.
                ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) b.imageView.getLayoutParams();
                // Only the last image gets a right margin of SizeUtils.dp2px(16).
                if (getItemPosition(path) == getData().size() - 1) {
                    params.rightMargin = SizeUtils.dp2px(16);
                } else {
                    params.rightMargin = SizeUtils.dp2px(0);
                }
            }
        }
    }

    /**
     * A vertical EvaluateAdapter list under the R.string.ask_everyone title, full screen width.
     */
    private static final class EvaluateBinder extends QuickViewBindingItemBinder<EvaluateList, ItemVipMultRvBinding> {

        @NonNull
        @Override
        public ItemVipMultRvBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return ItemVipMultRvBinding.inflate(inflater);
        }

        @Override
        public void convert(@NonNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipMultRvBinding> binderVBHolder, EvaluateList evaluateList) {
            EvaluateAdapter evaluateAdapter = new EvaluateAdapter(evaluateList.items);
            binderVBHolder.getViewBinding().title.setText(R.string.ask_everyone);
            binderVBHolder.getViewBinding().list.getLayoutParams().width = ScreenUtils.getScreenWidth();
            binderVBHolder.getViewBinding().list.setNestedScrollingEnabled(false);
            binderVBHolder.getViewBinding().list.setAdapter(evaluateAdapter);
            binderVBHolder.getViewBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * Fills icon, question, user and answer; the divider line hides only on the last entry, so
     * three entries show two lines.
     */
    private static final class EvaluateAdapter extends BaseQuickAdapter<EvaluateList.EvaluateItem, BaseDataBindingHolder<ItemVipEvaluateBinding>> {

        public EvaluateAdapter(List<EvaluateList.EvaluateItem> data) {
            super(R.layout.item_vip_evaluate, data);
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<ItemVipEvaluateBinding> holder, EvaluateList.EvaluateItem evaluateBean) {
            ItemVipEvaluateBinding b = holder.getDataBinding();
            if (b == null) {
                return;
            }
            if (evaluateBean == null) {
                return;
            }
            b.userIcon.setImageResource(evaluateBean.userIcon);
            b.questionTitle.setText(evaluateBean.question);
            b.userName.setText(evaluateBean.userName);
            b.answer.setText(evaluateBean.answer);

            if (getItemPosition(evaluateBean) == getData().size() - 1) {
                b.line.setVisibility(View.GONE);
            } else {
                b.line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wrapper whose class selects EvaluateBinder in binderAdapter.
     */
    private static final class EvaluateList {

        public List<EvaluateItem> items;

        private static final class EvaluateItem {

            public int userIcon;

            public String userName;

            public String question;

            public String answer;

            /**
             * Parameter order is icon, question, user name, answer; buildQuestionList passes its
             * values in that order.
             */
            public EvaluateItem(int userIcon, String question, String userName, String answer) {
                this.question = question;
                this.userIcon = userIcon;
                this.userName = userName;
                this.answer = answer;
            }
        }
    }

    private static final class PrivilegeNewBinder extends QuickViewBindingItemBinder<PrivilegeList, ItemVipPrivilegeNewBinding> {

        @NonNull
        @Override
        public ItemVipPrivilegeNewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return ItemVipPrivilegeNewBinding.inflate(inflater);
        }

        @Override
        public void convert(@NonNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipPrivilegeNewBinding> binderVBHolder, PrivilegeList vipPrivilege) {
            binderVBHolder.getViewBinding().clRoot.getLayoutParams().width = ScreenUtils.getScreenWidth();
            binderVBHolder.getViewBinding().tvTitle.setText("会员特权");
        }
    }

    /**
     * A two-column GridLayoutManager over the privilege items with a fixed title.
     */
    private static final class PrivilegeMultBinder extends QuickViewBindingItemBinder<PrivilegeList, ItemVipMultRvBinding> {

        @NonNull
        @Override
        public ItemVipMultRvBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return ItemVipMultRvBinding.inflate(inflater);
        }

        @Override
        public void convert(@NonNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipMultRvBinding> binderVBHolder, PrivilegeList vipPrivilege) {
            binderVBHolder.getViewBinding().list.getLayoutParams().width = ScreenUtils.getScreenWidth();
            binderVBHolder.getViewBinding().list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binderVBHolder.getViewBinding().list.setNestedScrollingEnabled(false);
            PrivilegeAdapter adapter = new PrivilegeAdapter(vipPrivilege.items);
            binderVBHolder.getViewBinding().list.setAdapter(adapter);
            binderVBHolder.getViewBinding().title.setText("会员特权");
        }
    }

    private static final class PrivilegeAdapter extends BaseQuickAdapter<PrivilegeList.PrivilegeItem, BaseDataBindingHolder<ItemVipPrivilegeBinding>> {

        public PrivilegeAdapter(@Nullable List<PrivilegeList.PrivilegeItem> data) {
            super(R.layout.item_vip_privilege, data);
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<ItemVipPrivilegeBinding> holder, PrivilegeList.PrivilegeItem privilegeItem) {
            ItemVipPrivilegeBinding b = holder.getDataBinding();
            if (b == null) {
                return;
            }
            // Example on a 1080 px wide screen where SizeUtils.dp2px(48) is 144 px: each item is
            // (1080 - 144) / 2 = 468 px wide. Indexes 0 and 2 get the dp2px(16) left margin and
            // indexes 1 and 3 the dp2px(8) one; indexes 0 and 1 get the dp2px(20) bottom margin
            // and the second row none.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) b.getRoot().getLayoutParams();
            // Two items per row: each takes half of the screen width minus SizeUtils.dp2px(48).
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48)) / 2;
            // When getItemPosition(...) + 1 is even the left margin is SizeUtils.dp2px(8), otherwise SizeUtils.dp2px(16). Only values
            // of 1 and 2 get the SizeUtils.dp2px(20) bottom margin.
            if ((getItemPosition(privilegeItem) + 1) % 2 == 0) {
                params.leftMargin = SizeUtils.dp2px(8);
            } else {
                params.leftMargin = SizeUtils.dp2px(16);
            }
            if (getItemPosition(privilegeItem) + 1 > 2) {
                params.bottomMargin = SizeUtils.dp2px(0);
            } else {
                params.bottomMargin = SizeUtils.dp2px(20);
            }
            b.ivIcon.setImageResource(privilegeItem.iconRes);
            b.tvTitle.setText(privilegeItem.title);
            b.tvDesc.setText(privilegeItem.desc);
        }
    }

    /**
     * Wrapper whose class selects PrivilegeMultBinder; the outer class reads items directly.
     */
    private static final class PrivilegeList {

        private List<PrivilegeItem> items;

        private static final class PrivilegeItem {

            public int iconRes;

            public String title;

            public String desc;

            public PrivilegeItem(int iconRes, String title, String desc) {
                this.iconRes = iconRes;
                this.title = title;
                this.desc = desc;
            }
        }
    }

    /**
     * Draws the account header as a list item. Name and member state come from AppDataManager, not
     * from the bound item, which only gates the bind: a null item draws nothing. Members get the
     * new VIP icon, the crown and a formatted expiry; non-members and logged-out users look as in
     * refreshUserView.
     */
    private static final class UserInfoBinder extends QuickViewBindingItemBinder<UserInfo, ItemVipUserBinding> {
        @NonNull
        @Override
        public ItemVipUserBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return ItemVipUserBinding.inflate(inflater);
        }

        @Override
        public void convert(@NonNull QuickViewBindingItemBinder.BinderVBHolder<ItemVipUserBinding> holder, UserInfo userInfo) {
            ItemVipUserBinding b = holder.getViewBinding();
            if (userInfo == null) {
                return;
            }
            // Not logged in shows the logged-out header and, when getContext() is a VipActivity, starts a
            // visitor login.
            if (AgreementStore.isLogin()) {
                UserInfo u = AppDataManager.getInstance().getUserInfo();
                b.tvName.setText(u.getShowName());
                if (AppDataManager.getInstance().isVip()) {
                    b.ivVip.setVisibility(View.VISIBLE);
                    b.ivVipCrown.setVisibility(View.VISIBLE);
                    b.ivVip.setImageResource(R.mipmap.ic_home_vip_new);
                    b.tvVipDateTitle.setVisibility(View.VISIBLE);
                    // The expiry is formatted with the pattern yyyy年MM月dd日 and prefixed with two
                    // spaces.
                    String vipExpire = "  " + TimeUtils.millis2String(AppDataManager.getInstance().getVipExpireTime(), "yyyy年MM月dd日");
                    b.tvVipDate.setText(vipExpire);
                    b.ivAvatar.setImageResource(R.mipmap.ic_main_av_vip);
                } else {
                    b.tvVipDate.setVisibility(View.GONE);
                    b.ivVip.setVisibility(View.GONE);
                    b.ivVipCrown.setVisibility(View.GONE);
                    b.tvVipDateTitle.setText(ResourceUtils.getString(R.string.you_not_vip));
                    b.ivAvatar.setImageResource(R.mipmap.ic_avatar_login);
                }
            } else {
                b.ivVip.setVisibility(View.GONE);
                b.ivVipCrown.setVisibility(View.GONE);
                b.tvName.setText(R.string.currently_not_logged_in_account);
                b.tvVipDateTitle.setVisibility(View.VISIBLE);
                b.tvVipDateTitle.setText(R.string.click_login);
                b.tvVipDate.setVisibility(View.GONE);
                b.ivAvatar.setImageResource(R.mipmap.ic_avatar_logout);
                if (getContext() instanceof VipActivity) {
                    ((VipActivity) getContext()).checkLogin(null);
                }
            }
        }
    }
}
