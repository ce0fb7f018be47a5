/*
 * A click action that forwards the item's url to urlClick unless the item's type is
 * SourceType.Default.
 */
package xyz.dramenia.ui

class OptionalClickAction(val item: FeedbackFieldImage, val callback: CoreDialogsCallbacks) : () -> Unit {
    override fun invoke(): Unit {
        if (item.type != SourceType.Default)
            callback.urlClick(item.url)
    }
}
