/*
 * Holds the texts and icon for an EyeZone offer block and builds an adapter delegate that inflates
 * its binding and fills the views. Click handlers are attached once in init, while bind copies
 * each item's fields. The default id is the layout resource id, so two items keeping that default
 * share one id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3EyezoneRedesignBinding
import ru.telbevia.app.presentation.utills.extension.loadSvgImage

/**
 * Item для отображения блока EyeZone с предложением подключения услуги
 */
data class ProductEyezoneItem(
    override val id: Long = R.layout.item_kt_3_eyezone_redesign.toLong(),
    val title: String,
    val description: String,
    val icon: String,
    val buttonText: String
) : Diffable<Long> {
    companion object {
        fun createDelegate(
            onConnectClick: () -> Unit,
            onInfoClick: () -> Unit
        ): AdapterDelegate<Diffable<*>> = stableIdDelegate<ProductEyezoneItem, ItemKt3EyezoneRedesignBinding>(
            ItemKt3EyezoneRedesignBinding::inflate
        ) {
            // The listeners take no item data, so they act the same whichever item is later bound.
            init {
                binding.btnConnect.setOnClickListener { onConnectClick() }
                binding.imgInfo.setOnClickListener { onInfoClick() }
            }
            // Every field is reassigned on each bind, so a reused view keeps no text from an
            // earlier item.
            bind {
                binding.tvTitle.text = item.title
                binding.tvDescription.text = item.description
                binding.btnConnect.text = item.buttonText
                binding.imgIcon.loadSvgImage(item.icon)
            }
        }
    }
}
