/*
 * Click callback that calls the fragment's goBackFromDetail when invoked.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

class InspirationDetailBackClickListener(
    private val fragment: InspirationFeedFragment
) : () -> Unit {

    override fun invoke() = fragment.goBackFromDetail()
}
