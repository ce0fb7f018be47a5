/*
 * Renders one nested row of that block: an SVG icon, a title, a subtitle and an optional info
 * button. `createDelegate` builds the row's delegate. `init` attaches the info click listener once
 * per view, and `bind` fills the texts, icon and button visibility from the bound item. A click
 * forwards the item's hint to `onInfoClick`.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemKt3KitchenYtpBinding
import ru.telbevia.app.presentation.utills.extension.loadSvgImage
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

internal data class ProductKitchenYTPItem(
    override val id: Long,
    val icon: String,
    val title: String,
    val subtitle: String,
    val hint: Product.Advantages.Item.Hint?,
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            onInfoClick: (Product.Advantages.Item.Hint) -> Unit
        )
                : AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductKitchenYTPItem, ItemKt3KitchenYtpBinding>(
                ItemKt3KitchenYtpBinding::inflate,
                { item: Diffable<*>, _, _ -> item is ProductKitchenYTPItem }
            )
            builder.stableId { block -> block.id }

            builder.init {
                // `item` is read when the click fires, not when `init` runs.
                fun onInfoClicked(@Suppress("UNUSED_PARAMETER") view: View) {
                    val hint = item.hint
                    // With a null hint, the click does nothing.
                    hint?.let {
                        onInfoClick(hint)
                    }
                }

                binding.imgInfo.setOnClickListener(::onInfoClicked)
            }

            builder.bind {
                binding.tvTitle.text = item.title
                binding.tvSubtitle.text = item.subtitle

                // The info button shows only when a hint exists and its subtitle is non-empty. A
                // null hint, a null subtitle or "" all give `isNullOrEmpty() == true`, so the
                // button is gone.
                binding.imgInfo.setVisibleOrGone(
                    !item.hint?.subtitle.isNullOrEmpty()
                )

                // The `icon` string is passed unchanged to the SVG loader on every bind.
                binding.imgIcon.loadSvgImage(item.icon)
            }

            return builder.build()
        }
    }
}
