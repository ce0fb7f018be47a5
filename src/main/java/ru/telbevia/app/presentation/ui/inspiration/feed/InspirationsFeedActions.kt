/*
 * Defines the closed set of inspirations feed actions. Actions without data are singleton objects,
 * and actions with a payload are data classes, so a when over this sealed type can list every
 * case.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.PagingData
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue

sealed class InspirationsFeedActions {
    object HandleUpdateCity : InspirationsFeedActions()

    object RestartRecycler : InspirationsFeedActions()

    data class SubmitPagingData(val pagingData: PagingData<DiffableValue>) : InspirationsFeedActions()

    object ShowVerticalOnboarding : InspirationsFeedActions()

    object ShowHorizontalOnboarding : InspirationsFeedActions()

    data class ShowFavoriteSnack(
        val itemId: String?,
        val itemName: String?,
        val categoryId: String?,
        val categoryName: String?
    ) : InspirationsFeedActions()

    /**
     * Every field has a default, so ShowSnack() yields no texts or event and both flags false.
     */
    data class ShowSnack(
        val time: Long? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val linkEnabled: Boolean = false,
        val event: InspirationsFeedEvents? = null,
        val isAddToFavoriteAction: Boolean = false
    ) : InspirationsFeedActions()

    data class ShowError(val message: String) : InspirationsFeedActions()

    /**
     * Abstract, so sending it needs a concrete subclass.
     */
    abstract class NavigateToCart : InspirationsFeedActions()
}
