/*
 * Opens a popular category by sending the view model its id, name and type, plus the section where
 * it was tapped.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.PopularCategory

internal class NavigatePopularCategory(private val fragment: MainFragment) :
    (PopularCategory, String) -> Unit {
    override fun invoke(category: PopularCategory, section: String) {
        // Unlike the bento handler, this one passes the category type and has no all-categories
        // branch; null fields are sent as empty strings.
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigatePopularCategoryToCategory(
                id = category.id.orEmpty(),
                title = category.name.orEmpty(),
                type = category.type.orEmpty(),
                source = section
            )
        )
    }
}
