/*
 * Holds a promo shield's title and a flag choosing its expanded or collapsed form, and builds the
 * list adapter delegate that draws it. The delegate wires the root click to the caller's callback,
 * then on each bind writes the title into both forms and shows only one of them.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockPromoShieldBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class ProductPromoShield(
    val title: String,
    val showDescription: Boolean
) : Diffable<Long> {
    /**
     * Taken from the layout resource, so every instance, whatever its title or flag, has the same
     * id.
     */
    private val stableId = R.layout.item_kt3_block_promo_shield.toLong()
    override val id: Long get() = stableId

    companion object {
        fun createDelegate(onClick: () -> Unit): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductPromoShield, ItemKt3BlockPromoShieldBinding>(
                ItemKt3BlockPromoShieldBinding::inflate
            ) { item, _, _ -> item is ProductPromoShield }
            builder.stableId { it.id }
            // Runs once per created view, so the listener is set once, not on every bind; the
            // callback receives no item.
            builder.init {
                binding.root.setOnClickListener { onClick.invoke() }
            }
            builder.bind {
                binding.apply {
                    expandedShield.expandedTitle.text = item.title
                    collapsedShield.collapsedTitle.text = item.title

                    // Exactly one form is visible after bind, and only that one gets its outline
                    // clipping turned on.
                    if (item.showDescription) {
                        expandedShield.root.show()
                        collapsedShield.root.hideGone()
                        expandedShield.root.clipToOutline = true
                    } else {
                        expandedShield.root.hideGone()
                        collapsedShield.root.show()
                        collapsedShield.root.clipToOutline = true
                    }
                }
            }
            return builder.build()
        }
    }
}
