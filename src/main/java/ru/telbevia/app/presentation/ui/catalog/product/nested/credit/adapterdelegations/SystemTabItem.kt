/*
 * A selectable tab row. The delegate reports taps by the item's position and restyles the row
 * background on each bind from isSelected.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKtCreditInfoTabBinding

data class SystemTabItem(val position: Int, val title: String, val isSelected: Boolean) :
    Diffable<Long> {

    /**
     * The id comes only from the title's hash, so changing position or isSelected keeps the same
     * id.
     */
    override val id: Long = title.hashCode().toLong()

    companion object {
        internal fun delegate(
            onClick: (position: Int) -> Unit
        ) = DelegateBuilder<SystemTabItem, ItemKtCreditInfoTabBinding>(
            bindingInflater = ItemKtCreditInfoTabBinding::inflate,
            isForViewType = { item, _, _ -> item is SystemTabItem }
        ).apply {

            init {
                // The listener is set once, but item is read when the click happens, so it reports
                // the position of the currently bound item.
                binding.root.setOnClickListener { onClick(item.position) }
            }

            bind {
                binding.label.text = item.title

                // Both branches set a background, so a row never keeps the style from a previous
                // bind.
                if (item.isSelected) binding.root.setBackgroundResource(R.drawable.bg_e6e6e6_rounded_32)
                else binding.root.setBackgroundResource(R.drawable.bg_transparent_rounded_32_stroke_e6e6e6)

            }

        }.build()
    }
}
