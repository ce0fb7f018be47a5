/*
 * Shows a promo entry as a row with title text and an optional picture, reusing the menu row
 * layout. The delegate matches PromoViewItem instances and attaches one click listener per created
 * row. On each bind it writes the title and starts a Coil image load. Items are diffed by the
 * promo item's id as a string.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates

import android.graphics.drawable.ColorDrawable
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemCategoryWithImageBinding
import ru.telbevia.domain.models.domain.Menu

data class PromoViewItem(val promoItem: Menu.MenuPromo.MenuPromoItem) : Diffable<String> {
    override val id = promoItem.id.toString()

    companion object {
        private fun bindTitle(binding: ItemCategoryWithImageBinding, item: Menu.MenuPromo.MenuPromoItem) {
            binding.text.text = item.title.text
        }

        private fun loadImage(binding: ItemCategoryWithImageBinding, item: Menu.MenuPromo.MenuPromoItem) {
            // The orig image URL is the one loaded. A null URL hides the picture but keeps its
            // space in the layout.
            val url = item.image?.orig
            if (url == null) {
                binding.image.visibility = View.INVISIBLE
            } else {
                // Set visible again because a recycled row may have been hidden by an earlier
                // entry that had no picture.
                binding.image.visibility = View.VISIBLE
                val load = Coil.imageLoader(binding.image.context)
                ImageRequest.Builder(binding.image.context)
                    .data(url)
                    .target(binding.image)
                    .crossfade(true)
                    .placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    .error(ColorDrawable(0xFFF1F4F9.toInt()))
                    .apply { load.enqueue(build()) }
            }
        }

        fun delegate(onPromoItemClick: (Menu.MenuPromo.MenuPromoItem) -> Unit) =
            DelegateBuilder<PromoViewItem, ItemCategoryWithImageBinding>(
                ItemCategoryWithImageBinding::inflate
            ) { item, _, _ -> item is PromoViewItem }.apply {
                init {
                    // Nothing in bind changes clickability, so every promo row passes its
                    // currently bound item to onPromoItemClick.
                    binding.root.setOnClickListener {
                        onPromoItemClick(item.promoItem)
                    }
                }

                bind {
                    bindTitle(binding, item.promoItem)
                    loadImage(binding, item.promoItem)
                }
            }.build()
    }
}
