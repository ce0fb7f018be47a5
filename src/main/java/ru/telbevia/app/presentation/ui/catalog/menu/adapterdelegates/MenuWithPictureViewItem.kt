/*
 * Shows a menu entry as a row with a title and an optional picture, in a list built from adapter
 * delegates. The delegate's init step attaches one click listener per created row. Each bind first
 * clears what a recycled row kept from its previous entry, then sets the title style and text,
 * starts a Coil image load, and decides whether the row reacts to taps. Items are diffed by the
 * menu item's id turned into a string.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.util.CoilUtils
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemCategoryWithImageBinding
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.Menu

data class MenuWithPictureViewItem(val menuItem: Menu.MenuItem) : Diffable<String> {
    override val id = menuItem.id.toString()

    companion object {
        private fun bindTitle(binding: ItemCategoryWithImageBinding, item: Menu.MenuItem){
            binding.text.apply {
                // The style follows the title's isBold flag and is derived from the view's current
                // typeface family.
                typeface = Typeface.create(typeface, if (item.title.isBold) Typeface.BOLD else Typeface.NORMAL)
                text = item.title.text
            }
        }

        private fun loadImage(binding: ItemCategoryWithImageBinding, item: Menu.MenuItem) {
            val url = item.image?.src
            if (url == null) {
                // INVISIBLE keeps the picture's space in the layout, unlike GONE.
                binding.image.visibility = View.INVISIBLE
            } else {
                // The suffix check ignores case, so "logo.SVG" also gets the SVG decoder; every
                // other URL goes through Coil's default decoders.
                val isSvg = url.endsWith(".svg", ignoreCase = true)
                val load = Coil.imageLoader(binding.image.context)
                val request = ImageRequest.Builder(binding.image.context)
                    .data(url)
                    .target(binding.image)

                if (isSvg) {
                    request.decoderFactory { result, options, _ -> // result — это SourceResult, options — Options
                        SvgDecoder(result.source, options)
                    }
                }

                // The same color drawable is shown while loading and on failure. The request is
                // enqueued, so the picture arrives asynchronously after bind returns.
                request
                    .crossfade(true)
                    .placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    .error(ColorDrawable(0xFFF1F4F9.toInt()))
                    .apply { load.enqueue(this.build()) }

            }
        }

        // A recycled row keeps the previous entry's typeface, pending image request and
        // visibility. Disposing the request stops an older load from landing in this row after the
        // new entry is bound.
        private fun resetViewState(binding: ItemCategoryWithImageBinding) {
            binding.text.setTypeface(binding.text.typeface, Typeface.NORMAL)
            CoilUtils.dispose(binding.image)
            binding.image.visibility = View.VISIBLE
        }

        fun delegate(onMenuItemClick: (Menu.MenuItem) -> Unit) =
            DelegateBuilder<MenuWithPictureViewItem, ItemCategoryWithImageBinding>(
                ItemCategoryWithImageBinding::inflate
            ) { item, _, _ -> item is MenuWithPictureViewItem }.apply {
                // init runs once per created row. The listener reads item at click time, so it
                // reports whichever entry is bound at that moment.
                init {
                    binding.root.setOnClickListener {
                        onMenuItemClick(item.menuItem)
                    }
                }

                bind {
                    resetViewState(binding)

                    bindTitle(binding, item.menuItem)
                    loadImage(binding, item.menuItem)

                    // Must come after setOnClickListener (in init), which makes the view
                    // clickable; rows with neither submenu items nor a section id end up
                    // non-clickable.
                    binding.root.isClickable = item.menuItem.hasSubmenuItems || item.menuItem.sectionId.isNotNullOrEmpty()
                }
            }.build()
    }
}
