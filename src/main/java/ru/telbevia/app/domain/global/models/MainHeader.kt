/*
 * Models the search header: a header type string plus optional promo data with titles, colors,
 * images, label, link, timer and ad flags.
 */
package ru.telbevia.app.domain.global.models

import androidx.annotation.ColorInt
import ru.telbevia.app.domain.global.enums.LabelTheme

data class MainHeader(val search: SearchHeader) {

    /**
     * data defaults to null, so a header may carry only its type and readers must handle that.
     */
    data class SearchHeader(
        val headerType: String,
        val data: SearchHeaderData? = null
    )

    data class SearchHeaderData(
        val promoId: Long,
        val title1: String,
        val title2: String,
        val fillType: HeaderFillType?,
        val image: String?,
        @ColorInt val primaryColor: Int,
        @ColorInt val secondaryColor: Int,
        val promoImage: String?,
        val labelType: String?,
        val labelText: String?,
        val targetUrl: String?,
        val timer: Timer?,
        val ad: Ad?,
        val labelTheme: LabelTheme
    )

    data class Timer(val isActive: Boolean, val startDate: String?, val endDate: String?)

    data class Ad(val erid: String?, val isActive: Boolean)
}
