/*
 * RecyclerView that pages its own data. startLoading begins watching scroll and asks the ILoading
 * for a page at the current offset. Each later request comes when the last item shows, either in
 * this list or through the scroll view's Observable when setByNestedScrollView and
 * setFromScrollView are both set. A non-empty page moves offset on by its size and goes to the
 * Binding on the main thread, while an empty page ends paging. isLoading allows one request at a
 * time, reset starts again from offset 0, and detaching drops subscriptions and lets observeScroll
 * run again.
 */
package ru.telbevia.app.presentation.utills.autopaginatedrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Endless list: loads pages of limit items from offset, hands each page to the binding and asks
 * for the next one when the end of the list is reached. An empty page ends the paging.
 */
class AutoLoadingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface Binding<T> {
        fun bind(items: List<T>)
    }

    private var limit = DEFAULT_LIMIT
    private var offset = 0
    private var byNestedScrollView = false
    private var withPaginationProgress = false
    private var loading: ILoading<*>? = null
    private var binding: Binding<*>? = null
    private var scrollSource: Observable<Int>? = null
    private var isLoading = false
    private var isAllLoaded = false
    private var isObserving = false
    private val scrollDisposables = CompositeDisposable()
    private val loadDisposables = CompositeDisposable()

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun setOffset(offset: Int) {
        this.offset = offset
        // A new offset reopens paging that an empty page had ended.
        isAllLoaded = false
    }

    fun setByNestedScrollView(byNestedScrollView: Boolean) {
        this.byNestedScrollView = byNestedScrollView
    }

    fun setRecyclerWithPaginationProgress(withProgress: Boolean) {
        withPaginationProgress = withProgress
    }

    fun setFromScrollView(observable: Observable<Int>) {
        scrollSource = observable
    }

    fun <T> setILoading(iLoading: ILoading<T>) {
        loading = iLoading
    }

    fun <T> setBinding(binding: Binding<T>) {
        this.binding = binding
    }

    /**
     * Watches the list, or the enclosing scroll view when the list sits inside one, for the last
     * position being reached.
     */
    fun observeScroll() {
        // Repeated calls do nothing until onDetachedFromWindow clears isObserving.
        if (isObserving) return
        isObserving = true
        val source = scrollSource
        // The scroll view's Observable is used only when both are set; otherwise this list's own
        // scrolling is watched.
        if (byNestedScrollView && source != null) {
            scrollDisposables.add(source.subscribe { lastPosition -> onLastPositionReached(lastPosition) })
        } else {
            addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a LinearLayoutManager or a subclass such as GridLayoutManager reports
                    // the last visible position; with any other manager, scrolling never triggers
                    // a load.
                    val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    onLastPositionReached(manager.findLastVisibleItemPosition())
                }
            })
        }
    }

    fun startLoading() {
        observeScroll()
        loadNextPage()
    }

    /**
     * Pending loads are disposed first so a late page from the old run cannot land after offset is
     * back at 0. The loader and binding stay set.
     */
    fun reset() {
        loadDisposables.clear()
        offset = 0
        isLoading = false
        isAllLoaded = false
    }

    private fun onLastPositionReached(lastPosition: Int) {
        val itemCount = adapter?.itemCount ?: return
        // With 20 items, position 19 triggers a load. With 0 items, any position does, even -1
        // when nothing is visible.
        if (lastPosition >= itemCount - 1) loadNextPage()
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadNextPage() {
        val iLoading = loading ?: return
        // At most one request in flight, and none once an empty page has arrived. Without a
        // loader, nothing is requested.
        if (isLoading || isAllLoaded) return
        isLoading = true
        loadDisposables.add(
            iLoading.load(OffsetAndLimit(offset, limit))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    val items = (page as? List<Any?>).orEmpty()
                    // Cleared before the page is bound, so an end-of-list check that follows can
                    // ask for the next page.
                    isLoading = false
                    if (items.isEmpty()) {
                        isAllLoaded = true
                    } else {
                        // offset counts items received, not pages: pages of 20 and then 13 items
                        // leave it at 33.
                        offset += items.size
                        (binding as? Binding<Any?>)?.bind(items)
                    }
                }, {
                    // A failed load only clears the flag. offset stays put, so the next
                    // end-of-list scroll asks for the same page again.
                    isLoading = false
                })
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps scroll and load results from reaching a detached view.
        scrollDisposables.clear()
        loadDisposables.clear()
        isObserving = false
    }

    private companion object {
        const val DEFAULT_LIMIT = 20
    }
}
