/*
 * Resets the host's transformManager each time this listener receives an event.
 */
package xyz.dramenia.ui

class TransformManagerDelegate(
    val host: FeedbackDialogState
) : Listener {
    override fun onEvent() {
        host.transformManager.reset()
    }
}
