/*
 * Reports that popular categories were shown, passing their ids, their names and the source as
 * strings to the view model.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class PopularCategoriesSeen(private val fragment: MainFragment) :
    Function3<String, String, String, Unit> {
    /**
     * The bento variant builds the same event, so only the argument values tell the two apart.
     */
    override fun invoke(categoryIds: String, categoryNames: String, source: String) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnPopularCategoriesSeen(
                categoryIds = categoryIds,
                categoryNames = categoryNames,
                source = source
            )
        )
    }
}
