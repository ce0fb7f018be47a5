/*
 * Wraps a task as a no-argument function that cancels it.
 */
package xyz.dramenia.ui

internal class CancelAction2(private val job: CancellableTask) : () -> Unit {

    override fun invoke() {
        job.cancel()
    }
}
