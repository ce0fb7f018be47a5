/*
 * Asks a subclass to load the next page once the last visible item comes within half a page of the
 * end, unless the subclass reports the last page or a load in progress.
 */
package ru.telbevia.app.presentation.utills

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Листенер для пагинации
 */
abstract class PaginationListener(
    private val layoutManager: LinearLayoutManager,
    private val pageSize: Int,
) : RecyclerView.OnScrollListener() {

    private companion object {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (isLastPage.not() && isLoading.not()) {
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // With pageSize 20 and 40 items, the threshold is 30, so position 30 becomes visible
            // and triggers loading. loadNextPage is called again on each scroll until isLoading
            // turns true.
            val belowMinSize = pageSize / 2

            if (lastVisibleItemPosition >= totalItemCount - belowMinSize) {
                loadNextPage()
            }
        }
    }

    abstract val isLastPage: Boolean

    abstract val isLoading: Boolean

    protected abstract fun loadNextPage()
}
