/*
 * Opens the fragment's advertising sheet for the given pin source, which may be null.
 */
package ru.telbevia.app.presentation.ui.home.main

private class OnStringAction(
    private val fragment: MainFragment
) : Function1<String?, Unit> {

    override fun invoke(pinSource: String?) {
        fragment.showAdvertisingSheetFor(pinSource)
    }
}
