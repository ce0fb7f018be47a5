/*
 * Models a single promo shield row holding a title and a flag for its description. It also builds
 * the adapter delegate that inflates the shield layout, registers stable ids, attaches the click
 * callback once in init, and in bind sets the title and toggles the description.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPromoShiledBlockBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class ProductPromoShield(val title: String, val showDescription :Boolean) :
    Diffable<Long> {

    /**
     * Every instance shares this resource-based id, so diffing treats any two shields as the same
     * row.
     */
    override val id: Long = R.id.promo_shield_block.toLong()

    companion object {

        fun delegate(onClick: () -> Unit): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductPromoShield, ItemPromoShiledBlockBinding>(
                ItemPromoShiledBlockBinding::inflate,
                { item, _, _ -> item is ProductPromoShield }
            )
            // Stable ids reuse the fixed id above.
            builder.stableId { it.id }
            builder.init {
                binding.root.setOnClickListener {
                    onClick.invoke()
                }
            }
            builder.bind {
                binding.promoShieldTitle.text = item.title
                // Both branches set visibility, so a recycled view never keeps the previous row's
                // description state.
                if (item.showDescription){
                    binding.promoShieldDescription.show()
                }
                else{
                    binding.promoShieldDescription.hideGone()
                }
            }
            return builder.build()
        }
    }
}
