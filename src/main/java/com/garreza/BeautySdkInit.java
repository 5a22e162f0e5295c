package com.garreza;

import android.content.Context;
import android.util.Log;

import com.faceunity.core.faceunity.f;
import com.faceunity.core.utils.c;

import app.core.AuthProvider;
import app.core.InitCallback;
import app.core.NotNull;

public class BeautySdkInit {
    private static String TAG = "Beauty";

    /**
     * Starts SDK authorization with the auth info; the outcome is only logged, so callers get no
     * success or failure signal and must not assume readiness on return.
     */
    public static  void initSdk(Context context){
        f.h(c.a.TRACE);
        f.g(c.a.OFF);

        f.d(context,
                AuthProvider.getAuthInfo(), new InitCallback() {
                    @Override
                    public void onSuccess(int i, @NotNull String s) {
                        Log.d(TAG, "success:" + s);
                    }

                    @Override
                    public void onFailure(int i, @NotNull String s) {
                        Log.e(TAG, "errCode:" + i + "   errMsg:" + s);
                    }
                });
    }

}
