/*
 * Converts one filter of type F, with an id chosen by the caller, into a list item M.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.mapper.base

import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem

interface FilterMapper<F, M: BaseDelegateItem> {
    fun mapFilter(filter: F, id: Long): M
}
