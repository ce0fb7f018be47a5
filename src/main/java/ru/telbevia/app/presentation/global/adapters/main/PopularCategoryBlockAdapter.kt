/*
 * Adds a concat block that hosts one nested three-column grid of popular categories, filled from
 * the constructor list through a shared delegation adapter, and forwards category and
 * all-categories clicks to the Listener. While attached, it watches scrolling of the outer
 * RecyclerView and asks the Listener for more data when the grid's own list is the last fully
 * visible child. loadRequested keeps that to one request per arrival.
 */
package ru.telbevia.app.presentation.global.adapters.main

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.BlockPopularRedesignBinding
import ru.telbevia.app.domain.global.models.PopularCategory
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.PopularCategoryItem
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.PopularCategoryItemListener
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.inflater

class PopularCategoryBlockAdapter(
    private val items: List<PopularCategory>,
    private val listener: Listener,
) : BaseConcatBlockAdapter<PopularCategory>() {

    interface Listener {
        fun onCategoryClicked(category: PopularCategory)
        fun onAllCategoriesClicked()
        fun onLoadMoreRequested()
    }

    /**
     * Set after a request and cleared as soon as any other child is last fully visible, so
     * scrolling away and back down to the grid requests again.
     */
    private var loadRequested = false

    // Requests more once each time the category grid becomes the last fully visible item
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // GridLayoutManager extends LinearLayoutManager and also passes; any other manager
            // makes the listener do nothing. When no item is fully visible the position is -1,
            // findViewByPosition returns null and the flag is reset.
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val child = manager.findViewByPosition(
                manager.findLastCompletelyVisibleItemPosition()
            )
            // A child counts as the grid only if its adapter is this block's delegationAdapter,
            // which every holder of this block installs on its nested list.
            if (child is RecyclerView && child.adapter == delegationAdapter) {
                if (!loadRequested) {
                    listener.onLoadMoreRequested()
                    loadRequested = true
                }
            } else {
                loadRequested = false
            }
        }
    }

    private val popularCategoryItemListener = object : PopularCategoryItemListener {
        override fun onCategoryClick(popularCategory: PopularCategory) {
            listener.onCategoryClicked(popularCategory)
        }

        override fun onAllCategoriesClick() {
            listener.onAllCategoriesClicked()
        }

    }

    private val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<Long>> =
        asyncListDifferDelegationAdapter(PopularCategoryItem.createDelegate(
            popularCategoryItemListener
        ))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularCategoryBlockHolder {
        return PopularCategoryBlockHolder(BlockPopularRedesignBinding.inflate(parent.inflater(), parent, false))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing first keeps a repeated attach to the same RecyclerView from registering the
        // listener twice and firing duplicate load requests.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    inner class PopularCategoryBlockHolder(itemBinding: BlockPopularRedesignBinding) :
        BaseViewHolder<PopularCategory>(itemBinding.root) {

        init {
            // 8 dp converted to whole pixels, for example 22 px at density 2.75; the decoration's
            // span count of 3 matches the grid's three columns.
            val spaсing = 8f
            val gridSpacingItemDecoration =
                GridSpacingItemDecoration(3, (Utils.getDensity() * spaсing).toInt(), false)

            with(itemBinding.categoriesList) {
                isNestedScrollingEnabled = false
                addItemDecoration(gridSpacingItemDecoration)
                layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                adapter = delegationAdapter
            }
            // The categories are fixed at construction, so every holder created submits the same
            // list; showing different categories needs a new adapter instance.
            delegationAdapter.submitList(
                items.map { popularCategory ->
                    PopularCategoryItem(popularCategory)
                }
            )
        }
    }

    companion object {

    }
}
