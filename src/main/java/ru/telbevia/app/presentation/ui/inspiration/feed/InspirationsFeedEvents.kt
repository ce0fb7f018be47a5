/*
 * Declares the closed set of events the inspirations feed sends to whatever handles it. Each
 * subclass carries the data of one user action or lifecycle signal, such as clicks, scrolls,
 * paging load states, favorites and basket toggles, and screen start or stop. Because the parent
 * is sealed, a receiver can match every case in an exhaustive when.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource

/**
 * Data subclasses compare by their fields. Object subclasses are single instances for events that
 * carry no data.
 */
sealed class InspirationsFeedEvents {

    data class OnFavoritesSnackBarClicked(
        val itemId: String?,
        val itemName: String?,
        val categoryId: String?,
        val categoryName: String?
    ) : InspirationsFeedEvents()

    data class OnViewFeedBanner(
        val url: String,
        val name: String?,
        val type: String?,
    ) : InspirationsFeedEvents()

    data class OnFeedViewAttachedToWindow(
        val itemId: String,
        val itemName: String?
    ) : InspirationsFeedEvents()

    /**
     * Every field except fromSimilar has a default, so callers must always pass fromSimilar.
     * recoSource falls back to RetailSource.RR.value when it is not given.
     */
    data class OnNavigateToProductDetails(
        val articul: String? = null,
        val id: String? = null,
        val retailType: RetailRocketType? = null,
        val recoSource: String = RetailSource.RR.value,
        val pinSource: String? = null,
        val fromSimilar: Boolean,
    ) : InspirationsFeedEvents()

    /**
     * Both fields are nullable, so a receiver has to handle an event that carries neither the
     * combined paging states nor an error.
     */
    data class OnContentStateChange(
        val inspirationsFeedContentState: CombinedLoadStates?,
        val loadStateError: LoadState.Error?
    ) : InspirationsFeedEvents()

    data class OnClickBanner(
        val url: String?,
        val name: String?,
        val type: String?,
    ) : InspirationsFeedEvents()

    data class OnClickInspiration(
        val id: String?
    ) : InspirationsFeedEvents()

    /**
     * products has no element type, so a receiver has to check or cast each element before using
     * it.
     */
    data class OnClickProductInspiration(
        val inspirationId: String,
        val articul: String,
        val categoryId: Int?,
        val products: List<*>? = null
    ) : InspirationsFeedEvents()
    /**
     * The tag pair is untyped, so its parts need the same checks before use.
     */
    data class OnClickInspirationTag(val scrollPosition: Int, val tag: Pair<*, *>) : InspirationsFeedEvents()

    /**
     * Either product form may be absent, but productId and articul are always set. Unlike
     * OnClickBasket, fromSimilar has no default here.
     */
    data class OnClickFavorite(
        val product: Product? = null,
        val productSmall: ProductSmall? = null,
        val productId: String,
        val articul: String,
        val isRemove: Boolean,
        val fromSimilar: Boolean
    ) : InspirationsFeedEvents()

    data class OnClickBasket(
        val product: Product? = null,
        val productSmall: ProductSmall? = null,
        val productId: String,
        val articul: String,
        val isRemove: Boolean,
        val fromSimilar: Boolean = false
    ) : InspirationsFeedEvents()

    data class OnBottomDialogClose(val inspiration: InspirationDetailCollectionBlock?) : InspirationsFeedEvents()

    data class OnDetailPositionShow(
        val inspiration: InspirationDetailCollectionBlock?,
        val isScrollDown: Boolean
    ) : InspirationsFeedEvents()

    data class OnClickOnDetailedProductInspiration(
        val inspirationId: String,
        val articul: String,
        val categoryId: Int?,
        val products: List<*>?
    ) : InspirationsFeedEvents()

    data class OnScrollOptionsDetailedInspiration(
        val countOptions: Int
    ) : InspirationsFeedEvents()

    /**
     * percentCountItems is not checked against any range in this class.
     */
    data class OnScrollItemsDetailedInspiration(
        val inspirationId: String,
        val name: String,
        val countItems: Int,
        val percentCountItems: Double,
        val categoryId: String?
    ) : InspirationsFeedEvents()

    object OnClickDetailBack : InspirationsFeedEvents()

    object OnClickSimilarProductError : InspirationsFeedEvents()

    object OnClickDetailProductError : InspirationsFeedEvents()

    /**
     * The state code is an Int with no bounds enforced here.
     */
    data class OnBottomSheetStateChanged(
        val state: Int
    ) : InspirationsFeedEvents()

    object OnTabReselected : InspirationsFeedEvents()
    object OnCloseInspirationTextInfo : InspirationsFeedEvents()

    object OnBackPressed : InspirationsFeedEvents()
    object OnStop : InspirationsFeedEvents()
    object OnRestart : InspirationsFeedEvents()

    /**
     * Calling OnPageVisit() with no arguments yields insideScreen = true.
     */
    data class OnPageVisit (val insideScreen: Boolean = true) : InspirationsFeedEvents()
}
