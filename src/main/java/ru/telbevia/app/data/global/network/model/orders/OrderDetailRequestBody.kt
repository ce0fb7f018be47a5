/*
 * Builds the JSON body for an order-detail lookup, using the PascalCase keys set by @SerialName;
 * source and search type have fixed defaults, so callers supply only SearchData.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailRequestBody(
    @SerialName("RequestSource") val source: String = "MOBAPP",
    @SerialName("SearchType") val searchType: String = "ByUID",
    @SerialName("SearchData") val searchData: SearchData
) {

    /**
     * Both identifiers are nullable and default to null, so a caller can set only the one it has.
     */
    @Serializable
    data class SearchData(
        @SerialName("OrderUID") val orderUID: String? = null,
        @SerialName("PreOrderUID") val preOrderUID: String? = null
    )
}
