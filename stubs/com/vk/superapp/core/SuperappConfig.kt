// Stand-in for com.vk.superapp.core.SuperappConfig of VK SuperApp Kit, which no registry serves.
// Only the members the app and its carried code call.
package com.vk.superapp.core

import java.util.concurrent.ExecutorService

class SuperappConfig {
    data class AppInfo(
        val appName: String,
        val appId: String,
        val appVersion: String
    )

    /** Makes the executors the kit runs its work on. */
    interface ExecutorProvider {
        fun createExecutor(
            threadName: String,
            priorityValue: Int = Thread.NORM_PRIORITY,
            keepAliveTimeMs: Long = 0L
        ): ExecutorService

        fun getBaseComputationExecutor(): ExecutorService
    }
}
