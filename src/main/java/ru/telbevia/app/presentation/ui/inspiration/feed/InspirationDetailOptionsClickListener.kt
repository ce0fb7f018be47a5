/*
 * Click callback that takes an option position and forwards it unchanged to the fragment's view
 * model as an OnScrollOptionsDetailedInspiration event.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationsFeedEvents.OnScrollOptionsDetailedInspiration

class InspirationDetailOptionsClickListener(
    private val fragment: InspirationFeedFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) = fragment
        .viewModel
        .onEvent(OnScrollOptionsDetailedInspiration(position))
}
