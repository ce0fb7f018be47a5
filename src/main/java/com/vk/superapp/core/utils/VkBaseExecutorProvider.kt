/*
 * Supplies thread pools for the SDK config. createExecutor builds single-thread executors on
 * demand, each with a named thread and a set priority. A shared fixed-size computation pool is
 * exposed by getBaseComputationExecutor. Both stored pools are created lazily on first use.
 */
package com.vk.superapp.core.utils

import com.vk.superapp.core.SuperappConfig

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public open class VkBaseExecutorProvider : SuperappConfig.ExecutorProvider {
    /**
     * Built through createExecutor using the interface's default priority and keep-alive
     * arguments.
     */
    private val lowPriorityExecutor: ExecutorService by lazy {
        createExecutor("SAK_low_prority")
    }
    private val computationExecutor: ExecutorService by lazy {
        // Sized at twice the core count minus one, so 4 cores give 7 threads; every thread gets
        // the same name.
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 - 1) {
            Thread(it, "SAK_computation_")
        }
    }

    private fun createThread(threadName: String, priority: Int, runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply {
            this.priority = priority
        }
    }

    override fun createExecutor(
        threadName: String,
        priorityValue: Int,
        keepAliveTimeMs: Long
    ): ExecutorService {
        // One core thread, one maximum thread and an unbounded queue, so tasks run one at a time
        // in submission order; a non-zero keep-alive lets the idle thread exit and be recreated on
        // the next task.
        return ThreadPoolExecutor(
            1,
            1,
            keepAliveTimeMs,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
        ) { runnable -> createThread(threadName, priorityValue, runnable) }
            .also { if (keepAliveTimeMs != 0L) it.allowCoreThreadTimeOut(true) }
    }

    override fun getBaseComputationExecutor(): ExecutorService = computationExecutor
}
