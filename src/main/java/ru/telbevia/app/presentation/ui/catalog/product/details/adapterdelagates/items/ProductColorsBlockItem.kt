/*
 * Shows a product's color options as a horizontal list inside one row of an outer delegation
 * adapter. createDelegate's init step sets up the nested RecyclerView once per view holder, with
 * its own diffing adapter built from ProductColorItem's delegate and the click callback. Each bind
 * feeds that adapter, titles the block with the current color and scrolls toward it.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockColorsBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductColorsBlockItem(
    val productColorItems: List<ProductColorItem>
) : Diffable<Long> {

    private val layoutId = 2131558904L

    /**
     * The id ignores the list, so the differ always matches two blocks as the same item and
     * detects changes only through data-class equality.
     */
    override val id: Long
        get() = layoutId

    companion object {

        fun createDelegate(
            onClick: (ProductColorItem, String) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            return stableIdDelegate<ProductColorsBlockItem, ItemKt3BlockColorsBinding>(
                ItemKt3BlockColorsBinding::inflate
            ) {

                // Created once per view holder and reused across binds, so each new color list is
                // diffed against the previous one.
                val adapter = asyncListDifferDelegationAdapter(ProductColorItem.createDelegate(onClick))

                init {

                    binding.items.apply {
                        layoutManager =
                            LinearLayoutManager(
                                binding.root.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )

                        val paddingStart = context.getDimenPixelSize(R.dimen.dimen_16)
                        val margin = context.getDimenPixelSize(R.dimen.dimen_8)

                        // With three items, position 0 gets paddingStart on the left, positions 0
                        // and 1 get margin on the right, and position 2 gets paddingStart on the
                        // right.
                        addOffsetDecoration { outRect, view, parent, state ->
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = paddingStart
                            }

                            val isLast =
                                parent.getChildAdapterPosition(view) == (state.itemCount - 1)

                            if (isLast) {
                                outRect.right = paddingStart
                            } else {
                                if (!isLast) {
                                    outRect.right = margin
                                }
                            }

                        }
                    }

                    binding.items.adapter = adapter

                }

                bind {

                    adapter.submitItems(item.productColorItems)

                    val current = item.productColorItems.firstOrNull { it.isCurrent }

                    // Without a current item, the title and scroll keep whatever an earlier bind
                    // left.
                    if (current != null) {
                        binding.title.text = current.name.replaceFirstChar { text -> text.uppercaseChar() }

                        // With current at index 3, item 2 is placed dimen_16 from the start, so
                        // the current color is not flush at the edge.
                        val position = item.productColorItems.indexOf(current)

                        (binding.items.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position - 1, context.getDimenPixelSize(R.dimen.dimen_16))
                    }

                }

            }
        }
    }
}
