/*
 * Describes one selectable service row at checkout and builds the adapter delegate that draws it.
 * The delegate claims only ServiceItem entries and uses id as the stable id. Click listeners are
 * set once in init and report the service id together with the opposite of the current selection.
 * Each bind maps the loading, price, checkbox and remark fields onto the views.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutServiceBinding
import ru.telbevia.app.presentation.utills.extension.adjustVerticalBias
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.startAnimationRes
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible

data class ServiceItem(
    override val id: Long,

    val serviceId: String,

    val isLoading: Boolean,
    val name: String,
    val isSelected: Boolean,
    val price: Int,
    val remarkWarning: String,
    val remarkInfo: String

) : Diffable<Long> {

    companion object {

        fun delegate(onClick: (String, Boolean) -> Unit): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ServiceItem, ItemCheckoutServiceBinding>(
                ItemCheckoutServiceBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ServiceItem }
            )

            builder.stableId { it.id }

            builder.init {
                binding.layoutClickable.setOnClickListener {
                    // Both the row and the checkbox send the inverse of isSelected and change
                    // nothing themselves, so the checkbox only takes its final state from
                    // isSelected on the next bind.
                    onClick(item.serviceId, !item.isSelected)
                }
                binding.checkboxEnabled.setOnClickListener {
                    onClick(item.serviceId, !item.isSelected)
                }
            }

            builder.bind {
                binding.progressBar.setVisibleOrInvisible(item.isLoading)
                // The animation is cleared when not loading so a recycled view does not keep
                // spinning from an earlier bind.
                if (item.isLoading) {
                    binding.progressBar.startAnimationRes(R.anim.anim_infinite_rotation_1400)
                } else {
                    binding.progressBar.clearAnimation()
                }
                binding.priceText.setVisibleOrInvisible(!item.isLoading)

                binding.viewOverAll.isClickable = item.isLoading

                binding.titleText.text = item.name
                // The title text is set before adjustVerticalBias runs on it.
                binding.root.adjustVerticalBias(binding.titleText)

                binding.priceText.text = context.getString(R.string.item_product_price, item.price.formatNumberRu())
                binding.checkboxEnabled.isChecked = item.isSelected

                binding.infoCommentText.text = item.remarkWarning
                // The warning remark shows only on selected items, even if it is empty, while the
                // info remark shows whenever it is non-empty.
                binding.infoCommentText.setVisibleOrGone(item.isSelected)
                binding.marketingCommentText.text = item.remarkInfo
                binding.marketingCommentText.setVisibleOrGone(item.remarkInfo.isNotEmpty())
            }
            return builder.build()
        }
    }
}
