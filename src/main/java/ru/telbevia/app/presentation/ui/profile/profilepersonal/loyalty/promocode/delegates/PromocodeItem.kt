package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates

import kotlin.random.Random
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemPromocodeBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

/**
 * Without an explicit id each instance gets a random one, so items built from equal data differ in
 * equals and in diffing.
 */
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
        fun createDelegate(onShowClicked: (PromocodeItem) -> Unit): AdapterDelegate =
            DelegateBuilder<PromocodeItem, Diffable<Long>, ItemPromocodeBinding>(
                ItemPromocodeBinding::inflate
            ) { item, _, _ -> item is PromocodeItem }.apply {
                init {
                    // Set once per holder; getItem() runs at click time, so the item bound at that
                    // moment is reported.
                    viewBinding.fullViewOverlay.setOnClickListener { onShowClicked(getItem()) }
                }
                bind {
                    viewBinding.promocodeEndDate.text = getItem().endDateText
                    viewBinding.promocodeEndDate.setTextColor(getItem().endDateTextColor)
                    // Holders are reused: null hides the view, and a value must show it again.
                    getItem().description?.let {
                        viewBinding.promocodeDescription.show()
                        viewBinding.promocodeDescription.text = it
                    } ?: viewBinding.promocodeDescription.hideGone()

                    getItem().usage?.let {
                        viewBinding.usageText.show()
                        viewBinding.usageText.text = it
                    } ?: viewBinding.usageText.hideGone()
                    viewBinding.promocodeValue.text = getItem().promocodeValue
                }
            }.build()
    }
}
