/*
 * Runs a live beauty camera with an optional draggable sticker, turns a tapped frame into a saved
 * photo, and hands gallery picks to BeautySaveActivity. A tap on the take button only raises the
 * volatile capturePending and saving flags. The next rendered frame in onRenderOutput clears
 * capturePending and hands its texture to frameProcessor, whose callback reaches
 * saveCapturedBitmap. That method merges the sticker, writes a cache file and shows it through
 * showPreviewImage, which records picPath. Saving copies picPath into the public folder, and
 * resetPreview then deletes the cache copy and returns to shooting.
 */
package com.dx.wmx.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dx.wmx.data.bean.StickInfo;
import com.dx.wmx.databinding.ActivityBeautyCamereBinding;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.StickerApi;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.common.ImageFiles;
import com.dx.wmx.tool.common.StoragePaths;
import com.dx.wmx.tool.virtual.PermissionCallback;
import com.dx.wmx.view.StickRecyclerView;
import com.faceunity.core.utils.e;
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
import org.jetbrains.annotations.NotNull;
import app.core.RenderOutput;
import app.core.StickerClickListener;

/**
 * 美颜相机（贴纸 + 拍照保存）
 */
public class BeautyCameraActivity extends BeautyActivity {

    private static final int PREVIEW_WIDTH = 1920;
    private static final int PREVIEW_HEIGHT = 1080;

    /** 纹理转位图 */
    private FrameProcessor frameProcessor;

    /** 保存状态锁 */
    protected volatile boolean saving = false;
    /** 等待捕获下一帧标识 */
    protected volatile boolean capturePending = false;

    public static final String SELECT_DATA_KEY = "select_data_key";
    public static final int RESULT_RETURN_CODE = 512;

    private static final int REQUEST_PICK_IMAGE = 257;

    // 帧截图回调
    private final BitmapCallback captureCallback = this::onCaptureFrame;

    /** 请求截取下一帧 */
    private void requestCapture() {
        // saving stays true from the request until saveCapturedBitmap finishes, so taps in between
        // are ignored and only one frame is queued per photo.
        if (saving) return;
        capturePending = true;
        saving = true;
    }

    /** 是否为图片文件 */
    private boolean isImageFile(String path) {
        // Only the lower-cased file name is checked, not the content, so IMG_1.JPG passes while
        // a.gif or a name without an extension is rejected.
        String fileName = new File(path).getName().toLowerCase();
        return fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg");
    }

    /** 打开相册 */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /** 合成贴纸并保存到临时目录 */
    private void saveCapturedBitmap(Bitmap bitmap) {
        // 显示截取的画面
        Bitmap captured = bitmap;
        // captured keeps the frame without the sticker, because bitmap is reassigned to the merged
        // copy below.
        BackgroundExecutor.post(()->showCapturedImage(captured));
        // 合成贴纸
        if (sticker != null) {
            Bitmap stickerBitmap = sticker.getBitmap();
            // The matrix is copied so postScale below does not change the sticker's own on-screen
            // matrix.
            Matrix stickerMatrix = new Matrix(sticker.getBitmapMatrix());
            // 按 720 像素宽缩放贴纸矩阵
            float scale = (float) 720 / ScreenUtils.getScreenWidth();
            // Example: on a 1080-wide screen scale is 720/1080 ≈ 0.667, so a sticker placed 540 px
            // from the left edge lands 360 px from the left in the merged image.
            stickerMatrix.postScale(scale, scale);
            bitmap = BitmapComposer.overlay(bitmap, stickerBitmap, stickerMatrix, 255, false);
        }
        // 保存到临时目录
        String tempPath = PathUtils.getExternalAppCachePath() + "/take_pic";
        // The take_pic folder under the app's external cache holds the unsaved photo; it is
        // created on demand, and picPath later points into it.
        FileUtils.createOrExistsDir(tempPath);
        String path = ImageFiles.saveBitmap(bitmap, tempPath, ImageFiles.createFileName());
        // A null path means the write failed: no preview opens, but saving is still cleared below
        // so another tap can try again.
        if (null != path) {
            runOnUiThread(() -> onPictureSelected(path));
        }
        saving = false;
    }

    /** 返回拍照状态 */
    private void resetPreview() {
        // Reverses showPreviewImage by hiding the result overlay and showing the camera switch;
        // picPath keeps naming the deleted file until the next capture.
        binding.clPre.setVisibility(View.GONE);
        binding.cameraSwitch.setVisibility(View.VISIBLE);
        // 删除临时文件
        if(!TextUtils.isEmpty(picPath))
            FileUtils.delete(picPath);
    }

    /** 显示截取的画面 */
    private void showCapturedImage(Bitmap bitmap) {
        binding.ivPreview.setVisibility(View.VISIBLE);
        binding.ivPreview.setImageBitmap(bitmap);
    }

