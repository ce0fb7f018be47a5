/*
 * Reports a scroll of the hits block to the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

private class HitsScrollAction(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() = fragment.mainViewModel.onEvent(MainEvents.OnHitsScroll)
}
