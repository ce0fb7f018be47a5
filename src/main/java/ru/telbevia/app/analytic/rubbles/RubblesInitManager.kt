/*
 * Holds blocks that must wait for Rubbles to initialize in a thread-safe queue, then drains them
 * with runPendingBlocks. Each block runs through runSafely, so a failing block is logged and the
 * rest still run.
 */
package ru.telbevia.app.analytic.rubbles

import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue

class RubblesInitManager {

    val pendingBlocks = ConcurrentLinkedQueue<(() -> Unit)>()

    private fun runSafely(pendingEvent: () -> Unit) {
        runCatching {
            pendingEvent.invoke()
        }
            .onFailure {
                Timber.d(it)
            }
    }

    fun clearPending() {
        pendingBlocks.clear()
    }

    /**
     * Polls until the queue is empty, so blocks added during the drain also run in this pass.
     */
    fun runPendingBlocks() {
        while (true) {
            val newBlock = pendingBlocks.poll() ?: break
            runSafely(newBlock)
        }
    }

    /**
     * Hands Rubbles.runIfInitialized one lambda that queues the block and another that runs it
     * immediately.
     */
    fun waitForInitialize(afterInitBlock: () -> Unit) {
        Rubbles.runIfInitialized(
            {
                pendingBlocks.add(afterInitBlock)
            },
            {
                runSafely(afterInitBlock)
            }
        )
    }
}
