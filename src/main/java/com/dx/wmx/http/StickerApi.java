/*
 * Sends the stored user's id and token to the sticker-list endpoint and decodes the answer as a
 * list of StickInfo.
 */
package com.dx.wmx.http;

import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.StickInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.data.request.StickRequest;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The sticker list: categories with their stickers' image URLs. */
public final class StickerApi {

    private StickerApi() {
    }

    public static void fetchStickers(ApiCallback<List<StickInfo>> callback) {
        UserInfo user = AppDataManager.getInstance().getUserInfo();
        StickRequest request = new StickRequest();
        request.userId = user.userId;
        request.token = user.token;
        // The anonymous TypeToken subclass keeps the List's element type, which a plain class
        // literal cannot pass to Gson.
        WxHttpClient.post("api/sticker/list", request, new TypeToken<List<StickInfo>>() { }.getType(), callback);
    }
}
