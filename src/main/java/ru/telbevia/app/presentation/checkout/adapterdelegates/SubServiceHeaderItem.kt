/*
 * Defines a checkout list header row and the adapter delegate that draws it. Each bind shows the
 * name, a rotating progress bar while loading is true, and a price formatted by formatNumberRu.
 * The price is visible only when loading is false and isPriceVisible is true.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutSubserviceHeaderBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.startAnimationRes
import ru.telbevia.core_ui.setVisibleOrInvisible

data class SubServiceHeaderItem(
    override val id: Long,
    val name: String,
    val price: Int,
    val isPriceVisible: Boolean,
    val loading: Boolean,
) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> = stableIdDelegate<SubServiceHeaderItem, ItemCheckoutSubserviceHeaderBinding>(
            viewBinding = ItemCheckoutSubserviceHeaderBinding::inflate,
            on = { item, _, _ -> item is SubServiceHeaderItem },
        ) {
            bind {
                binding.header.text = item.name

                binding.progressBar.setVisibleOrInvisible(item.loading)
                // The animation is started or cleared on every bind, so a reused view that last
                // showed a loading item stops rotating.
                if (item.loading) binding.progressBar
                    .startAnimationRes(R.anim.anim_infinite_rotation_1400) else binding.progressBar.clearAnimation()

                binding.price.text = context.getString(
                    R.string.item_product_price, item.price.formatNumberRu()
                )
                // If loading is true, the price stays hidden even when isPriceVisible is true.
                binding.price.setVisibleOrInvisible(!item.loading && item.isPriceVisible)
            }
        }
    }

}
