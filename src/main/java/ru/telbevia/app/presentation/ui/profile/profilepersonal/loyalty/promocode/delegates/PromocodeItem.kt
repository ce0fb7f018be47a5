/*
 * Represents one promo code as a list item and builds the adapter delegate that displays it,
 * copying the end date and its color, the code and the optional texts into the views, and passing
 * the item to a callback when the overlay is tapped.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates

import kotlin.random.Random
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemPromocodeBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class PromocodeItem(
    override val id: Long = Random.nextLong(),
    val promocodeValue: String,
    val description: String?,
    val link: String?,
    val endDateText: String,
    val endDateTextColor: Int,
    val endDateBSheetTextColor: Int,
    val usage: String?,
    val showQr: Boolean,
    val qrData: String?,
    val promocodeHint: String,
) : Diffable<Long> {
    companion object {
        fun createDelegate(onShowClicked: (PromocodeItem) -> Unit): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<PromocodeItem, ItemPromocodeBinding>(
                ItemPromocodeBinding::inflate
            ) { item, _, _ -> item is PromocodeItem }.apply {
                init {
                    binding.fullViewOverlay.setOnClickListener { onShowClicked(item) }
                }
                bind {
                    binding.promocodeEndDate.text = item.endDateText
                    binding.promocodeEndDate.setTextColor(item.endDateTextColor)
                    // A null description or usage hides its view, and a present one shows it
                    // again, because a reused view may still be hidden from an earlier item.
                    item.description?.let {
                        binding.promocodeDescription.show()
                        binding.promocodeDescription.text = it
                    } ?: binding.promocodeDescription.hideGone()

                    item.usage?.let {
                        binding.usageText.show()
                        binding.usageText.text = it
                    } ?: binding.usageText.hideGone()
                    binding.promocodeValue.text = item.promocodeValue
                }
            }.build()
    }
}
