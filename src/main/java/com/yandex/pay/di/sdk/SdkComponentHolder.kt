/*
 * Builds one SdkComponent per process, lazily, with double-checked locking. The volatile read
 * skips the lock once the component is set, and the synchronized recheck ensures only one is
 * created. The context passed to any later call is ignored.
 */
package com.yandex.pay.di.sdk

import android.content.Context

internal object SdkComponentHolder {
    @Volatile
    private var cachedComponent: SdkComponent? = null

    fun getComponent(context: Context): SdkComponent {
        val component = cachedComponent
        if (component != null) return component

        return synchronized(this) {
            cachedComponent ?: createComponent(context).also { cachedComponent = it }
        }
    }

    private fun createComponent(context: Context): SdkComponent {
        return DaggerSdkComponent.createFactory().create(context)
    }
}
