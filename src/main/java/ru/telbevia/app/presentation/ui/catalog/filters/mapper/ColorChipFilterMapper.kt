/*
 * Turns a colour filter into a ChipCardItem. mapFilter builds the card and passes the filter's
 * values to parseColorList, which turns each value into a ColorChipFilterModel tied to the card id
 * and puts selected chips first in longer lists.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.mapper

import ru.telbevia.app.data.mappers.FilterMapper.FilterVariations
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType
import ru.telbevia.app.presentation.ui.catalog.filters.data.chip.ColorChipFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.ChipCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.base.FilterMapper

/**
 * Маппер для конвертации цветовых фильтров в ChipCardItem
 */
class ColorChipFilterMapper : FilterMapper<FilterModel.Filter, ChipCardItem> {

    override fun mapFilter(filter: FilterModel.Filter, id: Long): ChipCardItem {
        // Each chip gets the card's numeric id as its filterId, not the filter's string id.
        val values = parseColorList(filter.type.values, id)
        // The card is single-select only for the RADIO variation.
        return ChipCardItem(
            id = id,
            name = filter.name,
            filterId = filter.id,
            isSingleSelect = filter.type.filterVariation == FilterVariations.RADIO,
            values = values,
            filterVariation = filter.type.filterVariation
        )
    }

    /**
     * Парсит список значений цветовых чипов из FilterModel.
     */
    private fun parseColorList(
        list: List<FilterModel.Filter.FilterType.FilterValue>?,
        filterId: Long
    ): List<ColorChipFilterModel> {
        // A null value list yields no chips.
        val values = list?.map { value ->
            ColorChipFilterModel(
                id = value.id,
                name = value.name.orEmpty(),
                type = FilterType.COLOR_TYPE,
                isSelected = value.isSelected,
                filterId = filterId,
                hexColor = value.hexColor,
            )
        } ?: emptyList()
        // Only lists of five or more are reordered. sortedByDescending is stable, so with five
        // chips where the third is selected, that chip moves to the front and the rest keep their
        // order.
        return if (values.size > 4) {
            values.sortedByDescending { it.isSelected }
        } else {
            values
        }
    }
}
