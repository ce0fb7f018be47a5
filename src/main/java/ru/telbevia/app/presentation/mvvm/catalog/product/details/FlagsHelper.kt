/*
 * Holds mutable flags for the product details screen, which callers read and set directly.
 * recBlockAnalyticsList starts with five recommendation block types. resetState restores all five
 * and clears eyezoneScreenType, while every other flag keeps its value.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.domain.models.domain.RetailRocketType

class FlagsHelper(
    var maxViewedImagePosition: Int = 1,
    var switchVariantAnalyticsHelper: SwitchVariantAnalyticsHelper? = null,
    var isArActivityOpen: Boolean = false,
    var eyezoneScreenType: String = "",
    var isViewModelEyezoneEventSent: Boolean = false,
    var sentViewEyezone: Boolean = false,
    var sentSummaryShow: Boolean = false,
    var suitableDialogShown: Boolean = false,
    val recBlockAnalyticsList: MutableSet<RetailRocketType> = mutableSetOf(
        RetailRocketType.APPROPRIATE_PRODUCTS,
        RetailRocketType.BUY_WITH_PRODUCT,
        RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS,
        RetailRocketType.ALL_COLLECTION,
        RetailRocketType.SIMILAR,
    ),
) {

    fun resetState() {
        // This is a set union, so types still present are not duplicated and removed ones come
        // back. For example, a set holding only SIMILAR becomes all five again.
        recBlockAnalyticsList += listOf(
            RetailRocketType.APPROPRIATE_PRODUCTS,
            RetailRocketType.BUY_WITH_PRODUCT,
            RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS,
            RetailRocketType.ALL_COLLECTION,
            RetailRocketType.SIMILAR,
        )
        eyezoneScreenType = ""
    }

    /**
     * Immutable snapshot kept in switchVariantAnalyticsHelper, where null means none is stored.
     */
    data class SwitchVariantAnalyticsHelper(
        val isRequireAnalyticAfterSwitchVariant: Boolean,
        val lastItemId: String,
        val changedParam: String,
    )
}
