/*
 * Caches one view binding and drops it when the supplied lifecycle is destroyed. The first read
 * builds the binding, registers the destroy observer and stores the result. Later reads return the
 * cached value until the observer clears it. Reads and clears must both run on the main thread.
 */
package com.yandex.pay.core.mvi.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingDelegate<T, TViewBinding : ViewBinding>(
    private val lifecycleSupplier: () -> LifecycleOwner,
    private val viewBindingSupplier: () -> TViewBinding
) : ReadOnlyProperty<T, TViewBinding> {

    private var binding: TViewBinding? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        private val handler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Posting defers the clear until the current destroy dispatch finishes. If post
            // returns false, the binding is cleared at once instead.
            if (!handler.post { this@ViewBindingDelegate.clearBinding() }) {
                this@ViewBindingDelegate.clearBinding()
            }
        }
    }

    private fun checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Trying attempt access to binding in background thread ")
        }
    }

    private fun clearBinding() {
        checkMainThread()
        binding = null
    }

    override fun getValue(thisRef: T, property: KProperty<*>): TViewBinding {
        checkMainThread()
        binding?.let { return it }
        val lifecycle = lifecycleSupplier().lifecycle
        // INITIALIZED ranks above only DESTROYED, so this check rejects just a destroyed
        // lifecycle.
        val isInitialized = lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
        if (!isInitialized) {
            throw IllegalStateException("Binding is unavailable, view already destroyed.")
        }
        lifecycle.addObserver(lifecycleObserver)
        // The observer is added again on each rebuild after a clear, since onDestroy removed it.
        return viewBindingSupplier().also { binding = it }
    }
}
