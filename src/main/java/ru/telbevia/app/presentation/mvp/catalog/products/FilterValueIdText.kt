/*
 * Turns a filter value's id into its string form through a template, fitting joinToString's
 * transform parameter.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.domain.global.models.FilterModel

class FilterValueIdText : (FilterModel.Filter.FilterType.FilterValue) -> CharSequence {

    override fun invoke(input: FilterModel.Filter.FilterType.FilterValue): CharSequence =
        "${input.id}"
}
