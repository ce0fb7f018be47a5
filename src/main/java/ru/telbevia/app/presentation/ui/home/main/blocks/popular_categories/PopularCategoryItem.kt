/*
 * Wraps a popular category as a diffable list item and builds the adapter delegate that shows it.
 * The delegate inflates the row binding and accepts only PopularCategoryItem entries. It sends
 * taps to a PopularCategoryItemListener and fills in the name and image. Equality and hash use
 * only the wrapped category, while the id comes from parsing the category's id string.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.popular_categories

import android.view.View
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.PopularCategoryItemRedesignBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.domain.models.domain.PopularCategory

class PopularCategoryItem(
    val popularCategory: PopularCategory,
) : Diffable<Long> {

    // Non-numeric or missing ids fall back to -1
    private val itemId = popularCategory.id?.toLongOrNull() ?: -1L

    override val id: Long
        get() = itemId

    /**
     * Equality and hashCode both look only at popularCategory, so they stay consistent. Two items
     * holding equal categories count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopularCategoryItem) return false

        if (popularCategory != other.popularCategory) return false

        return true
    }

    override fun hashCode(): Int {
        return popularCategory.hashCode()
    }

    override fun toString(): String {
        return "PopularCategoryItem(popularCategory=$popularCategory)"
    }

    companion object {
        fun createDelegate(listener: PopularCategoryItemListener) =
            DelegateBuilder<PopularCategoryItem, PopularCategoryItemRedesignBinding>(
                PopularCategoryItemRedesignBinding::inflate,
                { item: Diffable<*>, _, _ -> item is PopularCategoryItem },
            ).run {
                // The cast always holds, because id is declared as Long.
                stableId { it.id as Long }

                init {
                    binding.root.setOnClickListener {
                        // The all-categories entry calls onAllCategoriesClick. Any other category
                        // goes to onCategoryClick. The let returns a non-null Unit, so the elvis
                        // branch runs only when takeIf gives null.
                        item.popularCategory.takeIf { it.isAllCategory }?.let {
                            listener.onAllCategoriesClick()
                        } ?: listener.onCategoryClick(item.popularCategory)
                    }
                }

                bind {
                    binding.name.text = item.popularCategory.name
                    // The all-categories entry loads no image and shows its dedicated icon.
                    if (!item.popularCategory.isAllCategory) {
                        // Hidden here because a reused view may still show this icon from the
                        // all-categories entry.
                        binding.imgAllCategories.hideGone()
                        binding.imgImage.load(item.popularCategory.image) {
                            crossfade(true)
                        }
                    } else {
                        binding.imgAllCategories.visibility = View.VISIBLE
                        // Loading null stops the view from keeping an image from an earlier bound
                        // item.
                        binding.imgImage.load(null as String?)
                    }
                }

                build()
            }
    }
}
