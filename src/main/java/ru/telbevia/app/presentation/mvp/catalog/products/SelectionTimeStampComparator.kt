/*
 * Comparator that orders filters by their type's selection time stamp, most recently selected
 * first.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.domain.global.models.FilterModel

class SelectionTimeStampComparator :
    Comparator<FilterModel.Filter> {

    override fun compare(
        firstFilter: FilterModel.Filter,
        secondFilter: FilterModel.Filter,
    ): Int {
        // The arguments are swapped, so the order is descending: stamps 5 and 9 put the filter
        // stamped 9 first.
        return compareValues(
            secondFilter.type.selectionTimeStamp,
            firstFilter.type.selectionTimeStamp,
        )
    }
}
