/*
 * Paging source that fetches Diffable products from ProductsPresenter one page number at a time,
 * starting at page 1 and only moving forward, since prevKey is always null.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.util.NoSuchElementException

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

class ProductsPagingSource(
    private val presenter: ProductsPresenter,
) : PagingSource<Int, Diffable<Long>>() {

    override fun getRefreshKey(state: PagingState<Int, Diffable<Long>>): Int? {
        // No anchor means no refresh key; otherwise it is the nearest page's prevKey or, as here,
        // its nextKey minus 1, e.g. nextKey 3 refreshes from page 2.
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Diffable<Long>> {
        val page = params.key ?: 1

        return try {
            // The page number itself is sent to the presenter as the offset.
            val offset = page
            val items = presenter.requestFinalDiffableListPublic(offset)
            // A null nextKey, chosen when the presenter reports the end, stops further appends.
            val nextKey = if (presenter.isEndReachedPublic()) null else offset + 1

            // An empty result is reported as an error, not as an empty page.
            if (items.isEmpty()) {
                LoadResult.Error(NoSuchElementException())
            } else {
                presenter.viewState.showPageNumber(presenter.getTotalCountPublic())
                LoadResult.Page(items, prevKey = null, nextKey = nextKey)
            }
        } catch (exception: Exception) {
            // Any exception thrown by the presenter becomes a load error instead of propagating.
            LoadResult.Error(exception)
        }
    }
}
