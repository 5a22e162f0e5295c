/*
 * Passes the context and AuthPack data to f.d, together with a RegisterCallback that logs the
 * outcome under the "Beauty" tag. It logs a debug line with the message on success, and an error
 * line with the code and message on failure.
 */
package com.garreza;

import android.content.Context;
import android.util.Log;

import com.faceunity.core.faceunity.f;
import com.faceunity.core.utils.c;

import app.core.AuthPack;
import org.jetbrains.annotations.NotNull;
import app.core.RegisterCallback;

public class BeautySdkInit {
    private static String TAG = "Beauty";

    public static  void initSdk(Context context){
        f.h(c.a.TRACE);
        f.g(c.a.OFF);

        f.d(context,
                AuthPack.data(), new RegisterCallback() {
                    @Override
                    public void onSuccess(int i, @NotNull String s) {
                        Log.d(TAG, "success:" + s);
                    }

                    @Override
                    public void onFail(int i, @NotNull String s) {
                        Log.e(TAG, "errCode:" + i + "   errMsg:" + s);
                    }
                });
    }

}
