/*
 * Shows an optional title above a horizontally scrolling list of product items, with a shimmer
 * placeholder that can replace both. Items arrive through submitItems together with a saved scroll
 * state, which is restored in a task posted after submitList. When the user stops scrolling, the
 * current layout-manager state is handed to onScrollStateChanged, so the caller can keep it and
 * pass it back on the next submit. Item, favourite and add-to-cart taps from the adapter delegate
 * are cast to ProductItem<T> and forwarded to the matching listener properties.
 */
package ru.telbevia.core_ui.designcomponents.recblock

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.core_ui.R
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.clearItemDecorations
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.databinding.LayoutRecblockViewBinding
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem

class RecBlock<T>(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding =
        LayoutRecblockViewBinding.inflate(LayoutInflater.from(context), this)

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * isTagVisible is a lambda, so each bind reads showProductTags as it is at that moment, not
     * its value when the adapter was built.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = asyncListDifferDelegationAdapter<Diffable<*>>(
        ProductItem.createDelegate(
            onItemClick = {
                onItemClickListener(it as ProductItem<T>)
            },
            onFavoriteClick = {
                onFavoriteClickListener(it as ProductItem<T>)
            },
            onAddToCartClick = {
                onAddToCartClickListener(it as ProductItem<T>)
            },
            isTagVisible = {
                showProductTags
            },
        ),
    )

    var showProductTags: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            // Rebinds every current item so the delegate re-reads the flag. With no items,
            // itemCount is 0 and nothing rebinds.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

    /**
     * Listeners default to no-ops and can be replaced at any time, since the adapter callbacks
     * read these properties on each tap.
     */
    var onItemClickListener: (ProductItem<T>) -> Unit = {}
    var onFavoriteClickListener: (ProductItem<T>) -> Unit = {}
    var onAddToCartClickListener: (ProductItem<T>) -> Unit = {}
    var onScrollStateChanged: (Parcelable?) -> Unit = {}

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.titleText.text = value
            // Null or empty text makes the title GONE, so it takes no space.
            binding.titleText.setVisibleOrGone(value?.isNotEmpty() == true)
        }

    init {
        orientation = VERTICAL
        // Runs after the property initialisers above it, so binding, layoutManager and adapter
        // already exist here.
        setupRecyclerView()
        setSpaceItemDecoration(space = R.dimen.rec_block_item_space)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = this@RecBlock.layoutManager
            adapter = this@RecBlock.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Report the scroll position once scrolling has stopped
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Passes null if the RecyclerView has no layout manager; otherwise the
                        // saved state can be stored and later given to submitItems.
                        this@RecBlock.onScrollStateChanged(
                            recyclerView.layoutManager?.onSaveInstanceState(),
                        )
                    }
                }
            })
        }
    }

    private fun restoreScrollState(scrollState: Parcelable?) {
        layoutManager.onRestoreInstanceState(scrollState)
    }

    /**
     * Pairs with onScrollStateChanged: passing back the state it last reported restores that
     * scroll position.
     */
    fun submitItems(
        items: List<ProductItem<T>>,
        scrollState: Parcelable?,
    ) {
        adapter.submitList(items)
        // Restore after the list has been laid out
        binding.recyclerView.post {
            restoreScrollState(scrollState)
        }
    }

    fun setShimmerVisible(visible: Boolean) {
        binding.apply {
            shimmerLayout.setVisibleOrGone(visible)
            // Turning the shimmer off shows the title view even when title is null or empty, since
            // this visibility change ignores the text.
            titleText.setVisibleOrGone(!visible)
            recyclerView.setVisibleOrGone(!visible)
        }
    }

    fun setSpaceItemDecoration(@DimenRes space: Int) {
        // Existing decorations are removed first, so repeated calls replace the spacing instead of
        // adding to it. init calls this once with the default item space.
        binding.recyclerView.clearItemDecorations()
        val spacePixels = resources.getDimenPixelSizeRes(space)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(space = spacePixels, orientation = SpaceItemDecoration.Orientation.HORIZONTAL))
    }

}
