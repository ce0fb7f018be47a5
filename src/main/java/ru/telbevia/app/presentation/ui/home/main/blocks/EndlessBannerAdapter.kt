/*
 * Shows blocks as a horizontally paging banner carousel and turns taps and swipes into navigation
 * and tracking callbacks. The single view holder submits the shared banners list to a child
 * adapter, reinstalls its touch listener and snap helper on every bind, and scrolls to a slot near
 * the middle of the child range offset by currentIndex. Touches pause auto-scroll on press and
 * resume it on release or cancel, updating currentIndex after a long enough swipe. updateBanners
 * replaces the list and rebinds, and refreshCurrentItem advances one page, both acting on the last
 * bound holder.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockBannersRedesignBinding
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isValidUrl
import ru.telbevia.core_ui.unwrapIndex
import ru.telbevia.domain.models.domain.SortParams

/**
 * The same banners list instance is handed to the base adapter and the child adapter, so
 * updateBanners mutates it in place instead of replacing it.
 */
class EndlessBannerAdapter(
    private val banners: MutableList<Block> = mutableListOf(),
    private val subscribeAutoScroll: () -> Unit,
    private val unsubscribeAutoScroll: () -> Unit,
    private val trackScroll: (position: Int, title: String?) -> Unit,
    private val trackClick: (index: Int, bannerId: String, list: String?) -> Unit,
    private val trackTabEvent: (t: StringBuilder) -> Unit,
    private val toUrl: (url: String?) -> Unit,
    private val toAdvertising: (block: Block) -> Unit,
    private val toProductDetails: (prdId: String?) -> Unit,
    private val toProductsByArticulsOrIds: (name: String?, product: Pair<Boolean, List<String?>?>) -> Unit,
    private val toCategory: (id: String?, name: String?, filters: HashMap<String, String>?, sort: SortParams?) -> Unit,
) : BaseConcatBlockAdapter<List<Block>>(banners) {

    /**
     * Banner index from 0 to size - 1 that survives rebinding; it offsets the start position in
     * bindItems and scrollToCurrentItem and suppresses repeated trackScroll calls for the same
     * banner.
     */
    private var currentIndex = 0
    /**
     * Set by bindItems so that updateBanners and refreshCurrentItem can reach the holder; they do
     * nothing until a bind has happened.
     */
    private var viewHolder: EndlessBannerAdapter.EndlessBannerViewHolder? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndlessBannerViewHolder {
        return EndlessBannerViewHolder(BlockBannersRedesignBinding.bind(parent.inflateView(R.layout.block_banners_redesign)))
    }

    inner class EndlessBannerViewHolder(val binding: BlockBannersRedesignBinding) :
        BaseViewHolder<List<Block>>(binding.root) {

        private val adapter = PageChildEndlessBannerAdapter(banners = banners, toAdvertising =
        toAdvertising,
            action = { block: Block?, i: Int ->
                try {
                    // Reports the tap before navigating, with a destination label chosen by type:
                    // a link with a valid URL gives "native_landing", any other link "webview",
                    // and unknown types "nd".
                    trackClick(
                        i,
                        block?.name.orEmpty(),
                        when (block?.type) {
                            "category" -> "native_listing"
                            "link" -> if (block?.link.isValidUrl()) "native_landing" else "webview"
                            "articul" -> "native_page"
                            else -> "nd"
                        }
                    )
                    when (block?.type) {
                        "articul" -> {
                            // A comma-separated articul with two or more entries opens a product
                            // list, with true marking the values as articuls. A single entry, or a
                            // null articul, goes to product details with the raw string.
                            val articuls = block?.articul?.let { Regex(",").split(it) }
                            if (!articuls.isNullOrEmpty() && articuls.size != 1) toProductsByArticulsOrIds(
                                block?.name,
                                Pair(true, articuls)
                            )
                            else toProductDetails(block?.articul)
                        }
                        "product" -> {
                            // Same split as for articuls, but false marks the values as product
                            // ids.
                            val productIds = block?.productId?.let { Regex(",").split(it) }
                            if (!productIds.isNullOrEmpty() && productIds.size != 1) toProductsByArticulsOrIds(
                                block?.name,
                                Pair(false, productIds)
                            )
                            else toProductDetails(block?.productId)
                        }
                        "link" -> {
                            toUrl(block?.link)
                        }
                        "category" -> {
                            // Categories always open with an empty filter map and the block's own
                            // sort.
                            toCategory(
                                block?.category.orEmpty(),
                                block?.name, hashMapOf(),
                                block?.sortBy
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception from tracking or navigation is caught and flattened into one
                    // string of messages and stack frames for trackTabEvent instead of
                    // propagating.
                    val t = StringBuilder()
                    t.append(e.message)
                    t.append(" | ")
                    t.append(e.localizedMessage)
                    for (elem in e.stackTrace) {
                        t.append(" --| ")
                        t.append(elem.fileName)
                        t.append(" | ")
                        t.append(elem.className)
                        t.append(" | ")
                        t.append(elem.methodName)
                        t.append(" | ")
                        t.append(elem.lineNumber)
                    }
                    trackTabEvent(t)
                }
            })


        private var touchListener: RecyclerView.OnItemTouchListener? = null

        init {
            // The spacing decoration is added once, in init, and only when there is more than one
            // banner at creation time.
            if (banners.size > 1) binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    context.resources.dimenPixelSize(R.dimen.dimen_4),
                    SpaceItemDecoration.Orientation.HORIZONTAL,
                    true
                )
            )
            bindItems(banners)
        }

        override fun bindItems(item: List<Block>) {
            super.bindItems(item)
            adapter.submitList(item)
            viewHolder = this
            val startX = Ref.FloatRef()
            val currentX = Ref.FloatRef()

            // Removing the previous listener keeps repeated binds from stacking listeners, and
            // each listener captures its own startX and currentX.
            touchListener?.let { binding.recyclerView.removeOnItemTouchListener(it) }
            binding.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // The visible position is reduced modulo the banner count, so a child position
                    // maps back to a banner index.
                    val lm = rv.layoutManager as LinearLayoutManager

                    handleTouch(
                        startX,
                        this@EndlessBannerAdapter,
                        currentX,
                        150f,
                        item,
                        e,
                        lm.findLastVisibleItemPosition()
                            .rem(item.size)
                    )

                    // Returning false means the gesture is never claimed, so the items still
                    // receive it.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    val lm = rv.layoutManager as LinearLayoutManager

                    handleTouch(
                        startX,
                        this@EndlessBannerAdapter,
                        currentX,
                        150f,
                        item,
                        e,
                        lm.findFirstVisibleItemPosition()
                            .rem(item.size)
                    )
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    return
                }
            }.also { touchListener = it })
            // A SnapHelper refuses to attach while an onFlingListener is set, so clearing it lets
            // the helper be re-attached on every bind.
            binding.recyclerView.onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

            // The child adapter is assigned only once; later binds rely on submitList alone.
            if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
            if (adapter.itemCount != 0) {
                // Start slot is itemCount / 2 rounded down to a multiple of the banner count, plus
                // currentIndex. For example, 1000 items, 3 banners and currentIndex 1 give 500 - 2
                // + 1 = 499. The view jumps to 498 and then smooth-scrolls to 499.
                binding.recyclerView.scrollToPosition(adapter.itemCount / 2 - adapter.itemCount / 2 % item.size + currentIndex - 1)
                binding.recyclerView.smoothScrollToPosition(adapter.itemCount / 2 - adapter.itemCount / 2 % item.size + currentIndex)
            }

        }

        private fun handleTouch(
            startX: Ref.FloatRef,
            it: EndlessBannerAdapter,
            currentX: Ref.FloatRef,
            minDistance: Float,
            list: List<Block>,
            e: MotionEvent,
            position: Int
        ) {

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX.element = e.x
                    it.unsubscribeAutoScroll()
                }

                // A release counts as a swipe only if it moved more than minDistance pixels from
                // the press. For example, 400 to 200 is a left swipe that keeps the position, and
                // 200 to 400 is a right swipe that steps back one.
                MotionEvent.ACTION_UP -> {
                    currentX.element = e.x
                    if (abs(currentX.element - startX.element) > minDistance) {
                        val newIndex =
                            if (startX.element > currentX.element) {
                                if (position == list.size) 0 else position
                            } else if (currentX.element > startX.element) {
                                // Swiping right from the first banner targets the last one, passed
                                // through unwrapIndex.
                                if (position == 0)
                                    (list.size - 1)
                                        .unwrapIndex()
                                else position - 1
                            } else null

                        newIndex?.let { index ->
                            if (index != it.currentIndex) {
                                it.currentIndex = index
                                // Scroll tracking takes a 1-based position, so index 0 is reported
                                // as 1.
                                it.trackScroll(
                                    index + 1,
                                    list[index].name
                                )
                            }
                        }
                    }
                    // Auto-scroll resumes after every release, whether or not it was a swipe.
                    it.subscribeAutoScroll()
                }

                MotionEvent.ACTION_CANCEL -> {
                    it.subscribeAutoScroll()
                }
            }
        }

        /**
         * Advances one page from the first fully visible item. When no item is fully visible, for
         * example mid-scroll, it falls back to the same middle-slot formula as bindItems. Posting
         * defers the lookup until after pending layout.
         */
        fun scrollToCurrentItem(): BlockBannersRedesignBinding {
            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.let {
                if (banners.isNotEmpty()) {
                    binding.recyclerView.post {
                        val position: Int =
                            it.findFirstCompletelyVisibleItemPosition()
                        if (position != RecyclerView.NO_POSITION) {
                            binding.recyclerView.smoothScrollToPosition(position + 1)
                        } else {
                            binding.recyclerView.smoothScrollToPosition(adapter.itemCount / 2 - adapter.itemCount / 2 % banners.size + currentIndex)
                        }
                    }
                }
            }

            return binding
        }

    }

    fun updateBanners(banners: List<Block>) {
        // An empty list only hides the view and leaves the previous banners and currentIndex in
        // place.
        if (banners.isEmpty()) viewHolder?.binding?.root?.hideGone()
        else {
            viewHolder?.binding?.root?.visibility = View.VISIBLE
            this.banners.clear()
            // Clearing and refilling the shared list updates the child adapter's data as well,
            // before bindItems resubmits it.
            this.banners.addAll(banners)
            viewHolder?.bindItems(banners)
        }
    }

    /**
     * Does nothing unless a holder has been bound and its layout manager is a LinearLayoutManager.
     */
    fun refreshCurrentItem() {
        viewHolder?.scrollToCurrentItem()
    }

}
