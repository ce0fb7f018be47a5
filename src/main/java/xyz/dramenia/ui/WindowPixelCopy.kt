package xyz.dramenia.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Window
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Copies a region of a window's surface into a bitmap and waits (at most a second) for the copy.
 * Bad arguments throw IllegalArgumentException.
 */
class WindowPixelCopy {
    fun copy(window: Window, source: Rect, dest: Bitmap) {
        val thread = HandlerThread("WindowPixelCopy").apply { start() }
        try {
            val done = CountDownLatch(1)
            PixelCopy.request(window, source, dest, { done.countDown() }, Handler(thread.looper))
            done.await(1, TimeUnit.SECONDS)
        } finally {
            thread.quitSafely()
        }
    }
}
