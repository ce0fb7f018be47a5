/*
 * Sends navigation from an endless banner to a category, passing id, title and sort parameters to
 * the main view model unchanged.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.SortParams

private class OpenEndlessBannerCategoryAction(
    private val fragment: MainFragment
) : Function3<String, String, SortParams, Unit> {

    override fun invoke(id: String, title: String, sortBy: SortParams) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateEndlessBannerToCategory(id, title, sortBy)
        )
    }
}
