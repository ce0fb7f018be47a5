/*
 * Each ScrollController override has an empty body, so item lists, field states, scroll requests
 * and bound ScrollStates are all ignored.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.ScrollState

/** Scroll controller that does nothing */
internal class NoOpListener : ScrollController {
    override fun setItems(fields: List<FieldComposable>) {}
    override fun setState(fromField: FieldComposable) {}
    override fun reset() {}
    override fun scrollTo(index: Int) {}
    override fun bindState(scrollState: ScrollState) {}
}
