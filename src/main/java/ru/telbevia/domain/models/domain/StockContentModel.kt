/*
 * Holds a promo block's category, link, title, colour and products, and derives an analytics promo
 * type from the path of its link.
 */
package ru.telbevia.domain.models.domain

import android.net.Uri
import ru.telbevia.core_ui.hasLandingType
import ru.telbevia.domain.models.analytic.TddPromoType

data class StockContentModel(
    val categoryId: String,
    val link: String?,
    val title: String,
    val backgroundColor: String?,
    val products: List<StockProductModel>
) {
    val linkPath: String?
        get() {
            val uri = link?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
            return uri?.path?.takeIf { it.isNotEmpty() }
        }

    /**
     * A link with no path, such as one with only a scheme and host, gives LISTING before the
     * landing check runs.
     */
    fun getPromoType() = when {
        linkPath.isNullOrEmpty() -> TddPromoType.LISTING
        link.hasLandingType() -> TddPromoType.LANDING
        else -> TddPromoType.LISTING_FILTERS
    }
}
