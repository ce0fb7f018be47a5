/*
 * Wraps a PopularCategory as a list entry and builds the adapter delegate that inflates, binds and
 * handles clicks for it. The delegate matches only PopularCategoryItem entries, sets click
 * handling in init and refreshes the name and image in bind. The all-categories entry takes its
 * own branch in both places. Diff identity uses the category id parsed as a Long, while equality
 * and hashing compare the whole category.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates

import android.view.View
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.PopularCategoryItemRedesignBinding
import ru.telbevia.app.domain.global.models.PopularCategory
import ru.telbevia.core_ui.hideGone

class PopularCategoryItem(
    val popularCategory: PopularCategory,
) : Diffable<Long> {

    companion object {
        fun createDelegate(
            listener: PopularCategoryItemListener,
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<PopularCategoryItem, PopularCategoryItemRedesignBinding>(
                PopularCategoryItemRedesignBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is PopularCategoryItem },
            )

            // Diff ids come from numericId, so every category whose id is null or non-numeric
            // shares the id -1.
            builder.onDiffId { it.id }

            builder.init {
                // The handler reads item when the tap happens, not when the listener is set.
                binding.root.setOnClickListener {
                    if (item.popularCategory.isAllCategory()) {
                        listener.onAllCategoriesClick()
                    } else {
                        listener.onCategoryClick(item.popularCategory)
                    }
                }
            }

            builder.bind {
                binding.txtName.text = item.popularCategory.name

                // The all-categories entry loads no image and shows imgAllCategories.
                if (!item.popularCategory.isAllCategory()) {
                    binding.imgAllCategories.hideGone()
                    binding.imgImage.load(item.popularCategory.image) {
                        crossfade(true)
                    }
                } else {
                    binding.imgAllCategories.visibility = View.VISIBLE
                    // Loading null clears any image an earlier bind left on this view.
                    binding.imgImage.load(null as String?)
                }
            }

            return builder.build()
        }
    }

    /**
     * Computed once at construction: id "42" gives 42, while "abc" or null gives -1.
     */
    private val numericId = this.popularCategory.id?.toLongOrNull() ?: -1

    override val id: Long
        get() = numericId

    override fun hashCode(): Int {
        return this.popularCategory.hashCode()
    }


    /**
     * Compares only popularCategory, which keeps equality consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopularCategoryItem) return false
        if (this.popularCategory != other.popularCategory) return false

        return true
    }

    override fun toString(): String {
        return "PopularCategoryItem(popularCategory=$popularCategory)"
    }
}
