/*
 * Renders one checkout row holding a date picker and a time picker for a service, as a
 * list-adapter delegate keyed by a stable id. The init block wires both click listeners once and
 * reads the bound item only when a click happens. The bind block sets texts, enablement, text
 * colors and frame drawables from the item's fields. The bottom warning forces a red frame on its
 * own, and the date error does the same.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutServiceDatePickerBinding
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setEnabledAndClickable
import ru.telbevia.core_ui.show

@StabilityInferred(parameters = 0)
data class ServiceDatePickerItem(
    override val id: Long,
    val slots: List<OrderRegistrationUiModel.Service.Slot>,
    val selectedDateQuota: String?,
    val selectedTimeQuota: String?,
    val errorMessage: String,
    val isVisibleErrorText: Boolean,
    val bottomErrorText: String,
    val isBottomErrorVisible: Boolean
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            onDateQuotaPickerClick: () -> Unit,
            onTimeQuotaPickerClick: (String) -> Unit
        ) = stableIdDelegate<ServiceDatePickerItem, ItemCheckoutServiceDatePickerBinding>(
            ItemCheckoutServiceDatePickerBinding::inflate
        ) {
            init {
                with(binding) {
                    datePickerText.setOnClickListener {
                        // With an empty slot list a date tap is ignored, so there is nothing to
                        // choose from.
                        if (item.slots.isNotEmpty()) {
                            onDateQuotaPickerClick()
                        }
                    }
                    // Time slots are requested for the currently selected date
                    timePickerText.setOnClickListener {
                        // A null date sends nothing. An empty date would still be sent, but bind
                        // disables this field in that case.
                        item.selectedDateQuota?.let { date -> onTimeQuotaPickerClick(date) }
                    }
                }
            }
            bind {
                with(binding) {
                    // The time field is enabled only for a non-empty selected date. For a null
                    // date the outcome comes from booleanOrFalse.
                    timePickerText.setEnabledAndClickable(item.selectedDateQuota?.isNotEmpty().booleanOrFalse())
                    // Only null falls back to the placeholder string. An empty string is shown as
                    // empty text.
                    datePickerText.text = item.selectedDateQuota
                        ?: context.getString(R.string.order_registration_quote_service_date)
                    timePickerText.text = item.selectedTimeQuota
                        ?: context.getString(R.string.order_registration_quote_service_time)
                    // This branch leaves the text colors alone, so a reused view keeps whatever
                    // colors it was last bound with.
                    if (item.isVisibleErrorText) {
                        val drawable = context.getDrawableCompat(R.drawable.bg_stroke_red_8)
                        datePickerText.background = drawable
                        timePickerText.background = drawable
                        datePickerErrorText.text = item.errorMessage
                        datePickerErrorText.show()
                    } else {
                        val errorDrawable =
                            context.getDrawableCompat(R.drawable.bg_stroke_selector_8)
                        datePickerText.background = errorDrawable
                        timePickerText.background = errorDrawable
                        datePickerText.setTextColor(
                            context.getColorFromRes(
                                if (item.selectedDateQuota.isNullOrEmpty()) R.color.gray_797979 else R.color.black
                            )
                        )
                        timePickerText.setTextColor(
                            context.getColorFromRes(
                                if (item.selectedTimeQuota.isNullOrEmpty()) R.color.gray_797979 else R.color.black
                            )
                        )
                        datePickerErrorText.hideGone()
                    }
                    // These backgrounds are applied last; the normal frame is kept off while the
                    // date error text is shown.
                    if (item.isBottomErrorVisible) {
                        // This text is set only while the warning is visible. A hidden warning
                        // keeps its old text.
                        bottomWarning.text = item.bottomErrorText
                        bottomWarning.visibility = View.VISIBLE
                        val errorDrawable = context.getDrawableCompat(R.drawable.bg_stroke_red_8)
                        datePickerText.background = errorDrawable
                        timePickerText.background = errorDrawable
                    } else {
                        bottomWarning.visibility = View.GONE
                        // When the date error is on, this check skips the reset, so the red frame
                        // set earlier stays in place.
                        if (!item.isVisibleErrorText) {
                            val normalDrawable =
                                context.getDrawableCompat(R.drawable.bg_stroke_selector_8)
                            datePickerText.background = normalDrawable
                            timePickerText.background = normalDrawable
                        }
                    }
                }
            }
        }
    }
}
