/*
 * Supplies paging hooks for a grid. The last-page and loading checks come from the view model, and
 * a next-page request reloads products through the fragment.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.recyclerview.widget.GridLayoutManager
import ru.telbevia.app.presentation.utills.PaginationListener

private class PromoProductsPaginationListener(
    manager: GridLayoutManager,
    private val fragment: PromoProductsFragment
) : PaginationListener(manager, 20) {
    /**
     * Both checks are read from the view model on every call, so this class caches no paging
     * state.
     */
    override fun isLastPage(): Boolean = fragment.viewModel.isLastPage()

    override fun isLoading(): Boolean = fragment.viewModel.isLoading()

    override fun loadNextPage() {
        fragment.reloadProducts(isNextLoading = true)
    }
}
