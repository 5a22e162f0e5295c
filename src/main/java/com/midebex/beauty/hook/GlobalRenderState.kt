package com.midebex.beauty.hook

import android.renderscript.Allocation
import android.renderscript.RenderScript
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Render state shared by the camera hook: the processed frame (written under [writeLock]),
 * the RenderScript context the hook creates, and the allocation sized to the frame.
 */
object GlobalRenderState {

    val writeLock: Lock = ReentrantLock()

    @Volatile
    var frameBuffer: ByteArray? = null

    lateinit var renderScript: RenderScript

    @Volatile
    var outputAllocation: Allocation? = null
}
