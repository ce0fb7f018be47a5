/*
 * Routes a tap on a bento popular-category tile: a tile without an id leads to all categories, and
 * a tile with an id opens that category.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.PopularCategoryBento

internal class NavigateBentoPopularCategory(private val fragment: MainFragment) :
    (PopularCategoryBento, String) -> Unit {
    override fun invoke(category: PopularCategoryBento, section: String) {
        // A null id takes the same steps as the all-categories handler, opening the tab first and
        // then sending the event with the section as source.
        when (category.id) {
            null -> {
                fragment.run {
                    openMainFlowTabFor()
                    mainViewModel.onEvent(MainEvents.OnNavigatePopularCategoryToAllCategory(source = section))
                }
            }
            else -> {
                // This branch runs only when id is non-null; the name can still be null, and then
                // it is sent as an empty string.
                fragment.mainViewModel.onEvent(
                    MainEvents.OnNavigatePopularCategoryToCategory(
                        id = category.id.orEmpty(),
                        title = category.name.orEmpty(),
                        source = section
                    )
                )
            }
        }
    }
}
