/*
 * Binds a menu entry row in four steps: title text and weight, an optional icon loaded with Coil,
 * a submenu arrow, and click handling. Each step reads the domain item held by the UI model.
 * recycle undoes state that bind leaves behind by cancelling any pending icon load, showing the
 * icon view again and dropping the click callback, so the next bind starts from defaults.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.holders

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.util.CoilUtils
import ru.telbevia.app.databinding.CategoryItemBinding
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.presentation.MenuUiModel

class MenuItemViewHolder(
    private val binding: CategoryItemBinding,
    private val onMenuItemClick: (Menu.MenuItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MenuUiModel.MenuItem) {
        bindTitle(binding, item.data)
        bindIcon(binding, item.data)
        bindArrow(binding, item.data)
        bindClick(binding, item.data)
    }

    fun recycle() {
        binding.text.setTypeface(binding.text.typeface, Typeface.NORMAL)
        // Cancels any in-flight icon request so a slow load cannot land in the row after it is
        // reused for another item.
        CoilUtils.dispose(binding.image)
        binding.image.isVisible = true
        // A no-op listener replaces the old one, so a reused row no longer reports the previous
        // item.
        binding.root.setOnClickListener {  }
    }

    private fun bindTitle(binding: CategoryItemBinding, item: Menu.MenuItem) {
        val bold = when {
            item.title.isBold -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        // The typeface is rebuilt from the current one on every bind. For example, isBold true
        // gives Typeface.BOLD and false gives Typeface.NORMAL.
        binding.text.typeface = Typeface.create(binding.text.typeface, bold)
        binding.text.text = item.title.text
    }

    private fun bindIcon(binding: CategoryItemBinding, item: Menu.MenuItem) {
        val icon = item.icon

        // A missing icon or a missing src hides the image view. recycle makes it visible again.
        if (icon == null) {
            binding.image.isVisible = false
            return
        }

        val src = icon.src

        if (src == null) {
            binding.image.isVisible = false
            return
        }
        binding.image.isVisible = true
        // Decided by extension only, ignoring case: "icon.SVG" counts, but "icon.svg?v=2" does not
        // and goes through the default decoders.
        val isSvg = src.endsWith(".svg", ignoreCase = true)
        val imageLoader = Coil.imageLoader(binding.image.context)

        val request = ImageRequest.Builder(binding.image.context)
            .data(src)
            .target(binding.image)
        // SVG icons need a dedicated decoder
        if (isSvg) {
            request.decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
        }
        request.crossfade(true)
        request.error(ColorDrawable(-920327))
        request.placeholder(ColorDrawable(-920327))

        imageLoader.enqueue(request.build())
    }

    private fun bindArrow(binding: CategoryItemBinding, item: Menu.MenuItem) {
        // The arrow is shown only when the item has submenu items.
        binding.arrowIcon.isVisible = item.hasSubmenuItems
    }

    private fun bindClick(binding: CategoryItemBinding, item: Menu.MenuItem) {
        // setOnClickListener makes the view clickable, so isClickable has to be set after it. When
        // neither hasSubmenuItems nor sectionId.isNotNullOrEmpty() holds, the row ends up not
        // clickable.
        binding.root.setOnClickListener { onMenuItemClick.invoke(item) }
        binding.root.isClickable = item.hasSubmenuItems || item.sectionId.isNotNullOrEmpty()
    }
}
