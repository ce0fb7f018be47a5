/*
 * Shows a titled block of popular categories as a three-column vertical grid nested inside an
 * outer list. createDelegate builds the delegate: init sets up the inner list when a holder is
 * created, bind sends the item's categories to the inner adapter, and an attach callback reports a
 * seen event. Clicks on a category or on all categories go through one listener, which adds the
 * block's source.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.popular_categories

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.BlockPopularRedesignBinding
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.domain.models.domain.PopularCategory

data class PopularCategoryBlockItem(
    override val id: Long,
    var categories: List<PopularCategory>,
    val title: String?,
    val source: String?,
    private val recomBlockId: String?
) : Diffable<Long> {

    companion object {
        fun createDelegate(
            onClickCategory: (popularCategory: PopularCategory, source: String) -> Unit,
            onClickAllCategories: (source: String) -> Unit,
            seenEvent: (ids: String, names: String, source: String) -> Unit
        ) = DelegateBuilder<PopularCategoryBlockItem, BlockPopularRedesignBinding>(
            BlockPopularRedesignBinding::inflate
        ) { item, _, _ -> item is PopularCategoryBlockItem }.run {
            // The id is cast to Long to serve as the stable id of the holder.
            stableId { it.id as Long }

            // This is set in init and not in bind, so clicks report the source of the item that
            // was bound when the holder was created.
            var source: String? = null
            // The seen event is reported only once for this delegate
            var isSeen = false

            val popularCategoryItemListener = object : PopularCategoryItemListener {
                override fun onAllCategoriesClick() {
                    onClickAllCategories(source ?: "")
                }

                override fun onCategoryClick(popularCategory: PopularCategory) {
                    onClickCategory(popularCategory, source ?: "")
                }
            }
            // Declared outside init, so every holder made by this delegate shares this one inner
            // adapter.
            val categoriesAdapter = asyncListDifferDelegationAdapter(PopularCategoryItem.createDelegate(popularCategoryItemListener))

            init {
                source = item.source
                val spanCount = 3
                // For example, a density of 2.75 gives 8 × 2.75 = 22 pixels, and a fractional
                // result is truncated.
                val spacingInPixels = (Utils.getDensity() * SPACING_DP).toInt()
                val itemDecoration = GridSpacingItemDecoration(spanCount, spacingInPixels, false)

                with(binding.categoriesList) {
                    // The outer list handles scrolling, so the inner grid does not scroll on its
                    // own.
                    isNestedScrollingEnabled = false
                    addItemDecoration(itemDecoration)
                    layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                    this.adapter = categoriesAdapter
                }
                binding.titleText.text = item.title
                binding.titleText.isVisible = !item.title.isNullOrEmpty()
            }

            bind {
                categoriesAdapter.submitList(item.categories.map { PopularCategoryItem(it) })
            }

            callback {
                setOnViewAttachedToWindow { items, holder ->
                    val blockItem = items.get(holder.bindingAdapterPosition) as? PopularCategoryBlockItem
                    if (!isSeen) {
                        // The first category is left out of the reported ids and names
                        val categoriesIds = blockItem?.categories?.map { it.id }?.drop(1)?.joinToString() ?: ""
                        val categoriesNames = blockItem?.categories?.map { it.name }?.drop(1)?.joinToString() ?: ""
                        seenEvent(categoriesIds, categoriesNames, blockItem?.source ?: "")
                        isSeen = true
                    }
                }
            }

            build()
        }

        private const val SPACING_DP = 8
    }

}
