package ru.telbevia.app.presentation.ui.catalog.filters.mapper

import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.CheckboxModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.CheckboxCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.base.FilterMapper

/**
 * Маппер для конвертации фильтров типа CHECKBOX в CheckboxCardItem
 */
class CheckboxFilterMapper : FilterMapper<FilterModel.Filter, CheckboxCardItem> {

    /**
     * Маппит фильтр типа CHECKBOX в CheckboxCardItem
     * @param filter Исходный фильтр из FilterModel
     * @param id Уникальный идентификатор для CheckboxCardItem
     * @return CheckboxCardItem для отображения в UI
     */
    override fun mapFilter(filter: FilterModel.Filter, id: Long): CheckboxCardItem {
        // A checkbox filter has one fixed option with id 1 and label "Да". Its checked state comes
        // from filter.type.isSelected, not from a values list, and the model reuses the card id.
        return CheckboxCardItem(
            id = id,
            name = filter.name,
            filterId = filter.id, // id фильтра как key
            value = CheckboxModel(
                id,
                1L,
                "Да",
                FilterType.LIST_TYPE,
                filter.type.isSelected,
            )
        )
    }
}
