/*
 * Defines a device id source that init sets up with a context and an executor, and that reports a
 * nullable id and a name.
 */
package com.vk.superapp.core.vendor

import android.content.Context
import java.util.concurrent.Executor

interface SuperappDeviceIdProvider {
    fun init(context: Context, executor: Executor): Unit
    fun getDeviceId(): String?
    fun getProviderName(): String
}
