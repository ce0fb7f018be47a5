/*
 * Describes one row of a category picker list and builds the adapter delegate that draws it. Each
 * item wraps a related category with its checked state, a divider flag and a depth offset. A full
 * bind sets indent, title, count, checkbox and divider, while a bind with payloads only refreshes
 * the checkbox. A row click reports the wrapped category.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters

import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemCategorySelectionRadioButtonBinding
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.setMargins

data class CategorySelectionItem(
    val data: ProductsNewModel.RelatedCategory,
    val isSelected: Boolean,
    val isDividerMustBeShown: Boolean = true,
    val depthOffset: Int = 0,
) : Diffable<Long> {

    /**
     * Derived from the hash of the category id, so two items for the same category id get the same
     * stable id.
     */
    override val id: Long = data.id.hashCode().toLong()

    companion object {

        private fun setSelectionState(
            binding: ItemCategorySelectionRadioButtonBinding,
            item: CategorySelectionItem
        ) {
            setChecked(binding = binding, item = item)
        }

        private fun setDividerState(
            binding: ItemCategorySelectionRadioButtonBinding,
            item: CategorySelectionItem
        ) {
            binding.divider.apply {
                visibility = if (item.isDividerMustBeShown) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        private fun setChecked(
            binding: ItemCategorySelectionRadioButtonBinding,
            item: CategorySelectionItem
        ) {
            binding.checkBox.isChecked = item.isSelected
        }

        private fun setDepth(
            binding: ItemCategorySelectionRadioButtonBinding,
            category: ProductsNewModel.RelatedCategory,
            depthOffset: Int
        ) {
            // The indent level is depth minus depthOffset, or 0 when depth is null; for example,
            // depth 3, offset 1 and density 2.0 give 2 × 2.0 × 24 = 96 pixels.
            val depth = category.depth?.minus(depthOffset) ?: 0
            binding.root.setMargins((depth * Utils.getDensity() * 24).toInt())
        }

        private fun setName(
            binding: ItemCategorySelectionRadioButtonBinding,
            category: ProductsNewModel.RelatedCategory
        ) {
            binding.tvTitle.text = category.name
            // The count view is shown only when count is present, converted with toInt. Otherwise
            // it is hidden, so a recycled row never shows a stale count.
            category.count?.let { count ->
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = count.toInt().toString()
            } ?: run {
                binding.tvCount.visibility = View.GONE
            }
        }

        fun createDelegate(onClick: (ProductsNewModel.RelatedCategory) -> Unit) = DelegateBuilder<CategorySelectionItem, ItemCategorySelectionRadioButtonBinding>(ItemCategorySelectionRadioButtonBinding::inflate, { item, _, _ ->
            item is CategorySelectionItem
        }).apply {
            stableId { item -> item.id }
            init {
                // Set once in init, the listener passes the wrapped category, not the row item, to
                // the caller.
                binding.root.setOnClickListener { onClick(item.data) }
            }
            bind {
                // Payloads mean only the selection changed
                if (payloads.isNotEmpty()) {
                    setSelectionState(binding = binding, item = item)
                    return@bind
                }
                setDepth(binding = binding, category = item.data, depthOffset = item.depthOffset)
                setName(binding = binding, category = item.data)
                setChecked(binding = binding, item = item)
                setDividerState(binding = binding, item = item)
            }
        }.build()
    }
}
