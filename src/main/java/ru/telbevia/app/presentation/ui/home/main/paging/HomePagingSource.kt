/*
 * Feeds home-screen items to Paging by calling onLoadMore with integer page numbers, starting at
 * 1. A null or empty result ends forward paging, and any exception becomes a LoadResult.Error.
 */
package ru.telbevia.app.presentation.ui.home.main.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import timber.log.Timber

class HomePagingSource(
    private val onLoadMore: suspend (nextPage: Int) -> List<DiffableValue>?
) : PagingSource<Int, DiffableValue>() {

    /**
     * With key reuse off, the Paging library treats the same key being loaded twice as an error.
     */
    override val keyReuseSupported: Boolean = false

    /**
     * Returning null makes every refresh restart from page 1, because load turns a null key into
     * 1.
     */
    override fun getRefreshKey(state: PagingState<Int, DiffableValue>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DiffableValue> {
        val page = params.key ?: 1
        Timber.tag(TAG).d("load page: $page;")

        return try {
            val items = onLoadMore.invoke(page).orEmpty()
            val prevKey = if (page == 1) null else page - 1
            // Example: page 3 with 20 items gives prevKey 2 and nextKey 4. An empty page gives a
            // null nextKey, which stops appending.
            val nextKey = if (items.isEmpty()) null else page + 1
            Timber.tag(TAG).d("onProductsLoaded prevKey: $prevKey; nextKey: $nextKey; productsSize: ${items.size}")
            LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            Timber.tag(TAG).d(e)
            LoadResult.Error(e)
        }
    }

    private companion object {
        private const val TAG: String = "HomePagingSource"
    }
}
