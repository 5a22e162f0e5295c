/*
 * Exercises CommonUtils and BackgroundExecutor under Robolectric: per-key show counters, daily
 * action counters, the intent that openUrl starts, and which threads run posted work, deferred
 * jobs and their done callbacks.
 */
package com.dx.wmx.tool.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dx.wmx.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void showLimitsCountPerKeyAndPerDay() {
        for (int i = 0; i < 3; i++) {
            // Each pass is still within the limit of 3 before its count is added; after three adds
            // the key is at its limit, while another key keeps its own count.
            assertTrue(CommonUtils.isWithinShowLimit("showHomeDialog", 3));
            CommonUtils.addShowCount("showHomeDialog");
        }
        assertFalse(CommonUtils.isWithinShowLimit("showHomeDialog", 3));
        assertTrue(CommonUtils.isWithinShowLimit("other", 3));

        CommonUtils.recordDailyAction("showFuckDialog");
        // One recorded action against a limit of 2 still allows another; the second one reaches
        // the limit.
        assertTrue(CommonUtils.canPerformDailyAction("showFuckDialog", 2));
        CommonUtils.recordDailyAction("showFuckDialog");
        assertFalse(CommonUtils.canPerformDailyAction("showFuckDialog", 2));
    }

    @Test
    public void openUrlStartsWebActivityWithTheUrl() {
        CommonUtils.openUrl("http://127.0.0.1/privacy.html");
        Intent intent = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals("com.dx.wmx.activity.WebActivity", intent.getComponent().getClassName());
        // The URL travels under this extra key.
        assertEquals("http://127.0.0.1/privacy.html", intent.getStringExtra("com.midebex.pretty.ui.web.key_url"));
    }

    @Test
    public void backgroundExecutorRunsJobsOffAndResultsOnTheMainThread() throws Exception {
        Thread main = Thread.currentThread();
        AtomicReference<Thread> posted = new AtomicReference<>();
        // post is called from a separate thread; after join, idling the main looper runs the
        // posted task, which must then run on the test's thread.
        Thread worker = new Thread(() -> BackgroundExecutor.post(() -> posted.set(Thread.currentThread())));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main, posted.get());

        AtomicReference<Thread> job = new AtomicReference<>();
        AtomicReference<Thread> done = new AtomicReference<>();
        // when runs the job off the main thread and done runs through the main looper, so the loop
        // idles it for up to about 2 s of real time.
        BackgroundExecutor.defer().when(() -> job.set(Thread.currentThread()))
                .done(r -> done.set(Thread.currentThread()));
        for (int i = 0; i < 100 && done.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(main, job.get());
        assertSame(main, done.get());
    }
}
