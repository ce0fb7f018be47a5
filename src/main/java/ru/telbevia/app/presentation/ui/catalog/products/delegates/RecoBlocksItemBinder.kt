/*
 * Binds a recommendation block row that holds a nested product list, and keeps each block's scroll
 * position across rebinds. Scroll positions are stored in savedLayoutStates, keyed by item id. A
 * payload bind only refreshes the nested items. A full bind registers a scroll listener, restores
 * the stored state, updates visibility and resubmits the products.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.WeakHashMap

import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.ProductsListItemBinding
import ru.telbevia.core_ui.setVisibleOrGone

internal class RecoBlocksItemBinder(
    private val savedLayoutStates: MutableMap<Long, Parcelable?>,
) : (ViewBindingScope<ProductsListItemBinding, RecoBlocksItem>) -> Unit {

    private val listenedRecyclers: MutableSet<RecyclerView> =
        Collections.newSetFromMap(WeakHashMap<RecyclerView, Boolean>())

    override fun invoke(scope: ViewBindingScope<ProductsListItemBinding, RecoBlocksItem>) {
        // Partial update: forward the first payload to the nested list's items
        if (scope.payloads.isNotEmpty()) {
            // Any payload skips the full bind, and only the first payload reaches the nested
            // adapter; with 5 nested items the range covers positions 0 to 4.
            val adapter = scope.binding.recyclerProducts.adapter
            adapter?.notifyItemRangeChanged(0, adapter.itemCount, scope.payloads.first())
            return
        }
        // The weak-keyed set makes add return true only for a RecyclerView not seen before, so a
        // reused view never gets a second listener and collected views drop out of the set.
        if (listenedRecyclers.add(scope.binding.recyclerProducts)) {
            scope.binding.recyclerProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val recyclerViewState = scope.binding.recyclerProducts.layoutManager?.onSaveInstanceState()
                    // Each scroll state change, settling included, overwrites the layout state
                    // stored for scope.item.id.
                    savedLayoutStates[scope.item.id] = recyclerViewState
                }
            })
        }
        val savedRecyclerLayoutState = savedLayoutStates[scope.item.id]
        // With no stored entry for this id, null is passed here.
        scope.binding.recyclerProducts.layoutManager?.onRestoreInstanceState(savedRecyclerLayoutState)
        scope.binding.blockName.text = scope.item.block.blockName ?: ""
        // An empty product list counts as still loading: the title and nested list hide and the
        // progress view shows.
        scope.binding.blockName.setVisibleOrGone(scope.item.products.isNotEmpty())
        scope.binding.recyclerProducts.setVisibleOrGone(scope.item.products.isNotEmpty())
        scope.binding.progressRetailRocket.root.setVisibleOrGone(scope.item.products.isEmpty())
        (scope.binding.recyclerProducts.adapter as? AsyncListDifferDelegationAdapter<Any>)?.submitList(null)
        (scope.binding.recyclerProducts.adapter as? AsyncListDifferDelegationAdapter<Any>)?.submitList(scope.item.products)
    }
}
