/*
 * Handles a request to see all popular categories by first switching the fragment's tab and then
 * sending the navigation event with the section.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class NavigateAllPopularCategories(private val fragment: MainFragment) :
    (String) -> Unit {
    override fun invoke(section: String) {
        fragment.run {
            // The tab is opened before the event is sent.
            openMainFlowTabFor()
            mainViewModel.onEvent(MainEvents.OnNavigatePopularCategoryToAllCategory(source = section))
        }
    }
}
