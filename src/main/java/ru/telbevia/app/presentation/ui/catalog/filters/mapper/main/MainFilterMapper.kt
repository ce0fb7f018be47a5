/*
 * Turns a list of domain filters into delegate list items by picking a mapper for each filter's
 * variation. Each of the four mappers can be swapped through the constructor. Each mapper gets the
 * filter and its one-based position as the id. toItems is the public entry point and forwards to
 * mapFilters.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.mapper.main

import ru.telbevia.app.data.mappers.FilterMapper.FilterVariations
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.CheckboxFilterMapper
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.ColorChipFilterMapper
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.ListChipFilterMapper
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.RangeFilterMapper
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.base.FilterMapper

/**
 * The mappers are star-projected, but they still return BaseDelegateItem because M is bounded by
 * it.
 */
class MainFilterMapper(
    private val baseMapper: FilterMapper<FilterModel.Filter, *>
        = ListChipFilterMapper()
    ,
    private val colorMapper: FilterMapper<FilterModel.Filter, *>
        = ColorChipFilterMapper()
    ,
    private val rangeMapper: FilterMapper<FilterModel.Filter, *>
        = RangeFilterMapper()
    ,
    private val checkboxMapper: FilterMapper<FilterModel.Filter, *>
        = CheckboxFilterMapper()
    ,
) {

    private fun mapFilters(
        filtersList: List<FilterModel.Filter>
    ): List<BaseDelegateItem> = filtersList.mapIndexed { index, filter ->
        when (filter.type.filterVariation) {
            FilterVariations.RADIO,
            FilterVariations.LIST,
            FilterVariations.SINGLE_PICK_LIST
                -> baseMapper.mapFilter(filter, index + 1L)
            FilterVariations.CHECKBOX
                -> checkboxMapper.mapFilter(filter, index + 1L)
            FilterVariations.COLOR
                -> colorMapper.mapFilter(filter, index + 1L)
            FilterVariations.SLIDER
                -> rangeMapper.mapFilter(filter, index + 1L)
            // A SYSTEM filter anywhere in the list aborts the whole mapping, so callers must
            // remove such filters first.
            FilterVariations.SYSTEM -> throw IllegalStateException("Wrong filter type")
        }
    }

    fun toItems(filtersList: List<FilterModel.Filter>): List<BaseDelegateItem> {
        return mapFilters(filtersList)
    }
}
