/*
 * Home screen of the app. initView binds the layout, and initData starts a looping intro video and
 * then runs the virtual-environment setup in the background. When that setup succeeds,
 * onInitSuccess fetches remote config and either starts the keep-alive timer or loads login info;
 * a successful config fetch then leads through logDeviceInfo to a single update check. Button taps
 * return early when ClickUtils rejects the click, otherwise record an analytics event and open
 * other screens, some only after askPermission grants the camera. String events from EventBus and
 * the heartbeat sent in onResume keep the user state current, and two back presses within three
 * seconds end the process.
 */
package com.dx.wmx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.data.bean.ConfigInfo;
import com.dx.wmx.data.bean.HeartInfo;
import com.dx.wmx.data.bean.LoginInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.data.bean.VersionInfo;
import com.dx.wmx.data.KeepAliveTimer;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.databinding.ActivityMainLayoutBinding;
import com.dx.wmx.dialog.GuideVipDialog;
import com.dx.wmx.dialog.RefusePermissionDialog;
import com.dx.wmx.dialog.UpdateDialog;
import com.dx.wmx.dialog.CommonDialog;
import com.dx.wmx.dialog.HomeDialog;
import com.dx.wmx.http.LoginHttp;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.WxHttpClient;
import com.dx.wmx.http.HeartBeatHttp;
import com.dx.wmx.relate.InstallManager;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.common.FileUtils;
import com.dx.wmx.tool.common.ImageFiles;
import com.dx.wmx.tool.common.ClickUtils;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.consts.AppConsts;
import com.dx.wmx.tool.login.LoginManager;
import com.dx.wmx.tool.login.LocalPhoneLoginManager;
import com.dx.wmx.tool.luncher.LunchWXManager;
import com.midebex.pretty.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ScreenUtils;
import app.core.AgreementStore;
import app.core.Analytics;
import app.core.ResourceUtils;
import core.DeviceInfoUtils;
import app.core.DialogCallback;

public class MainActivity extends BasePermissionActivity {

    public static final String SELECT_DATA_KEY = "select_data_key";
    /**
     * onActivityResult accepts this result code in addition to RESULT_OK.
     */
    public static final int RESULT_CODE_CUSTOM = 512;

    /**
     * 申请权限的list集合
     */
    private List<String> pendingPermissions;

    /**
     * 权限对话框index下标,遍历
     */
    private int permissionIndex = -1;

    /**
     * Assigned in initView; every method that touches views relies on initView having run first.
     */
    private ActivityMainLayoutBinding binding;
    private GuideVipDialog loadingDialog;
    /**
     * Counts calls to checkVersionUpdate, which returns at once when this is above zero, so the
     * update prompt is considered at most once per activity instance.
     */
    private int versionCheckCount = 0;
    /**
     * Created in initData and used only by onWeChatClick.
     */
    private LunchWXManager wxLauncher;

    /**
     * Incremented at the start of each fetchConfig call, before the request, so the failure
     * handler sees the number of attempts made.
     */
    int configRetryCount;
    /**
     * Makes at most two requests. The first call sets the count to 1, and a failure then retries
     * after 2000 ms. The retry sets it to 2, so a second failure stops retrying and only
     * initialises InstallManager.
     */
    private void fetchConfig() {
        configRetryCount++;
        WxHttpClient.getConfig(new ApiCallback<ConfigInfo>() {
            @Override
            public void onFailure(int errno, String msg) {
                if (configRetryCount < 2) {
                    BackgroundExecutor.postDelayed(2000L, () -> {
                        MainActivity.this.fetchConfig();
                    });
                } else {
                    InstallManager.getInstance().init(getApplicationContext());
                }
            }

            @Override
            public void onSuccess(ConfigInfo data) {
                // The download URL is stored only when present and non-empty; otherwise the stored
                // value is left as it was.
                if (data != null
                        && data.WXInfo != null
                        && !TextUtils.isEmpty(data.WXInfo.downUrl)
                ) {
                    AgreementStore.setWxDownloadUrl(data.WXInfo.downUrl);
                }
                InstallManager.getInstance().init(getApplicationContext());
                AppDataManager.getInstance().setVersionInfo(data.updateInfo);
                // applyCheckInfo and logDeviceInfo run only on success, and logDeviceInfo leads to
                // checkVersionUpdate, so no update prompt appears when both attempts fail.
                applyCheckInfo(data.check_info);
                logDeviceInfo();
            }
        });
    }


