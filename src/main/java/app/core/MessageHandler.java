/*
 * Runs on a given Looper and turns messages into calls on a Processor. The message code picks the
 * action (309 processes a frame, 582 resets, 855 stops, 1128 resizes), with arguments read from
 * the message Bundle; other codes are ignored. Frame processing shares a frame buffer and a
 * RenderScript output allocation through GlobalRenderState, guarded by its write lock.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Type;
import android.util.Log;
import android.util.Size;

import com.midebex.beauty.hook.GlobalRenderState;

import java.util.concurrent.TimeUnit;

public final class MessageHandler extends Handler {

    private final Processor callback;

    public MessageHandler(Processor callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.e("TTTT", "handleMessage: msg=" + msg);
        Bundle bundle = msg.getData();
        if (msg.what == 309) {
            byte[] input = bundle.getByteArray("338184950A52012D");
            // A frame message without a byte array is ignored before any lock is taken.
            if (input == null) return;
            int w = bundle.getInt("6E4C3963FF38EB6D");
            int h = bundle.getInt("0937AD55A775E250");
            Size size = new Size(w, h);
            try {
                // Waits up to 1000 ms for the write lock; if it is not obtained the frame is
                // dropped unprocessed, and the finally unlock runs only after a successful
                // acquire.
                if (GlobalRenderState.INSTANCE.getWriteLock().tryLock(1000, TimeUnit.MILLISECONDS)) try {
                    // The shared buffer and a U8 allocation of equal byte count are recreated when
                    // no buffer exists or its length differs; frames of 1000, 1000 then 1500 bytes
                    // allocate, reuse, then reallocate. The buffer is handed to process as its
                    // output.
                    if (GlobalRenderState.INSTANCE.getFrameBuffer() == null) {
                        GlobalRenderState.INSTANCE.setFrameBuffer(new byte[input.length]);
                        Type type = new Type.Builder(GlobalRenderState.INSTANCE.getRenderScript(), Element.U8(GlobalRenderState.INSTANCE.getRenderScript()))
                                .setX(input.length).create();
                        GlobalRenderState.INSTANCE.setOutputAllocation(Allocation.createTyped(GlobalRenderState.INSTANCE.getRenderScript(), type, Allocation.USAGE_SCRIPT));
                        this.callback.process(input, size.getWidth(), size.getHeight(), GlobalRenderState.INSTANCE.getFrameBuffer());
                    } else if (GlobalRenderState.INSTANCE.getFrameBuffer().length != input.length) {
                        GlobalRenderState.INSTANCE.setFrameBuffer(new byte[input.length]);
                        Type type = new Type.Builder(GlobalRenderState.INSTANCE.getRenderScript(), Element.U8(GlobalRenderState.INSTANCE.getRenderScript()))
                                .setX(input.length).create();
                        GlobalRenderState.INSTANCE.setOutputAllocation(Allocation.createTyped(GlobalRenderState.INSTANCE.getRenderScript(), type, Allocation.USAGE_SCRIPT));
                        this.callback.process(input, size.getWidth(), size.getHeight(), GlobalRenderState.INSTANCE.getFrameBuffer());
                    } else {
                        this.callback.process(input, size.getWidth(), size.getHeight(), GlobalRenderState.INSTANCE.getFrameBuffer());
                    }
                } finally {
                    GlobalRenderState.INSTANCE.getWriteLock().unlock();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 582) {
            this.callback.onReset();
        } else if (msg.what == 855) {
            this.callback.onStop();
        } else if (msg.what == 1128) {
            int w = bundle.getInt("BE36668815B67DD9");
            int h = bundle.getInt("A969622688E7AF96");
            this.callback.onResize(w, h);
        }

    }
}
