/*
 * Gives each subclass screen one AdPlayer, built in onCreate from the subclass's getAdPage and
 * getAdConfig, tagged with the runtime class's simple name. showAd plays it if it exists; the
 * player is released in finish, or in onDestroy when the activity is destroyed without finishing.
 * The player is created only after super.onCreate returns, so showAd called from BaseActivity's
 * hooks (initViews, loadData and the rest) finds it null and does nothing.
 */
package com.dx.wmx.activity;

import android.os.Bundle;

import app.core.AdPlayer;
import org.jetbrains.annotations.Nullable;

public abstract class BaseAdPlayActivity extends BasePermissionActivity {

    /**
     * getClass() is the runtime subclass, so the tag is that screen's simple class name.
     */
    private String pageTag = this.getClass().getSimpleName();

    private final int defaultTagId = 0;

    // 广告播放器
    private AdPlayer adPlayer;

    public BaseAdPlayActivity() {
    }

    private void initAdPlayer(){
        // getAdPage and getAdConfig are called here, after all BaseActivity hooks, so subclasses
        // may base them on state prepared in those hooks.
        adPlayer = new AdPlayer(this , getAdPage() ,pageTag, getAdConfig());
    }

    // 打开广告
    protected void showAd(int contextId){
        if (adPlayer != null) {
            adPlayer.show();
        }
    }

    // 返回广告配置
    public abstract AdPlayer.Config getAdConfig();

    // 返回当前页面的广告位
    public abstract String getAdPage();


    @Override
    public void finish() {
        super.finish();
        if (adPlayer != null) {
            adPlayer.release();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdPlayer();
    }

    @Override
    protected void onDestroy() {
        // finish() has released it already; a destroy without finish (recreation) releases it here.
        if (adPlayer != null && !isFinishing()) {
            adPlayer.release();
        }
        super.onDestroy();
    }

}
