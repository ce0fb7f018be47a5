/*
 * Represents one delivery-option row on a product screen and builds the list delegate that
 * inflates, wires and binds it. Listeners are attached once in init and read the currently bound
 * item when clicked, while bind refreshes the texts, icon and visibility on each rebind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemProductDeliveryOptionBinding

data class ProductDeliveryOptionItem(
    val type: ProductDeliveryBlockItem.DeliveryOption,
    @DrawableRes
    val iconRes: Int,
    val title: String = "",
    val subtitle: CharSequence = SpannableStringBuilder(),
    val hint: String? = null
) : Diffable<Long> {

    /**
     * The id is the enum ordinal, so the third option gets 2L; two items with the same type share
     * an id.
     */
    override val id: Long = type.ordinal.toLong()

    companion object {
        fun createDelegate(
            onClick: (ProductDeliveryBlockItem.DeliveryOption) -> Unit,
            onInformerClick: (String) -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            // Handles only items of this type; the stable id is taken from the item itself
            val builder = DelegateBuilder<ProductDeliveryOptionItem, ItemProductDeliveryOptionBinding>(
                ItemProductDeliveryOptionBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductDeliveryOptionItem }
            )
            builder.stableId { it.id }
            builder.init {
                binding.iconQuestion.setOnClickListener {
                    // The icon is hidden when the hint is null or empty, so this normally passes a
                    // non-empty hint.
                    onInformerClick(item.hint.orEmpty())
                }
                binding.root.setOnClickListener {
                    onClick(item.type)
                }
            }
            builder.bind {
                binding.title.text = item.title
                binding.tvSubtitle.text = item.subtitle
                // The default empty subtitle hides the view instead of leaving a blank line.
                binding.tvSubtitle.isVisible = item.subtitle.isNotEmpty()
                binding.deliveryOptionIcon.setImageResource(item.iconRes)
                binding.iconQuestion.isVisible = item.hint.isNullOrEmpty().not()
            }
            return builder.build()
        }
    }
}