    @Override
    protected void initData() {
        // The video starts first. initPermissionList only fills the queue; initData does not walk
        // it and starts the virtual setup directly.
        setupVideoView();
        initPermissionList();
        initVirtualCoreAsync();
        Analytics.onEvent("100200", "展现_首页");
        String[] deviceInfo = DeviceInfoUtils.getIds(this);
        // Writes the device id and IMEI pair to log.txt under ROOT_PATH; logDeviceInfo writes the
        // same line again after a successful config fetch.
        FileUtils.writeText(AppConsts.ROOT_PATH + "log.txt", "deviceId:" + deviceInfo[0] + ",Imei:" + deviceInfo[1], false);
        wxLauncher = new LunchWXManager(this);
        // The VIP launch event is sent only for users who are both logged in and VIP.
        if (isLoggedIn()) {
            if (AppDataManager.getInstance().isVip()) {
                Analytics.onEvent("10002", "会员用户启动APP");
            }
        }
        com.dx.wmx.tool.praise.PraiseManager.getInstance().refresh();
        LocalPhoneLoginManager.getInstance().init();
        checkNotifyDialog();
        com.dx.wmx.worker.WorkerManager.getInstance().start();
    }

    /**
     * 调试效果
     */
    private void onDebugEffectClick(View v) {
        // Returns early when ClickUtils rejects the click, so the analytics event and the action
        // below are skipped.
        if (!ClickUtils.isValidClick()) return;
        Analytics.onEvent("100201", "首页_点击【调试效果】");
        // Continues through the camera permission to BeautyTestActivity, the same path as
        // onVideoTipClick.
        requestCameraForBeautyTest();
    }

    /**
     * 消息设置
     */
    private void onMessageSettingClick(View v) {
        if (!ClickUtils.isValidClick()) return;
        Analytics.onEvent("100209", "首页_点击【消息设置】");
        openPermissionSet();
    }

    /**
     * 个人中心
     */
    private void onPersonCentreClick(View v) {
        if (!ClickUtils.isValidClick()) return;
        Analytics.onEvent("100205", "首页_点击【个人中心】");
        openPersonCentre();
    }