    private void onPictureSelected(String path) {
        showPreviewImage(path);
    }

    private static void onPreviewClick(View v) {}

    private static void onOverlayClick(View v) {}

    private void onTakeClick(View v) {
        requestCapture();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onResetClick(View v) {
        resetPreview();
    }

    private void onChooseClick(View v) {
        // Gallery access needs storage permission; if it is refused, nothing happens.
        requestPermission(CommonUtils.getStoragePermission(),new PermissionCallback<Boolean>(){
            @Override
            public void onResult(Boolean granted){
                if(granted) openGallery();
            }
        });
    }

    /**
     * Denied camera permission goes through onBackPressed, which only closes the result preview if
     * one is open, and leaves otherwise.
     */
    private void onCameraPermission(Boolean ok) { if(!ok) onBackPressed(); }
    private void onSaveClick(View v) {
        // The event is sent before the permission check, so it is counted even when saving is
        // refused.
        Analytics.onEvent("101301","美颜相机_点击保存");
        requestPermission(CommonUtils.getStoragePermission(),this::saveResult);
    }
    private void saveResult(Boolean ok) {
        if(!ok) return;
        // Decodes the cache file at picPath and writes a new copy into the public save folder, so
        // resetPreview can delete the cache file afterwards.
        String savePath = ImageFiles.saveBitmap(ImageUtils.getBitmap(picPath), StoragePaths.SAVE_DIR,ImageFiles.createFileName());
        if (!TextUtils.isEmpty(savePath)) {
            // The media scanner broadcast makes the new file visible to gallery apps.
            sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath))));
            ToastUtils.showShort("保存成功");
            // 等待短暂后返回拍照
            BackgroundExecutor.postDelayed(500L,()-> resetPreview());
        }
    }

    private void onFrameRendered(RenderOutput outputData, float[] texMatrix) {
        // Frames without a usable texture are skipped without consuming the request, so a pending
        // capture waits for the next valid frame.
        if (outputData == null || outputData.getTexture() == null || outputData.getTexture().getTexId() <= 0) return;
        if (!capturePending) return;
        // Cleared before capturing so only one frame is handed over per request, even while frames
        // keep arriving.
        capturePending = false;
        frameProcessor.capture(outputData.getTexture().getTexId(), texMatrix, e.b, outputData.getTexture().getWidth(), outputData.getTexture().getHeight());
    }

    private ImageSticker sticker;
    private StickRecyclerView stickRecycler;
    private void addStickerToView(String picPath) {
        // picPath here is the sticker image path from the sticker list, not the photo field of the
        // same name; a null bitmap means the file is not on disk yet.
        Bitmap stickerBitmap = ImageUtils.getBitmap(picPath);
        if (stickerBitmap == null) {
            ToastUtils.showShort("贴纸未下载，请点击下载重试");
            return;
        }
        // Only one sticker is kept: any previous sticker view is removed and the field is
        // replaced.
        binding.flSticker.removeAllViews();
        int parentWidth = binding.flSticker.getWidth();
        int parentHeight = binding.flSticker.getHeight();
        // Centered in the sticker area; before that area is laid out, its size is 0 and the
        // sticker starts at the top-left corner.
        int x = parentWidth / 2;
        int y = parentHeight / 2;
        sticker = new ImageSticker(this, stickerBitmap, x, y, null);
        sticker.setOnStickerClickListener(new StickerClickListener() {
            @Override
            public void onStickerClick() {

            }

            @Override
            public void onStickerDelete(ImageSticker imageSticker) {
                // Clearing the field makes saveCapturedBitmap skip composition once the user
                // deletes the sticker.
                sticker = null;
            }

            @Override
            public void onStickerMove() {

            }

            @Override
            public void onStickerRelease() {

            }
        });
        binding.flSticker.addView(sticker);
    }

    /** 显示拍照结果 */
    private void showPreviewImage(String path) {
        // Stored so saveResult can copy the file and resetPreview can delete it.
        picPath = path;
        binding.clPre.setVisibility(View.VISIBLE);
        Glide.with(this).load(path).into(binding.ivPre);
        binding.ivPreview.setVisibility(View.GONE);
        // Both handlers are reattached on every preview; onPreviewClick does nothing.
        binding.tvBeautyAgain.setOnClickListener(BeautyCameraActivity::onPreviewClick);
        binding.ivSavePic.setOnClickListener(this::onSaveClick);
        binding.cameraSwitch.setVisibility(View.GONE);
    }

    @Override
    public void onRenderOutput(@NotNull RenderOutput outputData, @NotNull com.faceunity.core.entity.c frameData) {
        super.onRenderOutput(outputData, frameData);
        // The base class handles the frame first; the capture check then reads the same output
        // texture.
        onFrameRendered(outputData, frameData.f());
    }

    protected void onDrawFrame(int texId, float[] mvpMatrix, float[] texMatrix, final int texWidth, final int texHeight) {
        if (!capturePending) return;
        capturePending = false;
    }

    private String picPath;
    @Override
    protected void initData() {
        // onFrameRendered calls this without a null check once a capture is pending.
        frameProcessor = new FrameProcessor(captureCallback);
        // 拍照按钮
        binding.beautyCameraController.getTakeBtn().setOnClickListener(this::onTakeClick);
        BeautySettingLayout beautySettingLayout = new BeautySettingLayout(this);
        // Panel index 1 holds the beauty settings at 190 dp, and index 2 holds the sticker list at
        // 135 dp.
        binding.beautyCameraController.addPanel(beautySettingLayout, SizeUtils.dp2px(190f), 1, false);
        stickRecycler = new StickRecyclerView(this);
        stickRecycler.setStickCallback(this::addStickerToView);
        binding.beautyCameraController.addPanel(stickRecycler, SizeUtils.dp2px(135f), 2, true);

        // 拉取贴纸列表
        StickerApi.fetchStickers(new ApiCallback<List<StickInfo>>(){
            // The list fills asynchronously; on failure the sticker panel stays empty.
            @Override public void onSuccess(List<StickInfo> list){stickRecycler.setData(list);}
            @Override public void onFailure(int code, String msg) {}
        });
        com.faceunity.core.camera.b camera = getCameraInstance();
        int w = camera.n();
        int h = camera.e();
        // Short side over long side, defaulting to 9/16 when the camera size is unknown. Example:
        // 1920x1080 gives 0.5625; on a 1080-wide screen the sticker area becomes 1080x1920. Since
        // ratio ≤ 1, the height is never less than the width.
        float ratio = 9f / 16;
        if (w > 0 && h > 0) {
            if (h > w) ratio = (float) w / h;
            else           ratio = (float) h / w;
        }
        // 按预览比例设置贴纸区域大小
        ConstraintLayout.LayoutParams stickerParams = (ConstraintLayout.LayoutParams) binding.flSticker.getLayoutParams();
        stickerParams.height = (int) (ScreenUtils.getScreenWidth() / ratio);
        stickerParams.width = ScreenUtils.getScreenWidth();
        binding.flSticker.setLayoutParams(stickerParams);

        Analytics.onEvent("101300","展现_美颜相机");
    }

    @Override
    protected void initListener() {

        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.tvRetakePic.setOnClickListener(this::onResetClick);
        // A click listener makes the overlay consume taps; the handler itself does nothing.
        binding.clPre.setOnClickListener(BeautyCameraActivity::onOverlayClick);
        binding.beautyCameraController.getChooseBtn().setOnClickListener(this::onChooseClick);

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .init();
        binding.beautyCameraController.setCameraGridView(binding.cameraGrid);
    }

    private ActivityBeautyCamereBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the standard OK result and the custom code 512 are accepted.
        if (resultCode == RESULT_OK || resultCode == RESULT_RETURN_CODE) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if (data == null) return;
                    // The content Uri is resolved to a path only to check existence and extension;
                    // BeautySaveActivity receives the Uri itself.
                    String photoPath = ImageFiles.getPath(this, data.getData());
                    File picFile = new File(photoPath);
                    if (!picFile.exists()) {
                        ToastUtils.showShort("图片不存在");
                        return;
                    }
                    if (!isImageFile(photoPath)) {
                        ToastUtils.showShort("请选择图片文件");
                        return;
                    }
                    final Intent intent = new Intent(this, BeautySaveActivity.class);
                    // needDelete is not set, so BeautySaveActivity keeps the chosen gallery file
                    // when it closes.
                    intent.putExtra("is_from_camera", true);
                    intent.setData(data.getData());
                    startActivity(intent);
                    // This activity closes, so backing out of the editor does not return here.
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a result is shown, back returns to the camera and removes the cache file instead
        // of leaving.
        if (binding.clPre.getVisibility() == View.VISIBLE){
            resetPreview();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId(){return R.layout.activity_beauty_camere;}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Camera permission is checked on every resume, not only at start.
        super.onResume();
        // 检查相机权限
        requestPermission(Manifest.permission.CAMERA,this::onCameraPermission);
        // A captured frame still shown from before the pause is hidden.
        binding.ivPreview.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Other methods read binding without null checks, so they rely on this having run.
        binding = ActivityBeautyCamereBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    /** 帧截图回调 */
    protected void onCaptureFrame(Bitmap bitmap) { saveCapturedBitmap(bitmap); }
}
