/*
 * Adapts a suspend loader into a Paging source whose keys are page numbers starting at 1. Each
 * load asks the callback for one page and treats null as empty. An empty page stops forward paging
 * and is shown as a single end marker. Failures become error results.
 */
package ru.telbevia.app.presentation.ui.inspiration.paging

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.domain.models.domain.InspirationCollectionEnd
import timber.log.Timber

@StabilityInferred(parameters = 0)
class InspirationFeedPagingSource(
    private val onLoadMore: suspend (page: Int) -> List<DiffableValue>?
) : PagingSource<Int, DiffableValue>() {

    override val keyReuseSupported: Boolean
        get() = true

    /**
     * Returning null makes every refresh start over at page 1, the fallback key in load.
     */
    override fun getRefreshKey(state: PagingState<Int, DiffableValue>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DiffableValue> {
        val page = params.key ?: 1

        Timber.tag("PagingSource").d("load page: $page;")

        return try {
            val response = onLoadMore(page) ?: emptyList()

            // Example: loading page 3 with items gives prevKey 2 and nextKey 4, while page 1 never
            // has a previous key.
            val prevKey = if (page == 1) null else page - 1
            // An empty response sets nextKey to null, so no later page is requested.
            val nextKey = if (response.isNotEmpty()) page + 1 else null

            val products = response.toMutableList()

            // An empty page is replaced by a single end-of-collection marker
            if (products.isEmpty()) {
                products.add(
                    DiffableValue(
                        _id = 12309765L,
                        value = InspirationCollectionEnd("")
                    )
                )
            }

            Timber.tag("PagingSource")
                .d("onProductsLoaded prevKey: $prevKey; nextKey: $nextKey; productsSize: ${products.size}")

            LoadResult.Page(products, prevKey, nextKey)
        } catch (ex: Exception) {
            Timber.tag("PagingSource").d(ex)
            LoadResult.Error(ex)
        }
    }
}