    /**
     * 常见问题
     */
    private static void onCommonProblemClick(View v) {
        if (!ClickUtils.isValidClick()) return;
        Analytics.onEvent("100206", "首页_点击【常见问题】");
        // Static because it reads no instance state; the page address comes from a string
        // resource.
        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.common_problem));
    }

    /**
     * 进入首页宣传视频，点击试一试
     */
    private void onVideoTipClick(View v) {
        if (!ClickUtils.isValidClick()) return;
        Analytics.onEvent("100208", "首页_视频处点击尝试");
        requestCameraForBeautyTest();
    }

    /**
     * 美颜相机
     */
    private void onBeautyCameraClick(View v) {
        // Unlike the other handlers, it has no click check and no analytics event.
        askPermission("android.permission.CAMERA", granted -> onBeautyCameraPermissionResult(granted));
    }

    private void onBeautyCameraPermissionResult(Boolean granted) {
        // A denied permission does nothing further.
        if (granted) {
            startActivity(new Intent(this, BeautyCameraActivity.class));
        }
    }

    /**
     * 初始化虚拟空间
     */
    private static void initVirtualEnvironment() {
        // Runs on the background task started by initVirtualCoreAsync, so any exception thrown
        // here is delivered to onInitError rather than crashing the caller.
        AppConsts.initPaths();
        if (!com.lody.virtual.client.core.VirtualCore.get().Z())
            com.lody.virtual.client.core.VirtualCore.get().K0();
    }

    /**
     * Any setup failure closes the home screen.
     */
    private void onInitError(Throwable throwable) {
    // 初始化失败，关闭页面
        MainActivity.this.finish();
    }

    /**
     * Called only after the background setup succeeds, so config and login requests start after
     * the virtual environment is ready.
     */
    private void onInitSuccess(Void unused) {
    // VirtualCore初始化完成，这里可以进行正常的操作了。
        fetchConfig();
        // Logged-in users get the keep-alive timer; others fetch login info, whose success may
        // show the discount dialog.
        if(isLoggedIn()){
            KeepAliveTimer.getInstance().start();
        }else{
            loadLoginInfo();
        }
    }

    /**
     * 设置循环播放
     */
    private static void startVideoPlayback(MediaPlayer mp) {
        // Called from the video's OnPreparedListener; looping makes the clip restart on its own
        // once it is prepared.
        mp.start();
        mp.setLooping(true);
    }

    private void resetState() {
    }

    private void loadLoginInfo() {
        LoginHttp.getLoginInfo(new ApiCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                // This flag blocks a second show from this path only; the refresh_User event calls
                // showHomeDialog without checking it.
                if (!homeDialogShown) {
                    showHomeDialog();
                }
            }

            @Override
            public void onFailure(int errno, String msg) {

            }
        });
    }

    /**
     * Set only after the dialog has actually been shown.
     */
    private boolean homeDialogShown;
    private void showHomeDialog() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        // The expiry is compared with System.currentTimeMillis, so it is in milliseconds and
        // 4,320,000 equals 72 minutes. A VIP whose expiry is 72 minutes or more away never sees
        // the dialog.
        if (userInfo.isVip && userInfo.vipExpireTime - System.currentTimeMillis() >= 4320000L) {
            return;
        }
        // The limit check and addShowCount below share the key showHomeDialog, so every show
        // counts toward the limit of 3 passed here.
        if (!CommonUtils.isWithinShowLimit("showHomeDialog", 3)) {
            return;
        }
        HomeDialog homeDialog = new HomeDialog(this);
        homeDialog.setCallback(new DialogCallback<HomeDialog>() {
            @Override
            public void onClick(View v, int position, HomeDialog dialog) {
                // Only position 1 is handled; any other position leaves the dialog open and
                // records nothing.
                if (position == 1) {
                    dialog.dismiss();
                    Analytics.onEvent("100809", "首页-折扣弹窗点击");
                    openVipPage();
                }
            }
        });
        homeDialog.show();
        Analytics.onEvent("100814", "首页-折扣弹窗展示");
        homeDialogShown = true;
        CommonUtils.addShowCount("showHomeDialog");
    }

    /**
     * Runs its task on its own thread once a second; view changes are handed to
     * BackgroundExecutor.post instead of being made on that thread.
     */
    private Timer detentionTimer;

    /**
     * 验证是否显示停留window
     */
    private void refreshDetentionUi() {
        // Hides the panel when there is no user or no remaining time. If the panel is still
        // visible after that, it returns, so a countdown already running is neither restarted nor
        // given a second timer.
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.extUserInfoVo == null || userInfo.extUserInfoVo.detentionRemainSecond <= 0)
                binding.clStay.setVisibility(View.GONE);
        } else
            binding.clStay.setVisibility(View.GONE);
        if (binding.clStay.getVisibility() == View.VISIBLE) return;
        // Any earlier timer is cancelled before a new one is made.
        if (detentionTimer != null)
            detentionTimer.cancel();
        if (userInfo != null) {
            if (userInfo.extUserInfoVo != null && userInfo.extUserInfoVo.detentionRemainSecond > 0) {
                binding.clStay.setVisibility(View.VISIBLE);
                detentionTimer = new Timer();
                detentionTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Each tick shows the value and then decrements it. Starting from 2, the
                        // first tick shows 2 and leaves 1, the second shows 1 and leaves 0, and
                        // the third cancels the timer and hides the panel.
                        if (userInfo.extUserInfoVo != null && userInfo.extUserInfoVo.detentionRemainSecond > 0) {
                            BackgroundExecutor.post(() -> {
                                binding.tvStayTime.setText(CommonUtils.formatDuration(userInfo.extUserInfoVo.detentionRemainSecond));
                            });
                        } else {
                            detentionTimer.cancel();
                            BackgroundExecutor.post(() -> {
                                binding.clStay.setVisibility(View.GONE);
                            });
                        }
                        // Decrements the remaining seconds on the userInfo object read at the
                        // start of this method. This runs on every tick, including the one that
                        // cancels the timer.
                        userInfo.extUserInfoVo.detentionRemainSecond--;
                    }
                }, 1000, 1000);
            }
            if (userInfo.detentionInfo != null && !TextUtils.isEmpty(userInfo.detentionInfo.home)) {
                String title = userInfo.detentionInfo.home;
                if (!TextUtils.isEmpty(title)) {
                    // Titles shorter than 5 characters are shown plain. For "ABCDEFG", "AB" stays
                    // plain, "CD" turns red, bold and 23 sp, and "EFG" stays plain.
                    if (title.length() < 5) {
                        binding.tvStayContent.setText(title);
                    } else {
                        String part1 = title.substring(0, 2);
                        String part2 = title.substring(2, 4);
                        String part3 = title.substring(4);

                        // SpanUtils.create replaces this text with the full styled string built
                        // below.
                        binding.tvStayContent.setText(part3);
                        SpanUtils.with(binding.tvStayContent)
                                .append(part1)
                                .append(part2)
                                .setForegroundColor(0xFFE54744)
                                .setBold()
                                .setFontSize(23, true)
                                .append(part3).create();
                    }
                }
            }
        }
    }

    /**
     * 弹出权限被拒绝的提示对话框，根据权限显示对应文案
     */
    private void showPermissionDialog(String permission) {
        // Maps known permissions to a short label for the dialog; any other permission is shown as
        // its raw name.
        String permissionTip = permission;
        switch (permission) {
            case "android.permission.READ_PHONE_STATE":
                permissionTip = "电话权限";
                break;
            case "android.permission.CAMERA":
                permissionTip = "相机权限";
                break;
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                permissionTip = "存储权限";
                break;
            default:
                break;
        }
        // Agreeing requests the same permission again without moving permissionIndex; refusing
        // moves on to the next entry.
        new RefusePermissionDialog(this, permissionTip, new RefusePermissionDialog.RefusePermissionCallback() {
            @Override
            public void onAgree() {
                //重新申请该权限
                requestPermission(permission);
            }

            @Override
            public void onRefuse() {
                //跳过，申请下一个权限
                requestNextPermission();
            }
        }).show();
    }

    /**
     * 需要申请的权限
     */
    private void initPermissionList() {
        // Holds a single entry, so requestNextPermission asks for one permission and then starts
        // the virtual setup.
        pendingPermissions = new ArrayList<>();
        pendingPermissions.add("android.permission.READ_PHONE_STATE");
    }

    /**
     * 申请下一个权限，全部申请完后初始化虚拟空间
     */
    private void requestNextPermission() {
        // permissionIndex starts at -1, so the first call requests index 0. With one entry, the
        // second call reaches index 1, which is past the end and starts initVirtualCoreAsync.
        permissionIndex++;
        if (permissionIndex > pendingPermissions.size() - 1) {
            initVirtualCoreAsync();
        } else {
            requestPermission(pendingPermissions.get(permissionIndex));
        }
    }

    /**
     * 申请权限
     */
    private void requestPermission(String permission) {
        // Records an analytics event for known permissions before the request; any other
        // permission is requested without one.
        switch (permission) {
            case "android.permission.READ_PHONE_STATE":
                Analytics.onEvent("100103", "展现_电话权限（识别码）_对话框");
                break;
            case "android.permission.CAMERA":
                Analytics.onEvent("100104", "展现_摄像头权限_对话框");
                break;
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                Analytics.onEvent("100106", "展现_存储权限_对话框");
                break;
        }
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permission, boolean never) {
                        // A permanent denial, or a denial with a non-empty list, advances the
                        // queue; a denial with an empty list and no permanent flag leaves the
                        // queue where it is.
                        if (never) {
                            //用户勾选了不再提示并拒绝授权
                            requestNextPermission();
                        } else if (!permission.isEmpty()) {
                            requestNextPermission();
                        }

                    }

                    @Override
                    public void onGranted(List<String> permission, boolean all) {
                        // Advances only when every requested permission was granted; a partial
                        // grant leaves the queue where it is.
                        if (all) {
                            //权限被授予
                            requestNextPermission();
                        }
                    }
                });
    }

    /**
     * 隐藏试用时间
     */
    private void dismissLaunchAd() {
        // Saves the flag as false so the trial time stays off, then hides the view.
        AgreementStore.setShowTrialTime(false);
        binding.tvTrialTime.setVisibility(View.GONE);
    }

    private void hideSplashIfNeeded() {
        // Relies on hasOverlayPermission from the base activity.
        if (!hasOverlayPermission()) {
            dismissLaunchAd();
        }
    }

    /**
     * The enabled flag is true only when the map has a key for this version name and its value
     * contains the channel name. A missing key or an empty value turns it off, and a null map
     * leaves the flag unchanged. For example, with value "a,b" and channel "b" it is enabled.
     */
    private void applyCheckInfo(Map<String, String> checkInfo) {
        if (checkInfo == null) return;
        String versionName = AppUtils.getAppVersionName();
        String channelName = BaseApp.getInstance().getChannel();
        if (checkInfo.containsKey(versionName)) {
            String allow = checkInfo.get(versionName);
            if (TextUtils.isEmpty(allow)) {
                BaseApp.getInstance().enabled = false;
            } else {
                BaseApp.getInstance().enabled = allow.contains(channelName);
            }
        } else {
            BaseApp.getInstance().enabled = false;
        }
    }

    private void addShortcut() {
        com.dx.wmx.tool.shortcut.ShortcutUtils.create(this);
    }

    /**
     * 只检查一次版本更新
     */
    private void checkVersionUpdate() {
        // Returns at once when a check has already run on this instance.
        if (versionCheckCount > 0) return;
        //默认检测一次
        VersionInfo versionInfo = AppDataManager.getInstance().getVersionInfo();
        // A missing VersionInfo or an isUpdate of 0 means no prompt.
        if (versionInfo != null && versionInfo.isUpdate != 0) {
            int localVersionCode = 0;
            try {
                localVersionCode = AppUtils.getAppVersionCode();
                // The server's versionCode is a string. For example, "12" against a local 11 shows
                // the dialog, while a non-numeric value throws NumberFormatException, which is
                // caught and printed.
                int version = Integer.parseInt(versionInfo.versionCode);
                if (version > localVersionCode) {
                    UpdateDialog updateDialog = new UpdateDialog(this, versionInfo);
                    updateDialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Incremented whether or not a dialog showed or parsing failed, so any later call does
        // nothing.
        versionCheckCount++;
    }

    private void openBeautyTestActivity() {
        // A device reporting zero cameras gets a toast instead of the test screen.
        if (Camera.getNumberOfCameras() <= 0) {
            ToastUtils.showShort("设备没有摄像头");
            return;
        }
        Intent intent = new Intent(this, BeautyTestActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a plain explicit intent and starts it from whatever context is passed in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }


    private static final int REQUEST_CODE_FALLBACK = 272;

    /**
     * Matched in onActivityResult to handle the picked image.
     */
    private static final int REQUEST_PICK_IMAGE = 257;

    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final long BACK_EXIT_INTERVAL = 3000L;

    /**
     * Zero means no back press has been recorded yet.
     */
    private long lastBackPressTime = 0;

    /**
     * 从相册选择图片
     */
    private void pickImage() {
        // Opens the system picker on external images; setDataAndType sets the same URI again
        // together with the image MIME type.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void openVipActivity() {
        Analytics.onEvent("100500", "展现_支付页->微信美颜");
        startActivity(new Intent(this, VipActivity.class));
    }

    private void openVipPage() {
        // Every VIP entry point goes through here, so the payment-page analytics event fires each
        // time.
        openVipActivity();
    }

    private void openPermissionSet() {
        PermissionSetActivity.start(this);
    }

    private void openPersonCentre() {
        PersonCentreActivity.start(this);
    }


    private void requestCameraForBeautyTest() {
        askPermission("android.permission.CAMERA", granted -> onCameraPermissionResult(granted));
    }

    /**
     * 检测是否是图片类型的文件
     *
     * @param path 文件路径
     * @return 是否为图片
     */
    private boolean isImagePath(String path) {

        // Checks only the file extension, ignoring case, so "IMG.JPG" passes while ".webp" or
        // ".gif" fail; the file's contents are not read.
        File file = new File(path);
        String fileName = file.getName().toLowerCase();
        return (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg"));
    }

    private void checkNotifyDialog() {
        // Only VIP users take part in the launch count and the notification prompt.
        if (!AppDataManager.getInstance().isVip()) {
            return;
        }
        // The launch count is read, incremented and saved before the notification check, so a VIP
        // launch counts even when notifications are already enabled.
        int showCount = AgreementStore.getLaunchCount();
        showCount += 1;
        AgreementStore.setLaunchCount(showCount);
        if (isNotificationEnabled()) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        long lastShowTimeStamp = AgreementStore.getNotifyDialogTime();
        // The difference is divided into whole days, so 3.9 days gives 3 and the prompt needs at
        // least 4 full days since it was last shown.
        long deltaDays = TimeUtils.getTimeSpan(timeStamp, lastShowTimeStamp, TimeConstants.DAY);
        // Needs at least the second counted launch as well as the day gap.
        if (showCount >= 2 && deltaDays > 3) {
            CommonDialog commonDialog = new CommonDialog(this)
                    .setTitle(ResourceUtils.getString(R.string.notify_dialog_title))
                    .setTip(ResourceUtils.getString(R.string.notify_dialog_tip))
                    .setContent(ResourceUtils.getString(R.string.notify_dialog_content))
                    .setCancelText(ResourceUtils.getString(R.string.notify_dialog_cancel))
                    .setConfirmText(ResourceUtils.getString(R.string.notify_dialog_confirm));
            commonDialog.setCallback((v, position, dialog) -> onNotifyDialogClick(v, position, dialog));
            // Shown after a 2000 ms delay; the time is saved in showNotifyDialog only when the
            // dialog actually shows.
            BackgroundExecutor.postDelayed(2000L, () -> MainActivity.showNotifyDialog(commonDialog));
        }
    }

    private void logDeviceInfo() {
        String[] deviceInfo = DeviceInfoUtils.getIds(this);
        FileUtils.writeText(
                AppConsts.ROOT_PATH + "log.txt",
                "deviceId:" + deviceInfo[0] + ",Imei:" + deviceInfo[1],
                false
        );

        // Runs only on the success path of fetchConfig.
        checkVersionUpdate();
    }

    /**
     * A press at 0 ms shows the toast. A second press at 2500 ms exits, while a second press at
     * 4000 ms counts as a new first press and shows the toast again.
     */
    private void handleBackPress() {
        if (lastBackPressTime == 0L) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出应用！");
        } else {
            long nowTimestamp = System.currentTimeMillis();
            long delta = nowTimestamp - lastBackPressTime;
            if (delta > BACK_EXIT_INTERVAL) {
                lastBackPressTime = nowTimestamp;
                ToastUtils.showShort("再按一次退出应用！");
            } else {
                finish();
                // finish alone would leave the process running; System.exit ends it.
                System.exit(0);
            }
        }
    }


    /**
     * Called from initData and again by requestNextPermission once the queue is exhausted, so the
     * setup can run more than once; failure goes to onInitError and success to onInitSuccess.
     */
    private void initVirtualCoreAsync() {
        BackgroundExecutor.defer()
                .when(() -> {
                    initVirtualEnvironment();
                }).fail(throwable -> onInitError(throwable)).done(res -> onInitSuccess(res));
    }

    private void setupVideoView() {
        String baseDirectory = PathUtils.getExternalAppCachePath();
        String videoDir = baseDirectory + "/video";
        String videoPath = baseDirectory + "/video/video.mp4";
        // The asset is copied only when the file is missing and the directory exists or can be
        // created, so later launches reuse the copy.
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(videoPath) && com.blankj.utilcode.util.FileUtils.createOrExistsDir(videoDir)) {
            com.blankj.utilcode.util.ResourceUtils.copyFileFromAssets("video.mp4", videoPath);
        }
        // Height follows a 304:454 aspect ratio of the screen width; for example, a 1080 px width
        // gives 723 px after truncation.
        binding.video.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 304 / 454.0f);
        binding.video.setVideoPath(videoPath);
        binding.video.start();
        // The listener is set after start, and startVideoPlayback turns on looping once the player
        // is prepared.
        binding.video.setOnPreparedListener(mediaPlayer -> startVideoPlayback(mediaPlayer));
    }

    private void onNotifyDialogClick(View v, int position, CommonDialog dialog) {
        // Position 1 opens notification settings and then dismisses, position 0 only dismisses,
        // and any other position is ignored.
        switch (position) {
            case 1: {
                openNotificationSettings();
                dialog.dismiss();
            }
            break;
            case 0: {
                dialog.dismiss();
            }
            break;
        }
    }

    private static void showNotifyDialog(CommonDialog commonDialog) {
        // The show time is saved here, the moment the dialog appears, and checkNotifyDialog reads
        // it to enforce the gap of at least 4 whole days.
        commonDialog.show();
        AgreementStore.setNotifyDialogTime(System.currentTimeMillis());
    }

    private void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            openBeautyTestActivity();
        }
    }

    private void onWeChatClick(View v) {
        if (!ClickUtils.isValidClick()) return;
        Analytics.onEvent("100202", "首页_点击【启动微信】");
        wxLauncher.launchWeChat();
    }

    private void onBuyVipClick(View v) {
        if (!ClickUtils.isValidClick()) return;
        Analytics.onEvent("100203", "首页_点击【购买会员】");
        openVipPage();
    }

    @Override
    protected void initView() {
        // The layout is inflated through view binding, and binding is assigned here before any
        // view is touched.
        binding = ActivityMainLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initListener() {
        binding.ivSetupWx.setOnClickListener(v -> onWeChatClick(v));
        binding.clGetVip.setOnClickListener(v -> onBuyVipClick(v));
        binding.clPrefabset.setOnClickListener(v -> onDebugEffectClick(v));
        binding.clPermissionSet.setOnClickListener(v -> onMessageSettingClick(v));
        binding.clPersonCenter.setOnClickListener(v -> onPersonCentreClick(v));
        binding.clFeedback.setOnClickListener(v -> onCommonProblemClick(v));
        binding.ivTry.setOnClickListener(v -> onVideoTipClick(v));
        binding.clBeautyCamera.setOnClickListener(v -> onBeautyCameraClick(v));
        // Tapping the stay panel leads to the VIP page.
        binding.clStay.setOnClickListener(v -> onDetentionClick(v));
    }

    /**
     * 点击停留页面
     */
    private void onDetentionClick(View v){
    if (!ClickUtils.isValidClick()) return;
        openVipPage();
    }

    @Override
    protected int getLayoutId() {
        // initView inflates through view binding and does not read this value.
        return R.layout.activity_main_layout;
    }

    @Override
    protected void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).init();
        // Stretches the bottom background to the full screen width.
        binding.ivBottomBg.getLayoutParams().width = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK or RESULT_CODE_CUSTOM is ignored, as is any request code
        // other than REQUEST_PICK_IMAGE.
        if (resultCode != Activity.RESULT_OK && resultCode != RESULT_CODE_CUSTOM) return;
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data == null) return;
            // Only validation follows: a missing file or a non-image extension gets a toast, and a
            // valid image triggers nothing more here.
            String selectImagePath = ImageFiles.getPath(this, data.getData());
            File selectImageFile = new File(selectImagePath);
            if (!selectImageFile.exists()) {
                ToastUtils.showShort("图片不存在");
                return;
            }
            if (!isImagePath(selectImagePath)) {
                Toast.makeText(this, "请选择图片文件", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what initData set up through LocalPhoneLoginManager.init.
        LocalPhoneLoginManager.getInstance().release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void refreshUserState() {
    }

    /**
     * 处理登录、会员等事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(final String event) {
        // The refresh_User branch calls showHomeDialog directly, skipping the homeDialogShown
        // flag; the show limit inside still applies.
        if (event.equals("go2Vip")) {
            openVipPage();
        } else if (event.equals("login_success")) {
            refreshUserState();
            //处理首页积分数据
            com.dx.wmx.tool.praise.PraiseManager.getInstance().refresh();
        } else if (event.equals("login_out")) {
            refreshUserState();
        } else if (event.equals("refresh_User")) {
            showHomeDialog();
            refreshUserState();

        } else if (event.equals("bind_phone_success")) {
            refreshUserState();
        }
    }

    /**
     * 处理快捷方式发来的权限提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyShortcutEvent(String event) {
        // Sticky, so an event posted before this subscriber registers is still delivered; it is
        // removed once handled, so a later home screen does not handle it again. replace removes
        // every "Short", not just the prefix. Any non-empty remainder is shown as a toast, even one
        // not matched below.
        if (event.startsWith("Short")) {
            EventBus.getDefault().removeStickyEvent(event);
            String shortCutName = event.replace("Short", "");
            switch (shortCutName) {
                case "需要存储权限":
                    askPermission(CommonUtils.getStoragePermission(), null);
                    break;
                case "需要悬浮窗权限":
                    // Uses the overlay request from the base activity.
                    requestOverlayPermission();
                    break;
            }
            if (!TextUtils.isEmpty(shortCutName)) {
                ToastUtils.showShort(shortCutName);
            }
        }
    }

    public void refreshShortcutState() {
        // On API 25 and below the icon is hidden, but its selected state and the text below are
        // still updated.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            binding.ivAddShortcut.setVisibility(View.GONE);
        }
        // The shortcut id joins a fixed prefix with the value returned by
        // com.lody.virtual.os.b.b().i(), and the icon and label follow whether that shortcut
        // exists.
        boolean isAdd = com.dx.wmx.tool.shortcut.ShortcutUtils.isShortcutExists("com.tencent.mm@SPLTMY" + com.lody.virtual.os.b.b().i());
        if (isAdd) {
            binding.ivAddShortcut.setSelected(true);
            binding.tvAddShortcut.setText(R.string.shortcut_added);
        } else {
            binding.ivAddShortcut.setSelected(false);
            binding.tvAddShortcut.setText(R.string.shortcut_not_add);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserState();
        refreshShortcutState();
        // The heartbeat is sent only for logged-in users. A 404 failure logs the user out, and any
        // other failure is ignored.
        if (isLoggedIn()) {
            HeartBeatHttp.sendHeartBeatWithCallback(new ApiCallback<HeartInfo>() {
                @Override
                public void onSuccess(HeartInfo data) {
                    refreshUserState();
                }

                @Override
                public void onFailure(int errno, String msg) {
                    if (errno == 404) {
                        LoginManager.getInstance().logout();
                    }
                }
            });
        }
    }
}
