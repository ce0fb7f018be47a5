/*
 * Kotlinx-serialization model of a filter list whose JSON "items" array decodes into nested
 * Filter, FilterType and FilterValue classes, each implementing its matching FilterModel
 * interface.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyFilterNetModel(
    @SerialName("items")
    val filters: List<Filter>
) : FilterModel {

    /**
     * id, name and type have no defaults, so decoding fails if a filter object lacks any of them.
     */
    @Serializable
    data class Filter(
        @SerialName("id")
        override val id: String,
        @SerialName("name")
        override val name: String,
        @SerialName("type")
        override val type: FilterType
    ) : FilterModelFilter {

        /**
         * The JSON nests a second "type" string inside the "type" object; every other field
         * defaults to null, so absent keys still decode.
         */
        @Serializable
        data class FilterType(
            @SerialName("type")
            override val type: String,
            @SerialName("min")
            override val min: Int? = null,
            @SerialName("max")
            override val max: Int? = null,
            @SerialName("unit")
            override val unit: String? = null,
            @SerialName("values")
            override val values: List<FilterValue>? = null,
            @SerialName("value")
            override val value: String? = null
        ) : FilterModelType {

            /**
             * id is a required Long, while name, hexColor and icon may be absent.
             */
            @Serializable
            data class FilterValue(
                @SerialName("id")
                override val id: Long,
                @SerialName("name")
                override val name: String? = null,
                @SerialName("hexColor")
                override val hexColor: String? = null,
                @SerialName("icon")
                override val icon: String? = null
            ) : FilterModelTypeValue

        }
    }
}
