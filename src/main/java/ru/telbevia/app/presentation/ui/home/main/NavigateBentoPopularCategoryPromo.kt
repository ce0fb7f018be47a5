/*
 * Sends the view model a navigation event for a promo tile among the bento popular categories,
 * with the promo's url, its name as title and the block name as source.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.PopularCategoryPromoBento

internal class NavigateBentoPopularCategoryPromo(private val fragment: MainFragment) :
    (PopularCategoryPromoBento, String) -> Unit {
    override fun invoke(promo: PopularCategoryPromoBento, blockName: String) {
        // A null url or name is sent as an empty string.
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateBentoPopularCategoryPromo(
                url = promo.url.orEmpty(),
                title = promo.name.orEmpty(),
                source = blockName
            )
        )
    }
}
