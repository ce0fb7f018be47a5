/*
 * Wraps a catalog menu entry so a list adapter delegate can show it as a row, using the entry's id
 * as its stable id for diffing. On each bind, the delegate resets state left on the reused row,
 * then sets the title style, icon, arrow and clickability from the entry.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import coil.decode.SvgDecoder
import coil.load
import coil.util.CoilUtils
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.CategoryItemBinding
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.Menu

data class MenuViewItem(
    val menuItem: Menu.MenuItem
): Diffable<String> {

    override val id = menuItem.id.toString()

    companion object {

        // region Setters

        private fun CategoryItemBinding.clearViews() {
            // Rows are reused, so state from a previously bound item is reset first: text style, a
            // pending image request and a hidden image.
            text.setTypeface(text.typeface, Typeface.NORMAL)
            // Cancels any in-flight load so an older icon cannot arrive on this row after
            // rebinding.
            CoilUtils.dispose(image)
            image.isVisible = true
        }

        private fun CategoryItemBinding.setArrowVisibility(item: Menu.MenuItem) {
            arrowIcon.isVisible = item.hasSubmenuItems
        }

        @SuppressLint("CheckResult")
        private fun CategoryItemBinding.setIcon(item: Menu.MenuItem) {
            // With no icon source the image is hidden; clearViews makes it visible again on the
            // next bind.
            item.icon?.src?.let { iconUrl ->
                val isSvg = iconUrl.endsWith(suffix = ".svg", ignoreCase = true)
                image.load(iconUrl) {
                    crossfade(true)
                    // The same solid color is shown while loading and on failure.
                    error(ColorDrawable(0xfff1f4f9.toInt()))
                    placeholder(ColorDrawable(0xfff1f4f9.toInt()))
                    // A URL ending in ".svg" in any case, such as "A.SVG", gets the SVG decoder.
                    if (isSvg) decoderFactory { result, options, _ ->
                        SvgDecoder(result.source, options)
                    }
                }
            } ?: run {
                image.isVisible = false
            }
        }

        private fun CategoryItemBinding.setTitle(item: Menu.MenuItem) {
            val style = if (item.title.isBold) Typeface.BOLD else Typeface.NORMAL
            text.typeface = Typeface.create(text.typeface, style)
            text.text = item.title.text
        }
        // endregion

        fun createDelegate(
            onMenuItemClick: (Menu.MenuItem) -> Unit,
        ) = stableIdDelegate<MenuViewItem, CategoryItemBinding>(CategoryItemBinding::inflate) {
            init {
                // init runs once per view holder, but item is read at click time, so the click
                // reports the currently bound entry.
                binding.root.setOnClickListener { onMenuItemClick(item.menuItem) }
            }
            bind {
                binding.clearViews()
                binding.setTitle(item.menuItem)
                binding.setIcon(item.menuItem)
                binding.setArrowVisibility(item.menuItem)
                // This runs after the listener is set, since setOnClickListener makes the view
                // clickable; a row with neither submenu items nor a non-empty sectionId is made
                // unclickable again.
                binding.root.isClickable =
                    item.menuItem.hasSubmenuItems || item.menuItem.sectionId.isNotNullOrEmpty()
            }
        }
    }
}
