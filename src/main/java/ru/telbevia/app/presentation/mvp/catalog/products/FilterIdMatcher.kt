/*
 * Predicate that matches any filter to the captured one by id alone, whatever its other fields
 * hold.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.domain.global.models.FilterModel

class FilterIdMatcher(
    private val filter: FilterModel.Filter,
) : (FilterModel.Filter) -> Boolean {

    override fun invoke(receiver: FilterModel.Filter): Boolean =
        receiver.id == filter.id
}
