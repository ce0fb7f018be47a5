/*
 * Sends clearing of a multiple-selection fast filter to the presenter directly, not through the
 * fragment.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.mvp.catalog.products.ProductsPresenter

internal class MultipleSelectionFilterClearer(
    private val presenter: ProductsPresenter
) : (FilterModel.Filter, Int) -> Unit {

    /**
     * The filter value before clearing and its position are passed on unchanged.
     */
    override fun invoke(oldValue: FilterModel.Filter, position: Int) =
        presenter.onFastFilterClear(oldValue, position)

}
