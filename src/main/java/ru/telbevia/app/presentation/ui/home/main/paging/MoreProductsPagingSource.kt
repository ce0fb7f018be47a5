/*
 * Supplies products to a Paging 3 list by passing the loader a requested size and the running
 * count of items already received. The offset comes from that count, not from the page key. Keys
 * only number the pages, and loads only move forward. A refresh picks its key from the page
 * nearest the anchor.
 */
package ru.telbevia.app.presentation.ui.home.main.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.telbevia.domain.models.domain.ProductSmall
import timber.log.Timber

class MoreProductsPagingSource(private val onLoadMore: suspend (limit: Int, offset: Int) -> List<ProductSmall>?) : PagingSource<Int, ProductSmall>() {
    /**
     * This is the offset for the next load. It grows by each page's size and is never reset within
     * this instance.
     */
    private var loadedCount = 0
    override val keyReuseSupported: Boolean
        get() = true

    override fun getRefreshKey(state: PagingState<Int, ProductSmall>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                1
            )
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductSmall> {
        val page = params.key ?: 1
        val pageSize = params.loadSize
        Timber.tag("MoreProductsPagingSource").i("load page: $page; pageSize: $pageSize")
        return try {
            // A null result counts as empty, so it ends paging below with nextKey null.
            val products = onLoadMore(pageSize, loadedCount) ?: emptyList()
            loadedCount += products.size
            // Loads only move forward from loadedCount, so there is never an earlier page to prepend.
            val prevKey: Int? = null
            val nextKey = if (products.isNotEmpty()) page + 1 else null

            Timber.tag("MoreProductsPagingSource").i("onProductsLoaded prevKey: $prevKey; nextKey: $nextKey; productsSize: ${products.size}")
            LoadResult.Page(
                data = products,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            Timber.tag("MoreProductsPagingSource").d(exception)
            LoadResult.Error(exception)
        }
    }

}
