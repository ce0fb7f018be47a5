/*
 * Ties an emitter's cancellation to the thread that called attach. attach must run on the working
 * thread, and detach must follow once the work ends.
 */
package com.vk.superapp.api.internal

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable

/**
 * Interrupts the attached thread when cancelled or disposed.
 */
open class WebApiThreadHolder : Cancellable, Disposable {
    private var disposed: Boolean = false
    private var attached: Boolean = false
    private var thread: Thread? = null

    fun attach(e: ObservableEmitter<*>) {
        e.setCancellable(this)
        thread = Thread.currentThread()
        attached = true
    }

    fun detach(e: ObservableEmitter<*>) {
        attached = false
        e.setCancellable(null)
        thread = null
    }

    /**
     * Does nothing unless attached, so cancelling after detach neither marks the holder disposed
     * nor interrupts any thread.
     */
    override fun cancel() {
        if (attached) {
            disposed = true
            thread?.interrupt()
        }
    }

    override fun dispose() {
        cancel()
    }

    /**
     * Once set it stays true, because detach does not reset it.
     */
    override fun isDisposed(): Boolean {
        return disposed
    }
}
