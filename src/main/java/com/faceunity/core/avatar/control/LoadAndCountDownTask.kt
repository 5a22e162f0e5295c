/*
 * Runnable that loads the bundle at its path through the controller, then counts the latch down so
 * that a thread waiting on it can continue.
 */
package com.faceunity.core.avatar.control

import java.util.concurrent.CountDownLatch

internal class LoadAndCountDownTask(
    private val path: String,
    private val controller: AvatarController,
    private val latch: CountDownLatch
) : Runnable {
    override fun run() {
        controller.loadBundle(path)
        // Releases the thread waiting for this bundle.
        latch.countDown()
    }
}
