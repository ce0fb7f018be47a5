package ru.telbevia.adapterdelegates.library.stickyheader

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical [LinearLayoutManager] that keeps the header of the section at the top of the list
 * (the last position at or above the first visible item for which the adapter's
 * [StickyHeaders.isStickyHeader] is true) pinned under the top padding while scrolling; the next
 * header pushes it up. The pinned header is its own view, bound by the adapter for the header's
 * position. Adapters that do not implement [StickyHeaders] get a plain linear list.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context) :
    LinearLayoutManager(context), StickyHeaderCallback {

    private var adapter: RecyclerView.Adapter<*>? = null
    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    /**
     * The list changed: the pinned header may stand for another item now, so it is dropped and
     * made again for the current items on the next layout.
     */
    override fun refreshHeaders() {
        scrapStickyHeader(null)
        requestLayout()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachStickyHeader()
        super.onLayoutChildren(recycler, state)
        attachStickyHeader()
        if (!state.isPreLayout) {
            updateStickyHeader(recycler)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachStickyHeader()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachStickyHeader()
        if (scrolled != 0) {
            updateStickyHeader(recycler)
        }
        return scrolled
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollRange(state) }

    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        if (adapter === newAdapter) return
        scrapStickyHeader(null)
        adapter = newAdapter
    }

    private inline fun <R> withoutStickyHeader(block: () -> R): R {
        detachStickyHeader()
        val result = block()
        attachStickyHeader()
        return result
    }

    private fun detachStickyHeader() {
        stickyHeader?.let { detachView(it) }
    }

    private fun attachStickyHeader() {
        stickyHeader?.let { attachView(it) }
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val headers = adapter as? StickyHeaders
        val children = (0 until childCount).mapNotNull { getChildAt(it) }.filter { it !== stickyHeader }
        val anchorIndex = children.indexOfFirst { getDecoratedBottom(it) > paddingTop }
        if (headers == null || anchorIndex < 0) {
            scrapStickyHeader(recycler)
            return
        }
        val anchor = children[anchorIndex]
        val anchorPosition = getPosition(anchor)
        val headerPosition = (anchorPosition downTo 0).firstOrNull { headers.isStickyHeader(it) }
        // No header above the list's top, or the header itself still stands whole in its place.
        if (headerPosition == null || (headerPosition == anchorPosition && getDecoratedTop(anchor) >= paddingTop)) {
            scrapStickyHeader(recycler)
            return
        }
        if (headerPosition != stickyHeaderPosition) {
            scrapStickyHeader(recycler)
            createStickyHeader(recycler, headerPosition)
        }
        val header = stickyHeader ?: return
        val height = getDecoratedMeasuredHeight(header)
        // The next header coming up from below pushes the pinned one out.
        val nextHeader = children.drop(anchorIndex + 1).firstOrNull { headers.isStickyHeader(getPosition(it)) }
        val top = nextHeader?.let { minOf(paddingTop, getDecoratedTop(it) - height) } ?: paddingTop
        layoutDecorated(header, paddingLeft, top, paddingLeft + getDecoratedMeasuredWidth(header), top + height)
    }

    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        val header = recycler.getViewForPosition(position)
        addView(header)
        measureChild(header, 0, 0)
        ignoreView(header)
        stickyHeader = header
        stickyHeaderPosition = position
    }

    private fun scrapStickyHeader(recycler: RecyclerView.Recycler?) {
        val header = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        stopIgnoringView(header)
        if (recycler != null) {
            removeAndRecycleView(header, recycler)
        } else {
            removeView(header)
        }
    }
}
