package com.dx.wmx.relate;

import static com.dx.wmx.tool.luncher.LunchWXManagerTest.await;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.installWechat;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.startBackendWithConfig;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.FileUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.tool.consts.AppConsts;
import com.dx.wmx.tool.virtual.VirtualAppManager;
import com.lody.virtual.client.core.VirtualCore;
import com.midebex.server.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.core.AgreementStore;

/** WeChat in the virtual engine: installed from the download, repaired by installing it again. */
@RunWith(RobolectricTestRunner.class)
public class InstallManagerTest {

    private static final String WECHAT = "com.tencent.mm";

    @After
    public void stopBackend() {
        LocalBackend.stop();
    }

    @Test
    public void repairUninstallsDeletesTheFolderAndInstallsAgain() throws Exception {
        startBackendWithConfig();
        installWechat();
        File apk = new File(AppConsts.DIR, WECHAT + ".apk");
        assertTrue(apk.exists());

        // the steps of the person centre's one-key repair
        assertTrue(VirtualCore.get().H0(WECHAT));
        assertNull(VirtualAppManager.getPackageInfo(WECHAT, 0));
        FileUtils.delete(AppConsts.DIR);
        assertFalse(apk.exists());
        InstallManager.getInstance().installFromUrl(BaseApp.getInstance(), WECHAT, AgreementStore.getWechatDownloadUrl());

        await(() -> VirtualAppManager.getPackageInfo(WECHAT, 0) != null);
        assertTrue(apk.exists());
    }
}
