/*
 * Kotlinx-serialization model of a filter response: the "items" object holds primary and rapid
 * filter lists, each filter carries a type descriptor, and each nested class implements a matching
 * FilterModel interface so callers can read it through those interfaces.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterNetModel(
    @SerialName("items")
    val filters: Items
) : FilterModel {

    @Serializable
    data class Items(
        val primary: List<Filter>,
        val rapid: List<Filter>
    ) {

        @Serializable
        data class Filter(
            override val id: String,
            override val name: String,
            override val type: FilterType
        ) : FilterModelFilter {

            @Serializable
            data class FilterType(
                override val type: String,
                override val min: Int? = null,
                override val max: Int? = null,
                override val unit: String? = null,
                override val values: List<FilterValue>? = null,
                override val value: String? = null
            ) : FilterModelType {

                @Serializable
                data class FilterValue(
                    override val id: Long,
                    override val name: String? = null,
                    override val hexColor: String? = null,
                    override val icon: String? = null
                ) : FilterModelTypeValue

            }

        }
    }
}
