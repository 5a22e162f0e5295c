package app.core;

import com.midebex.beauty.ui.camera.ImageSticker;

/** What a sticker on screen reports: a tap, its removal by its delete handle, a drag or pinch, and the release. */
public interface StickerClickListener {

    void onStickerClick();

    void onStickerDelete(ImageSticker sticker);

    void onStickerMove();

    void onStickerRelease();
}
