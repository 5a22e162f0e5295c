/*
 * Loads one image from the launching Intent's Uri, renders it with beauty effects through a GL
 * renderer, lets the user place one sticker, and saves the result. The save button checks storage
 * permission and calls requestSave, which raises frameRequested and saving. The next
 * onRenderOutput hands that frame's texture to frameProcessor, whose callback onCaptureFrame
 * merges the sticker, writes into the public save folder and calls onSaved on the UI thread.
 * onSaved marks the button, and two seconds later the activity backs out, deleting the source file
 * only when the needDelete extra was true.
 */
package com.dx.wmx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.dx.wmx.data.bean.StickInfo;
import com.dx.wmx.databinding.ActivityBeautySaveBinding;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.StickerApi;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.common.ImageFiles;
import com.dx.wmx.tool.common.StoragePaths;
import com.dx.wmx.view.StickRecyclerView;
import com.faceunity.core.renderer.c;
import com.faceunity.core.utils.e;
import com.garreza.BeautyConfigObserver;
import com.midebex.beauty.ui.camera.ImageSticker;
import com.midebex.beauty.view.BeautySettingLayout;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.List;

import app.core.Analytics;
import app.core.BitmapCallback;
import app.core.BitmapComposer;
import com.blankj.utilcode.util.ScreenUtils;
import app.core.FrameProcessor;
import app.core.RenderListener;
import app.core.RenderOutput;
import app.core.StickerClickListener;

/** 图片美颜处理与保存 */
public class BeautySaveActivity extends BasePermissionActivity implements RenderListener {

    private ActivityBeautySaveBinding binding;

    private String picPath;
    /** GLSurfaceView 引用 */
    protected GLSurfaceView glView;
    /** FaceUnity 渲染器 */
    private c renderer;
    /** 纹理转位图 */
    private FrameProcessor frameProcessor;

    /**
     * True from requestSave until onCaptureFrame ends, which blocks a second capture in the
     * meantime.
     */
    private volatile boolean saving = false;
    /** 等待捕获下一帧标识 */
    private volatile boolean frameRequested = false;

    /**
     * Set from the is_from_camera and needDelete extras in initData.
     */
    boolean fromCamera = false;
    boolean needDelete = false;

    private boolean resumed = false;

    /** 帧截图回调 */
    private final BitmapCallback captureCallback = this::onCaptureFrame;

    private final float[] matrixBuffer = new float[150];

    // ── RenderListener 回调 ──

    @Override
    public void onRenderReady() {}

    @Override
    public void onSizeChanged(int viewWidth, int viewHeight) {}

    @Override
    public void onRenderStart() {
        // Registration follows the renderer's lifecycle, paired with unregister in onRenderStop,
        // using the same application context.
        BeautyConfigObserver.NOTIFIER.register(getApplicationContext());
    }

    @Override
    public void onRenderStop() {
        BeautyConfigObserver.NOTIFIER.unregister(getApplicationContext());
    }

    @Override
    public void onRenderInput(@Nullable com.faceunity.core.entity.d inputData) {
        if (inputData != null) {
            inputData.m(null);
        }
        if (inputData != null && inputData.h() != null) {
            inputData.h().q(false);
        }
    }

    @Override
    public void onRenderOutput(@NonNull RenderOutput outputData, @NonNull com.faceunity.core.entity.c frame) {
        // There is no superclass handling here; each output frame only goes to the capture check.
        onFrameRendered(outputData, frame.f());
    }

    private void onBackClick(View v){onBackPressed();}
    private void onSavePermission(Boolean ok) {
        if(ok) requestSave();
    }
    private void onSaveClick(View v) {
        String text = binding.saveController.getTakeBtn().getText().toString();
        // The button text doubles as a saved marker: once onSaved sets it, further taps do nothing
        // until the activity closes.
        if(!text.equals("保存成功")){
            Analytics.onEvent("101303","图片处理_点击保存");
            requestPermission(CommonUtils.getStoragePermission(),this::onSavePermission);
        }
    }

