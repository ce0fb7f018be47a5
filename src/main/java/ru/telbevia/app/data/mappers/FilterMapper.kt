/*
 * Converts network filter responses into the domain FilterModel and marks which filters and values
 * are already applied, based on a map of current filter selections. mapModel handles two model
 * shapes: the legacy model has a single list and gets an empty rapid list, while the newer one has
 * primary and rapid lists. Each list goes through mapFilters, which asks findFilterValue about
 * every filter id and value id. Type strings match case-insensitively, and an unknown type throws,
 * which aborts the whole mapping.
 */
package ru.telbevia.app.data.mappers

import ru.telbevia.app.data.global.network.model.FilterModelFilter
import ru.telbevia.app.data.global.network.model.FilterNetModel
import ru.telbevia.app.data.global.network.model.LegacyFilterNetModel
import ru.telbevia.app.domain.global.models.FilterModel

object FilterMapper {

    enum class FilterVariations {
        SLIDER,
        COLOR,
        RADIO,
        LIST,
        SINGLE_PICK_LIST,
        CHECKBOX,
        SYSTEM
    }

    /**
     * No input string yields SYSTEM. Any type other than the six matched here, including "SYSTEM",
     * makes error throw IllegalStateException.
     */
    private fun toVariation(type: String) = when {
        type.equals("SLIDER", true) -> FilterVariations.SLIDER
        type.equals("COLOR", true) -> FilterVariations.COLOR
        type.equals("RADIO", true) -> FilterVariations.RADIO
        type.equals("LIST", true) -> FilterVariations.LIST
        type.equals("SINGLE_PICK_LIST", true) -> FilterVariations.SINGLE_PICK_LIST
        type.equals("CHECKBOX", true) -> FilterVariations.CHECKBOX
        else -> {
            error("Unsupported filter type. Say hello to BE.")
        }
    }

    /**
     * Scans the map and returns at the first entry that matches, in HashMap iteration order. A key
     * equal to id decides by type: SLIDER returns the stored string, CHECKBOX returns true, and
     * any other type returns null. Otherwise the entry's value is split on "+" and space, and id
     * counts as selected if it equals one piece. For example, with {"color": "12+15"} and id "15",
     * the result is true. toVariation runs only on a key match, so an unknown type throws only
     * then.
     */
    private fun findFilterValue(
        id: String,
        type: String,
        map: HashMap<String, String>
    ): Any? {
        for ((key, value) in map) {
            if (key == id) {
                val variation = toVariation(type)
                when (variation) {
                    FilterVariations.SLIDER -> return value
                    FilterVariations.CHECKBOX -> return true
                    else -> {
                        return null
                    }
                }
            } else {
                val splitted = value.split("+", " ")
                val findValue = splitted.find { it == id }
                if (findValue != null) {
                    return true
                }
            }
        }
        return null
    }

    /**
     * Each filter's own id is looked up twice: casting to String gives a slider's current value,
     * and casting to Boolean gives the checkbox state. Each value id is looked up separately for
     * its selected flag, and a failed cast falls back to false.
     */
    private fun mapFilters(
        filterItems: List<FilterModelFilter>,
        filterMap: HashMap<String, String>
    ) = filterItems.map { NetFilterItem ->
        val id = NetFilterItem.id
        val name = NetFilterItem.name
        FilterModel.Filter.FilterType(
            NetFilterItem.type.type,
            toVariation(NetFilterItem.type.type),
            NetFilterItem.type.min,
            NetFilterItem.type.max,
            NetFilterItem.type.unit,
            NetFilterItem.type.values?.map { netFilterItemTypeValue ->
                FilterModel.Filter.FilterType.FilterValue(
                    netFilterItemTypeValue.id,
                    netFilterItemTypeValue.name,
                    netFilterItemTypeValue.hexColor,
                    netFilterItemTypeValue.icon,
                    findFilterValue(
                        id = netFilterItemTypeValue.id.toString(),
                        type = NetFilterItem.type.type,
                        map = filterMap
                    ) as? Boolean ?: false
                )
            },
            NetFilterItem.type.value,
            findFilterValue(
                id = NetFilterItem.id,
                type = NetFilterItem.type.type,
                map = filterMap
            ) as? String,
            findFilterValue(
                id = NetFilterItem.id,
                type = NetFilterItem.type.type,
                map = filterMap
            ) as? Boolean ?: false
        ).run {
            FilterModel.Filter(id, name, this)
        }
    }

    fun mapModel(
        filterNetModel: ru.telbevia.app.data.global.network.model.FilterModel,
        filterMap: HashMap<String, String>
    ): FilterModel = when (filterNetModel) {
        is LegacyFilterNetModel -> {
            FilterModel(
                mapFilters(filterNetModel.filters, filterMap),
                listOf()
            )
        }
        else -> {
            // Any model that is not legacy is cast without a check, so another subtype throws
            // ClassCastException.
            val model = filterNetModel as FilterNetModel
            FilterModel(
                mapFilters(model.filters.primary, filterMap),
                mapFilters(model.filters.rapid, filterMap)
            )
        }
    }
}
