package com.dx.wmx.relate;

import android.content.Context;

import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.InstallState;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.consts.AppConsts;
import com.dx.wmx.tool.virtual.PermissionCallback;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.os.b;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.core.AgreementStore;

/**
 * Keeps WeChat installed in the virtual engine: downloads an APK (WeChat's from the download URL
 * of the remote config) into AppConsts.DIR and installs it into the current virtual user. The
 * progress is AppDataManager's install state. Called on the main thread; one install runs at a
 * time, and the callers that come meanwhile get its outcome.
 */
public class InstallManager {

    private static final String WECHAT = "com.tencent.mm";
    private static final InstallManager INSTANCE = new InstallManager();

    private final List<PermissionCallback<Boolean>> waiting = new ArrayList<>();
    private boolean running;

    private InstallManager() {
    }

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    /** Makes sure WeChat is in the engine. */
    public void init(Context context) {
        init(context, null);
    }

    /** Makes sure WeChat is in the engine; done gets whether it is. */
    public void init(Context context, PermissionCallback<Boolean> done) {
        if (VirtualCore.get().X(WECHAT, b.b().i(), false)) {
            AppDataManager.getInstance().setInstallState(InstallState.INSTALLED);
            if (done != null) done.onResult(true);
            return;
        }
        installFromUrl(context, WECHAT, AgreementStore.getWechatDownloadUrl(), done);
    }

    public void installFromUrl(Context context, String packageName, String url) {
        installFromUrl(context, packageName, url, null);
    }

    /** Downloads the APK at url and installs it; done gets the outcome on the main thread. */
    public void installFromUrl(Context context, String packageName, String url, PermissionCallback<Boolean> done) {
        if (done != null) waiting.add(done);
        if (running) return;
        running = true;
        AppDataManager data = AppDataManager.getInstance();
        data.setInstallState(InstallState.DOWNLOADING);
        File apk = new File(AppConsts.DIR, packageName + ".apk");
        BackgroundExecutor.defer().when(() -> {
            download(url, apk);
            data.setInstallState(InstallState.INSTALLING);
            if (!VirtualCore.get().installPackage(packageName, apk.getPath(), b.b().i())) {
                throw new IllegalStateException("install failed: " + packageName);
            }
        }).done(result -> {
            data.setInstallState(InstallState.INSTALLED);
            finish(true);
        }).fail(error -> {
            data.setInstallState(data.getInstallState() == InstallState.DOWNLOADING
                    ? InstallState.DOWNLOAD_FAILED : InstallState.INSTALL_FAILED);
            finish(false);
        });
    }

    private void finish(boolean installed) {
        running = false;
        List<PermissionCallback<Boolean>> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (PermissionCallback<Boolean> callback : callbacks) {
            callback.onResult(installed);
        }
    }

    private static void download(String url, File target) {
        File part = new File(target.getPath() + ".part");
        try {
            target.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(target)) throw new IOException("cannot write " + target);
        } catch (IOException e) {
            part.delete();
            throw new IllegalStateException("download failed: " + url, e);
        }
    }
}
