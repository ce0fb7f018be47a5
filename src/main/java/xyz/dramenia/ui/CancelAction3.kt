/*
 * Cancels the task first, then returns its onCancel callback's result, or null if it has none.
 */
package xyz.dramenia.ui

internal class CancelAction3(private val task: CancellableTask) : () -> Unit? {
    override fun invoke(): Unit? {
        task.cancel()
        return task.onCancel?.invoke()
    }
}
