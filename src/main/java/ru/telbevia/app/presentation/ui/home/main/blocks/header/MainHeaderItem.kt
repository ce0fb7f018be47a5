/*
 * Models a header row of the home screen list and builds its adapter delegate, which binds the
 * header text from an optional string resource id and then applies optional text attributes on
 * top.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.header

import androidx.core.content.res.ResourcesCompat
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemMainHeaderBinding
import ru.telbevia.domain.models.domain.TextAttributes

data class MainHeaderItem(
    override val id: Long,
    val name: Int? = null,
    val attrs: TextAttributes? = null
) : Diffable<Long> {

    companion object {
        fun delegate() = stableIdDelegate<MainHeaderItem, ItemMainHeaderBinding>(ItemMainHeaderBinding::inflate) {
            bind {
                item.name?.let {
                    binding.header.text = context.getString(it)
                }

                // Explicit attributes override the text set from the resource id
                item.attrs?.let { attrs ->
                    attrs.text?.let { binding.header.text = it }

                    // The font is set before the style because setTypeface(typeface, style)
                    // derives the styled face from the current typeface; reversing the order would
                    // drop the style when the new font loads.
                    attrs.fontResId?.let {
                        binding.header.typeface = ResourcesCompat.getFont(context, it)
                    }

                    attrs.textStyle?.let {
                        binding.header.setTypeface(binding.header.typeface, it)
                    }
                }
            }
        }
    }
}
