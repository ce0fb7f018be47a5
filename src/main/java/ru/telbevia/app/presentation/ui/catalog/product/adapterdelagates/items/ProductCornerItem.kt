/*
 * Builds the list row for one product and its adapter delegate. The delegate inflates the row
 * binding and sets the click listener in init. Each bind fills in the text, image and states from
 * the current item. The name goes through balanceTwoLines so it wraps onto two lines of similar
 * length. The articul serves as the diff id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.view.View
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductKt3CornerBinding

data class ProductCornerItem(
    val articul: String,
    val name: String,
    val isLeft: Boolean,
    val imgUrl: String,
    val canBuy: Boolean,
    val isCurrent: Boolean
) : Diffable<String> {

    /**
     * Two items with the same articul count as the same row when the list is diffed, even if other
     * fields differ.
     */
    override val id: String = articul

    companion object {
        fun createDelegate(
            onClick: (ProductCornerItem) -> Unit,
        ): AdapterDelegate<Diffable<String>> =
            DelegateBuilder<ProductCornerItem, ItemProductKt3CornerBinding>(
                { inflater, parent, attachToRoot ->
                    ItemProductKt3CornerBinding.inflate(inflater, parent, attachToRoot)
                },
                { item, _, _ -> item is ProductCornerItem }
            ).apply {
                init {
                    binding.root.setOnClickListener {
                        onClick(item)
                    }
                }

                bind {
                    // Both text views get the same text, so the isLeft branch below only has to
                    // switch visibility.
                    binding.tvNameRight.text = balanceTwoLines(item.name)
                    binding.tvNameLeft.text = balanceTwoLines(item.name)

                    binding.imgIcon.load(item.imgUrl) {
                        crossfade(true)
                    }

                    // The current product is drawn selected and made non-clickable, so tapping it
                    // does not fire onClick.
                    binding.root.isSelected = item.isCurrent
                    binding.root.isClickable = !item.isCurrent

                    // Products that can't be bought get grey text, and all others get black.
                    if (item.canBuy){
                        binding.tvNameRight.setTextColor(context.getColor(R.color.black))
                        binding.tvNameLeft.setTextColor(context.getColor(R.color.black))
                    } else if (!item.canBuy) {
                        binding.tvNameRight.setTextColor(context.getColor(R.color.gray_797979))
                        binding.tvNameLeft.setTextColor(context.getColor(R.color.gray_797979))
                    }

                    // The flag is inverted against the view names: isLeft shows tvNameRight, and
                    // GONE drops the other view from the layout.
                    if (item.isLeft){
                        binding.tvNameRight.visibility = View.VISIBLE
                        binding.tvNameLeft.visibility = View.GONE
                    } else if (!item.isLeft) {
                        binding.tvNameRight.visibility = View.GONE
                        binding.tvNameLeft.visibility = View.VISIBLE

                    }
                }
            }.build()
    }
}