    private void onResumePermission(Boolean ok) {}

    private void finishDelayed() { onBackPressed(); }

    private void onSaved(String savePath) {
        ToastUtils.showShort("保存成功");
        sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath))));
        binding.saveController.getTakeBtn().setText("保存成功");
        // Two seconds after a save, the activity backs out through onBackPressed, so needDelete is
        // honored on this path too.
        BackgroundExecutor.postDelayed(2000L,this::finishDelayed);
    }

    /** 在渲染线程中截取当前帧 */
    private void onFrameRendered(RenderOutput outputData, float[] texMatrix) {
        // Frames without a usable texture are ignored and leave the request pending for a later
        // frame.
        if (outputData == null || outputData.getTexture() == null || outputData.getTexture().getTexId() <= 0) return;
        if (!frameRequested) return;
        // Cleared before capturing so one request yields exactly one frame.
        frameRequested = false;
        frameProcessor.capture(outputData.getTexture().getTexId(), texMatrix, e.b, outputData.getTexture().getWidth(), outputData.getTexture().getHeight());
    }

    private ImageSticker sticker;
    private void addStickerToView(String picPath) {
        Bitmap stickerBitmap = ImageUtils.getBitmap(picPath);
        if (stickerBitmap == null) {
            ToastUtils.showShort("贴纸未下载，请点击下载重试");
            return;
        }
        // Only one sticker at a time: a new pick replaces both the old view and the field.
        binding.flSticker.removeAllViews();
        int x = binding.flSticker.getWidth() / 2;
        int y = binding.flSticker.getHeight() / 2;
        sticker = new ImageSticker(this, stickerBitmap, x, y, null);
        sticker.setOnStickerClickListener(new StickerClickListener() {
            @Override public void onStickerClick(){}
            // Clearing the field makes onCaptureFrame skip composition.
            @Override public void onStickerDelete(ImageSticker imageSticker){sticker = null;}
            @Override public void onStickerMove(){}
            @Override public void onStickerRelease(){}
        });
        binding.flSticker.addView(sticker);
    }

    protected void onCaptureFrame(Bitmap bitmap) {
        int parentWidth = binding.flSticker.getWidth();
        int parentHeight = binding.flSticker.getHeight();
        // 合成贴纸
        if (sticker != null) {
            Bitmap stickerBitmap = sticker.getBitmap();
            // Copied so the scaling below does not change the sticker's on-screen matrix.
            Matrix stickerMatrix = new Matrix(sticker.getBitmapMatrix());
            // 按输出图与贴纸区域的宽度比缩放贴纸矩阵
            float scale = (float) bitmap.getWidth() / parentWidth;
            // Example: an output bitmap 1080 wide over a 540-wide sticker area gives scale 2, so a
            // sticker 100 px from the left lands 200 px from the left.
            stickerMatrix.postScale(scale, scale);
            bitmap = BitmapComposer.overlay(bitmap, stickerBitmap, stickerMatrix, 255, false);
        }
        // Written straight into the public save folder, unlike the camera screen, which writes to
        // its cache first.
        String path = ImageFiles.saveBitmap(bitmap, StoragePaths.SAVE_DIR,ImageFiles.createFileName());
        if (null != path) {
            runOnUiThread(() -> onSaved(path));
        }
        // Cleared even when path is null, so a failed write still allows another save.
        saving = false;
    }

    /** 请求截取下一帧并保存 */
    public void requestSave() {
        if (saving) return;
        frameRequested = true;
        saving = true;
    }

    @Override
    protected void initData() {
        // Must exist before a save request reaches onFrameRendered, which calls it without a null
        // check.
        frameProcessor = new FrameProcessor(captureCallback);
        Intent intent = getIntent();
        Uri path = intent.getData();
        // needDelete defaults to false, and the camera screen sends only is_from_camera, so its
        // gallery picks are not deleted.
        needDelete = intent.getBooleanExtra("needDelete",false);
        fromCamera = getIntent().getBooleanExtra("is_from_camera", false);
        if (path == null) {
            ToastUtils.showShort("图片地址有误，请检查后重试");
            finish();
        }else {
            File file = UriUtils.uri2File(path);
            picPath = file == null ? null : file.getAbsolutePath();
        }
        // The image is decoded only for its size and recycled right away; picPath itself is handed
        // to the renderer in initListener.
        Bitmap bitmap = ImageUtils.getBitmap(picPath);
        if(bitmap == null){
            finish();
            ToastUtils.showShort("获取图片出错，请重试");
            return;
        }
        int bitmapH = bitmap.getHeight();
        int bitmapW = bitmap.getWidth();
        bitmap.recycle();

        int targetW = ScreenUtils.getScreenWidth();
        // ratio is short side over long side, so 0 < ratio ≤ 1.
        float ratio;
        if(bitmapH > bitmapW){
            ratio =  (float) bitmapW / bitmapH;
        }else {
            ratio =  (float) bitmapH / bitmapW;
        }
        // Narrower than 9:16: width is derived from a 9:16 frame height. Example: screen 1080
        // gives h=1920; ratio=0.5 gives width 960.
        if(ratio < 0.5625f){
            ConstraintLayout.LayoutParams cvParams = (ConstraintLayout.LayoutParams) binding.flSticker.getLayoutParams();
            int h = (int) (targetW/0.5625f);
            // Only the width changes here; the height keeps its layout value.
            cvParams.width = (int) (h*ratio);
        }else {
            ConstraintLayout.LayoutParams cvParams = (ConstraintLayout.LayoutParams) binding.flSticker.getLayoutParams();
            // Otherwise full screen width. Example: a 4:3 photo (ratio=0.75) on a 1080 screen gives
            // 1080x1440.
            cvParams.width = targetW;
            cvParams.height = (int)(targetW/ratio);
        }


        // 美颜设置面板
        settingLayout = new BeautySettingLayout(this);
        // Panel 1 is the beauty settings at 190 dp, and panel 2 is the sticker list at 135 dp.
        binding.saveController.addPanelView(settingLayout, SizeUtils.dp2px(190f), 1, false);

        stickRecycler = new StickRecyclerView(this);
        stickRecycler.setStickCallback(this::addStickerToView);
        binding.saveController.addPanelView(stickRecycler, SizeUtils.dp2px(135f), 2, true);

        // 拉取贴纸列表
        StickerApi.fetchStickers(new ApiCallback<List<StickInfo>>(){
            // Filled asynchronously; on failure the sticker panel stays empty.
            @Override public void onSuccess(List<StickInfo> list){stickRecycler.setData(list);}
            @Override public void onFailure(int code, String msg) {}
        });

        Analytics.onEvent("101302","展现_图片处理");

    }

    private StickRecyclerView stickRecycler;
    private BeautySettingLayout settingLayout;


    @Override
    protected void initListener() {
        // Needs glView from initImmersionBar and picPath from initData; this activity is passed in
        // as the RenderListener that receives the callbacks above.
        renderer = new c(glView, picPath, this);
        binding.saveIvBack.setOnClickListener(this::onBackClick);
        binding.saveController.getTakeBtn().setOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .init();
        glView = binding.cameraView;
    }

    @Override
    public void onBackPressed() {
        // Every exit through back, including the delayed exit after saving, deletes the source
        // image only when needDelete was requested.
        if (!TextUtils.isEmpty(picPath) && needDelete) {
            FileUtils.delete(picPath);
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId(){return R.layout.activity_beauty_save;}

    @Override
    public void onDestroy() {
        // The renderer is created only in initListener, so it is null-checked here and in onPause
        // and onResume.
        if (renderer != null) renderer.b();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if(renderer != null)renderer.a();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Storage permission is requested on every resume, and the callback ignores the answer.
        requestPermission(CommonUtils.getStoragePermission(),this::onResumePermission);
        if(renderer != null)renderer.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        // Other methods read binding without null checks, so they rely on this having run.
        binding = ActivityBeautySaveBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }
}
