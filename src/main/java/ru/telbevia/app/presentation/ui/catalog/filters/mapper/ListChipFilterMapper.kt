/*
 * Turns a list filter into a ChipCardItem of ListChipFilterModel chips. mapFilter handles the
 * filter with id onlyGreen separately: that card is single-select and gets two fixed, unselected
 * chips. Every other filter has its values mapped through parseList and createListChip, and it is
 * single-select only for the RADIO variation.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.mapper

import ru.telbevia.app.data.mappers.FilterMapper.FilterVariations
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType
import ru.telbevia.app.presentation.ui.catalog.filters.data.chip.ListChipFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.ChipCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.base.FilterMapper

/**
 * Маппер для конвертации списочных фильтров в ChipCardItem
 */
class ListChipFilterMapper : FilterMapper<FilterModel.Filter, ChipCardItem> {


    override fun mapFilter(filter: FilterModel.Filter, id: Long): ChipCardItem {
        // For this filter the incoming values and their selection states are not read, so its
        // chips always come from createDefaultChips.
        if (filter.id == "onlyGreen") return ChipCardItem(
            id = id,
            name = filter.name,
            filterId = filter.id,
            isSingleSelect = true,
            values = createDefaultChips(id),
            filterVariation = filter.type.filterVariation
        )

        // Each chip's filterId is the card's numeric id passed to mapFilter.
        val values = parseList(filter.type.values, id) // Парсим значения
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
     * Returns two chips with fixed ids 0 and 1, both unselected, each tied to the given card id.
     */
    private fun createDefaultChips(filterId: Long): List<ListChipFilterModel> {
        return listOf(
            ListChipFilterModel(
                id = 0L,
                name = "Нет",
                type = FilterType.LIST_TYPE,
                isSelected = false,
                filterId = filterId
            ),
            ListChipFilterModel(
                id = 1L,
                name = "Да",
                type = FilterType.LIST_TYPE,
                isSelected = false,
                filterId = filterId
            )
        )
    }

    /**
     * Создаёт чип из значения фильтра FilterModel.
     */
    private fun createListChip(
        value: FilterModel.Filter.FilterType.FilterValue,
        filterId: Long
    ) = ListChipFilterModel(
        id = value.id,
        name = value.name.orEmpty(),
        type = FilterType.LIST_TYPE,
        isSelected = value.isSelected,
        filterId = filterId
    )

    /**
     * A null list yields no chips. Lists longer than four have their selected chips moved to the
     * front by a stable sort, so the unselected chips keep their source order. Shorter lists keep
     * their order unchanged.
     */
    private fun parseList(
        list: List<FilterModel.Filter.FilterType.FilterValue>?,
        filterId: Long
    ): List<ListChipFilterModel> {
        val values = list?.map { value -> createListChip(value, filterId) } ?: emptyList()
        return if (values.size > 4) {
            values.sortedByDescending { it.isSelected }
        } else {
            values
        }
    }
}
