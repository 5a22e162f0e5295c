/*
 * Drives MessageHandler with frame and control messages and checks what reaches a recording
 * Processor and the shared GlobalRenderState. The first test queues five messages on the main
 * looper. It then checks the call order, the frame buffer, the output allocation and that the
 * write lock is free. The other two tests call handleMessage directly, once while another thread
 * holds the lock and once while this thread is interrupted, and expect the frame to be dropped.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.renderscript.RenderScript;

import com.midebex.beauty.hook.GlobalRenderState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/** A camera frame message goes to the Processor the handler was given, which writes into the shared buffer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MessageHandlerTest.ShadowRenderScript.class)
public class MessageHandlerTest {

    /** The JVM has no RenderScript driver: object ids come from here. */
    @Implements(RenderScript.class)
    public static class ShadowRenderScript {
        /**
         * Fixed nonzero ids and a no-op validate let a RenderScript and its allocations be built
         * without a driver.
         */
        @Implementation protected void validate() { }
        @Implementation protected long nElementCreate(long type, int kind, boolean norm, int vecSize) { return 1; }
        @Implementation protected long nTypeCreate(long eid, int x, int y, int z, boolean mips, boolean faces, int yuv) { return 2; }
        @Implementation protected long nAllocationCreateTyped(long type, int mip, int usage, long pointer) { return 3; }
    }

    private final List<String> calls = new ArrayList<>();

    /**
     * Records each callback and writes the bitwise complement of every input byte, so 0 becomes
     * -1; output must be at least as long as input.
     */
    private final Processor inverter = new Processor() {
        @Override public void onResize(int w, int h) { calls.add("resize " + w + "x" + h); }
        @Override public void onReset() { calls.add("reset"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void init(String key, String type, Application ctx) { }
        @Override public int process(byte[] input, int w, int h, byte[] output) {
            calls.add("process " + w + "x" + h);
            for (int i = 0; i < input.length; i++) output[i] = (byte) ~input[i];
            return 0;
        }
    };

    /**
     * Packs the bytes, the width and the height under the keys the handler reads them from.
     */
    private static Message frame(byte[] data, int w, int h) {
        Message msg = Message.obtain(null, 309);
        Bundle b = new Bundle();
        b.putByteArray("338184950A52012D", data);
        b.putInt("6E4C3963FF38EB6D", w);
        b.putInt("0937AD55A775E250", h);
        msg.setData(b);
        return msg;
    }

    @Test
    public void frameIsProcessedIntoSharedBufferAndControlMessagesReachProcessor() {
        // The handler builds its output allocation from the RenderScript in the shared state; it
        // is made by reflection, and the shadow above supplies the ids.
        GlobalRenderState.INSTANCE.setRenderScript(ReflectionHelpers.callConstructor(RenderScript.class,
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication())));
        MessageHandler handler = new MessageHandler(inverter, Looper.getMainLooper());

        handler.sendMessage(frame(new byte[]{1, 2, 3, 4, 5, 6}, 2, 2));
        Message resize = Message.obtain(null, 1128);
        resize.getData().putInt("BE36668815B67DD9", 640);
        resize.getData().putInt("A969622688E7AF96", 480);
        handler.sendMessage(resize);
        handler.sendEmptyMessage(582);
        handler.sendMessage(frame(new byte[]{0, 0, 0}, 1, 2));
        handler.sendEmptyMessage(855);
        // Nothing runs until this idle, so the five messages are handled in the order they were
        // sent.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("process 2x2", "resize 640x480", "reset", "process 1x2", "stop"), calls);
        // The last frame was three zero bytes at 1x2, so the buffer and the allocation are sized
        // by the data (3), not by width times height (2).
        assertArrayEquals(new byte[]{-1, -1, -1}, GlobalRenderState.INSTANCE.getFrameBuffer());
        assertNotNull(GlobalRenderState.INSTANCE.getOutputAllocation());
        assertEquals(3, GlobalRenderState.INSTANCE.getOutputAllocation().getType().getCount());
        // the lock is free again for the hook's reader
        assertTrue(GlobalRenderState.INSTANCE.getWriteLock().tryLock());
        // GlobalRenderState.INSTANCE outlives this test, so the lock is released at once.
        GlobalRenderState.INSTANCE.getWriteLock().unlock();
    }

    @Test
    public void frameIsSkippedWhileAnotherThreadHoldsTheLock() throws Exception {
        // locked signals that the reader holds the lock; done keeps it held until handleMessage
        // returns, so a handler that waited for the lock would hang here. The finally block always
        // lets the reader unlock.
        Semaphore locked = new Semaphore(0), done = new Semaphore(0);
        Thread reader = new Thread(() -> {
            GlobalRenderState.INSTANCE.getWriteLock().lock();
            locked.release();
            done.acquireUninterruptibly();
            GlobalRenderState.INSTANCE.getWriteLock().unlock();
        });
        reader.start();
        locked.acquire();
        try {
            new MessageHandler(inverter, Looper.getMainLooper()).handleMessage(frame(new byte[]{1}, 1, 1));
        } finally {
            done.release();
            reader.join();
        }
        assertEquals(List.of(), calls);
    }

    @Test
    public void frameIsSkippedWhenTheThreadIsInterrupted() {
        // With the interrupt flag already set, the frame must be dropped without a Processor call.
        Thread.currentThread().interrupt();
        new MessageHandler(inverter, Looper.getMainLooper()).handleMessage(frame(new byte[]{1}, 1, 1));
        assertEquals(List.of(), calls);
    }
}
