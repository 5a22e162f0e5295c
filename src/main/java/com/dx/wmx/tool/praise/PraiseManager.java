package com.dx.wmx.tool.praise;

import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.PraiseGoodsInfo;
import com.dx.wmx.data.bean.PraiseInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.VipHttp;
import com.google.gson.Gson;

import app.core.AgreementStore;

/**
 * The good-review (praise) task of the signed-in user. refresh counts the day's app start in the
 * user's PraiseInfo and fetches the task from the backend: the stored user then carries its
 * finished-task count and cash figures, and getPraiseGoodsInfo the task with its goods.
 */
public class PraiseManager {

    private static final String PRAISE_INFO = "praise_info_";
    private static final PraiseManager INSTANCE = new PraiseManager();

    private PraiseGoodsInfo praiseGoodsInfo;

    public static PraiseManager getInstance() {
        return INSTANCE;
    }

    /** The task as last fetched, or null. */
    public PraiseGoodsInfo getPraiseGoodsInfo() {
        return praiseGoodsInfo;
    }

    /** The stored counters of the user (a new one counts today as its first start). */
    public PraiseInfo getPraiseInfo(int userId) {
        String json = AgreementStore.getStorage().getString(PRAISE_INFO + userId, null);
        return json == null ? new PraiseInfo(userId) : new Gson().fromJson(json, PraiseInfo.class);
    }

    public void refresh() {
        if (!AgreementStore.isLoggedIn()) {
            return;
        }
        UserInfo user = AppDataManager.getInstance().getUserInfo();
        PraiseInfo info = getPraiseInfo(user.userId);
        info.addSetUpTime();
        AgreementStore.getStorage().putString(PRAISE_INFO + user.userId, new Gson().toJson(info));
        VipHttp.getPraiseTask(new ApiCallback<PraiseGoodsInfo>() {
            @Override
            public void onSuccess(PraiseGoodsInfo data) {
                praiseGoodsInfo = data;
                UserInfo stored = AgreementStore.getUserInfo();
                if (stored != null && stored.userId == user.userId) {
                    stored.finishTaskCount = data.finishTaskCount;
                    stored.returnCash = data.returnCash;
                    stored.isCurDayWithdraw = data.isCurDayWithdraw;
                    stored.curYearTotalWithdraw = data.curYearTotalWithdraw;
                    AppDataManager.getInstance().saveUserInfo(stored);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** Another user may have signed in: drop the last user's task and fetch this one's. */
    public void onLoginSuccess() {
        praiseGoodsInfo = null;
        refresh();
    }
}
