/*
 * Turns the fragment's handleAction into a suspending function value that passes each action
 * through unchanged and waits for it.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

class SubscribeOnStateActionHandler(
    private val receiver: InspirationFeedFragment,
) : suspend (InspirationsFeedActions) -> Unit {
    override suspend fun invoke(actions: InspirationsFeedActions) {
        receiver.handleAction(actions)
    }
}
