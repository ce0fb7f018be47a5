/*
 * Reports that bento popular categories were shown, passing their ids, their names and the source
 * to the view model.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class PopularCategoriesSeenBento(private val fragment: MainFragment) :
    Function3<String, String, String, Unit> {
    override fun invoke(categoryIds: String, categoryNames: String, source: String) {
        // Builds the same OnPopularCategoriesSeen event as the non-bento handler; nothing in the
        // event marks it as bento.
        fragment.mainViewModel.onEvent(
            MainEvents.OnPopularCategoriesSeen(
                categoryIds = categoryIds,
                categoryNames = categoryNames,
                source = source
            )
        )
    }
}
