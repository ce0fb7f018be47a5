/*
 * Describes a heading row in the checkout list and builds its adapter delegate. The delegate
 * accepts only HeaderItem values, uses id as the stable id, and on each bind writes text, font and
 * style from the item onto one text view.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import androidx.core.content.res.ResourcesCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemCheckoutHeaderBinding
import ru.telbevia.domain.models.domain.TextAttributes

data class HeaderItem(
    override val id: Long,
    val name: Int? = null,
    val attrs: TextAttributes? = null
) : Diffable<Long> {

    companion object {

        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<HeaderItem, ItemCheckoutHeaderBinding>(
                ItemCheckoutHeaderBinding::inflate
            ) { item, _, _ ->
                item is HeaderItem
            }
            builder.stableId {
                it.id as Long
            }
            builder.bind {
                // The resource name is applied first so that a non-null attrs.text replaces it;
                // when both are null the view's current text is left unchanged.
                item.name?.let { binding.header.text = context.getString(it) }
                item.attrs?.let { attrs ->
                    if (attrs.text != null) {
                        binding.header.text = attrs.text
                    }
                    attrs.fontResId?.let {
                        binding.header.typeface =
                            ResourcesCompat.getFont(context, it)
                    }
                    // Runs after the font step, so the style is layered on the typeface just
                    // loaded, or on the view's current one when fontResId is null.
                    attrs.textStyle?.let {
                        binding.header.setTypeface(
                            binding.header.typeface,
                            it
                        )
                    }
                }
            }
            return builder.build()
        }

    }
}
