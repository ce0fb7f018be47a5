/*
 * Represents one base item of a product set as a list row and binds it to an item layout through
 * an adapter delegate keyed by the item id. The id is also the article number shown on screen and,
 * as a string, the value passed to the click callback. Binding loads the image asynchronously and
 * fills in the name and price texts.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.set.baseitems.delegates

import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSetBaseItemBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class SetBaseBlockItem(
    override val id: Long,
    val image: String,
    val title: String,
    val priceNew: String,
    val priceOld: String,
    val quantity: Int
    ) : Diffable<Long> {

    companion object {
        fun delegate(
            onClick: (String) -> Unit
        ) = stableIdDelegate<SetBaseBlockItem, ItemSetBaseItemBinding>(
            ItemSetBaseItemBinding::inflate
        ) {
            init {
                // The listener is set once per view holder and reads item only when clicked, so it
                // reports whichever item is bound at that moment.
                binding.root.setOnClickListener {
                    onClick(item.id.toString())
                }
            }
            bind {
                binding.productImage.apply {
                    // Coil enqueues the request with a fade-in, so the image appears after bind
                    // returns rather than during it.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(item.image)
                        .target(this)
                        .apply {
                            crossfade(true)
                        }
                        .build()
                    Coil.imageLoader(context).enqueue(imageRequest)
                }
                binding.articulText.text = "#${item.id}"
                binding.nameText.text = when {
                    // When quantity is above 1, the name is the formatted quantity string, a
                    // space, then the title; for example, 3 gives the quantity text for 3 followed
                    // by the title. A quantity of 1 or less shows only the title.
                    item.quantity > 1 -> context.getString(R.string.product_details_set_base_items_quantity, item.quantity) + " ${item.title}"

                    else -> item.title
                }
                binding.newPriceText.text = item.priceNew
                binding.oldPriceText.text = context.getString(R.string.item_product_price_old, item.priceOld)
                // Plain string comparison shows the old price group only when the two prices
                // differ, so "100" and "100" hide it.
                binding.oldPriceGroup.setVisibleOrGone(item.priceNew != item.priceOld)
            }
        }
    }
}
