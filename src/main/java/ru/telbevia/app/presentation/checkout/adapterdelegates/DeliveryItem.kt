/*
 * Binds one checkout row in which the user picks between home delivery and store pickup, and wires
 * its clicks back to the caller through lambdas. DeliveryItem carries the row state, and
 * createDelegate builds an adapter delegate that creates two nested option lists and sets
 * listeners once per view holder, then redraws the row on every bind. On bind the selected type
 * fills the current-address views, the available lists decide which tab is active or disabled, and
 * the quota date/time pickers and the top and bottom warnings are styled last. The tab helpers
 * share one pattern: showing one tab hides the other tab's views and re-enables the other button,
 * so any disabling has to come after it.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutDeliveryBinding
import ru.telbevia.app.presentation.ui.basket.orderregistration.AdapterDeliveryButtons
import ru.telbevia.app.presentation.ui.basket.orderregistration.AdapterPickupButtons
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmptyString
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNullOrZero
import ru.telbevia.core_ui.setEnabledAndClickable
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * Row state for the delivery block, keyed by id for diffing. type selects which branch fills the
 * views: "delivery", "pickup" or null for nothing chosen. name and warningText are shown in
 * whichever branch is active, and the error flags control which error texts are shown.
 */
data class DeliveryItem(
    override val id: Long,
    val deliveryAvailable: List<OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable>,
    val pickupAvailable: List<OrderRegistrationUiModel.Delivery.Available.Pickup>,
    private val otherAvailable: OrderRegistrationUiModel.Delivery.Available.Other?,
    val name: String,
    val description: String,
    val warningText: String,
    val message: String?,
    private val isMixedOrder: Boolean,
    val deliveryNotification: String?,
    val date: String,
    val price: Int,
    val priceFrom: Int?,
    val type: String?,
    private val deliveryPrice: String,
    val isDeliveryQuotasDatePickerVisible: Boolean,
    val selectedDateQuota: String?,
    val selectedTimeQuota: String?,
    val deliveryQuotasDatePickerErrorText: String,
    val isDeliveryQuotasDatePickerErrorVisible: Boolean,
    val deliveryTopErrorText: String,
    val isDeliveryTopErrorVisible: Boolean,
    val deliveryBottomErrorText: String,
    val isDeliveryBottomErrorVisible: Boolean
) : Diffable<Long> {

    /**
     * Stateless helpers; every one takes the binding or context as a parameter, so a single
     * companion serves all view holders.
     */
    companion object {

        /**
         * Each lambda is only forwarded from a click or from a tab switch; onDeliveryTabChecked
         * also fires during bind whenever a tab is shown, not only on user clicks.
         */
        fun createDelegate(
            onBtnDelivery: () -> Unit,
            onBtnPickup: () -> Unit,
            onAvailableDeliveryClick: (id: String) -> Unit,
            onAvailablePickupClick: (id: String) -> Unit,
            onDateQuotaPickerClick: () -> Unit,
            onTimeQuotaPickerClick: (selectedDateQuota: String) -> Unit,
            onChangeAddressClick: () -> Unit,
            onChangeAddressPickupClick: () -> Unit,
            onDeliveryTabChecked: (type: String) -> Unit
        ): AdapterDelegate<Diffable<*>> = stableIdDelegate<DeliveryItem, ItemCheckoutDeliveryBinding>(
            ItemCheckoutDeliveryBinding::inflate
        ) {
            // Built lazily once per view holder and reused across binds; bind only submits new
            // lists to it.
            val adapterDeliveryButton by uiLazy {
                // A null option id is passed on as an empty string, so the callback always
                // receives a non-null value.
                AdapterDeliveryButtons(onAvailableDeliveryClick = { onAvailableDeliveryClick(it.orEmpty()) })
            }
            val adapterPickupButton by uiLazy {
                AdapterPickupButtons(onAvailablePickupClick = { onAvailablePickupClick(it.orEmpty()) })
            }
            // Runs once per view holder, so decorations and listeners are not added again on
            // rebinding; listeners read item when clicked, which is the currently bound row.
            init {
                with(binding) {
                    recyclerDeliveryButtonList.apply {
                        // Added here rather than in bind, since each addItemDecoration call stacks
                        // another divider.
                        addItemDecoration(makeDivider())
                        isNestedScrollingEnabled = false
                        adapter = adapterDeliveryButton
                    }
                    recyclerPickupList.apply {
                        addItemDecoration(makeDivider())
                        isNestedScrollingEnabled = false
                        adapter = adapterPickupButton
                    }
                    btnDelivery.setOnClickListener {
                        onBtnDelivery()
                        // After the caller is told, the tab is redrawn from the current item,
                        // which also reports "delivery" through onDeliveryTabChecked.
                        showDeliveryTab(binding, item, onDeliveryTabChecked)
                    }
                    btnPickup.setOnClickListener {
                        onBtnPickup()
                        showPickupTab(binding, item, onDeliveryTabChecked)
                    }
                    deliveryQuotasDatePickerText.setOnClickListener {
                        // The date picker opens only when the first delivery option has a
                        // non-null, non-empty slot; with no delivery options or no slot the click
                        // does nothing.
                        val deliveryDate = item.deliveryAvailable.firstOrNull()?.deliverySlot?.slot
                        if (deliveryDate != null && deliveryDate.isNotEmpty()) {
                            onDateQuotaPickerClick()
                        }
                    }
                    deliveryQuotasTimePickerText.setOnClickListener {
                        // Without a chosen date the time picker click is ignored, the same
                        // condition bind uses to enable it.
                        item.selectedDateQuota?.let { date -> onTimeQuotaPickerClick(date) }
                    }
                    changeAddress.setOnClickListener { onChangeAddressClick() }
                    changeAddressPickup.setOnClickListener { onChangeAddressPickupClick() }
                }
            }
            // Runs on every bind, so each view state set in one branch is also set in the other to
            // avoid leftovers from a recycled holder.
            bind {
                with(binding) {
                    adapterDeliveryButton.submitList(item.deliveryAvailable)
                    adapterPickupButton.submitList(item.pickupAvailable)
                    // A non-null type that is neither "delivery" nor "pickup" still hides the
                    // nothing-selected block and sets the shared texts, but fills no per-type
                    // address or price.
                    if (item.type != null) {
                        nothingSelectContainer.hideGone()
                        when (item.type) {
                            "delivery" -> {
                                nameAddress.text = item.name
                                // A priceFrom of null or 0 falls back to price: priceFrom 1500
                                // gives the "from" string with 1500, while priceFrom 0 and price
                                // 300 give the plain price string with 300.
                                dataPriceDelivery.text = item.priceFrom?.takeIf { !it.isNullOrZero() }
                                    ?.let { context.getString(R.string.item_product_price_from, it.formatNumberRu()) }
                                    ?: context.getString(R.string.item_product_price, item.price.formatNumberRu())
                                warningDeliveryContainer.setVisibleIfNotEmptyString(item.warningText)
                                deliveryNotificationContainer.setVisibleIfNotEmptyString(item.deliveryNotification)
                            }
                            "pickup" -> {
                                nameAddressPickup.text = item.name
                                // The view is hidden when formatPriceInfo returns an empty string,
                                // which happens only when date is empty and price is 0.
                                formatPriceInfo(context, item.date, item.price).let {
                                    if (it.isNotEmpty()) {
                                        dataPricePickup.text = it
                                        dataPricePickup.show()
                                    } else dataPricePickup.hideGone()
                                }
                                warningPickupContainer.setVisibleIfNotEmptyString(item.warningText)
                            }
                        }
                        // Set outside the type branches, so these texts are refreshed whichever
                        // type is selected.
                        descAddressPickup.text = item.description
                        warningPickupTextView.text = item.warningText
                        warningDeliveryTextView.text = item.warningText
                        deliveryNotificationTextView.text = item.deliveryNotification
                    } else {
                        // With nothing chosen the message block is shown only for a non-empty
                        // message, and resetSelection disables both tabs; the availability checks
                        // below then re-enable whichever tabs have options.
                        deliveryMessageContainer.setVisibleOrGone(!item.message.isNullOrEmpty())
                        deliveryMessageTextView.text = item.message
                        resetSelection(context, binding)
                    }
                    // Pick the active tab depending on which options are available
                    if (item.deliveryAvailable.isNotEmpty() && item.pickupAvailable.isNotEmpty()) {
                        // When both lists have options but type is neither null nor a known value,
                        // neither tab is shown here.
                        when (item.type) {
                            null, "delivery" -> showDeliveryTab(binding, item, onDeliveryTabChecked)
                            "pickup" -> showPickupTab(binding, item, onDeliveryTabChecked)
                        }
                    } else if (item.deliveryAvailable.isNotEmpty()) {
                        showDeliveryTab(binding, item, onDeliveryTabChecked)
                        // disablePickupTab must run after showDeliveryTab, since showing a tab
                        // re-enables the opposite button.
                        if (item.pickupAvailable.isEmpty()) disablePickupTab(binding, context)
                    } else if (item.pickupAvailable.isNotEmpty()) {
                        showPickupTab(binding, item, onDeliveryTabChecked)
                        disableDeliveryTab(binding, context)
                    } else {
                        // With no options at all, both tabs stay unchecked and disabled.
                        disableDeliveryTab(binding, context)
                        disablePickupTab(binding, context)
                    }
                    with(binding) {
                        with(item) {
                            deliveryQuotasDatePickerLayout.setVisibleOrGone(isDeliveryQuotasDatePickerVisible)
                            // A null date maps to false through booleanOrFalse, so the time picker
                            // is enabled only for a non-empty chosen date.
                            deliveryQuotasTimePickerText.setEnabledAndClickable(selectedDateQuota?.isNotEmpty().booleanOrFalse())
                            // A null quota shows a prompt string instead; an empty string is shown
                            // as is.
                            deliveryQuotasDatePickerText.text = selectedDateQuota
                                ?: context.getString(R.string.order_registration_quote_delivery_date)
                            deliveryQuotasTimePickerText.text = selectedTimeQuota
                                ?: context.getString(R.string.order_registration_quote_delivery_time)
                            // In the error state both pickers get the red frame, and the error
                            // text view is shown only when its text is non-empty.
                            if (isDeliveryQuotasDatePickerErrorVisible) {
                                val bgStrokeErrorDrawable = context.getDrawableCompat(R.drawable.bg_stroke_red_8)
                                deliveryQuotasDatePickerText.background = bgStrokeErrorDrawable
                                deliveryQuotasTimePickerText.background = bgStrokeErrorDrawable
                                binding.deliveryQuotasDatePickerErrorText.text = deliveryQuotasDatePickerErrorText
                                if (deliveryQuotasDatePickerErrorText.isNotEmpty()) binding.deliveryQuotasDatePickerErrorText.show()
                                else binding.deliveryQuotasDatePickerErrorText.hideGone()
                            } else {
                                val bgStrokeSelectedDrawable =
                                    context.getDrawableCompat(R.drawable.bg_stroke_selector_8)
                                deliveryQuotasDatePickerText.background = bgStrokeSelectedDrawable
                                deliveryQuotasTimePickerText.background = bgStrokeSelectedDrawable
                                // Grey text marks a picker with no chosen value, black one with a
                                // value; null and empty count alike.
                                deliveryQuotasDatePickerText.setTextColor(
                                    context.getColorFromRes(
                                        if (selectedDateQuota.isNullOrEmpty()) R.color.gray_797979
                                        else R.color.black
                                    )
                                )
                                deliveryQuotasTimePickerText.setTextColor(
                                    context.getColorFromRes(
                                        if (selectedTimeQuota.isNullOrEmpty()) R.color.gray_797979
                                        else R.color.black
                                    )
                                )
                                binding.deliveryQuotasDatePickerErrorText.hideGone()
                            }

                            // The top warning text is set only when visible; when hidden the old
                            // text may remain but is gone from layout.
                            if (isDeliveryTopErrorVisible) {
                                topWarning.text = item.deliveryTopErrorText
                                topWarning.visibility = View.VISIBLE
                            } else {
                                topWarning.visibility = View.GONE
                            }

                            if (isDeliveryBottomErrorVisible) {
                                bottomWarning.text = item.deliveryBottomErrorText
                                bottomWarning.visibility = View.VISIBLE
                                // This block runs after the date-picker error block, so a bottom
                                // error frames both pickers red as well.
                                val bgStrokeErrorDrawable = context.getDrawableCompat(R.drawable.bg_stroke_red_8)
                                deliveryQuotasDatePickerText.background = bgStrokeErrorDrawable
                                deliveryQuotasTimePickerText.background = bgStrokeErrorDrawable
                            } else {
                                bottomWarning.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        /**
         * Makes delivery the active tab: its button is checked and disabled so it cannot be tapped
         * again, pickup views are hidden, and the pickup button is re-enabled.
         */
        private fun showDeliveryTab(
            binding: ItemCheckoutDeliveryBinding,
            item: DeliveryItem,
            onDeliveryTabChecked: (type: String) -> Unit
        ) {
            with(binding) {
                with(btnDelivery) {
                    isChecked = true
                    isEnabled = false
                    setTextColor(context.getColorFromRes(R.color.color_white))
                }
                onDeliveryTabChecked("delivery")
                recyclerPickupList.hideGone()
                currentPickupContainer.hideGone()
                // The current address is shown only when delivery is the selected type with a
                // non-empty name; otherwise the list of delivery options is shown for choosing.
                if (item.type == "delivery" && item.name.isNotEmpty()) {
                    currentDeliveryContainer.show()
                    recyclerDeliveryButtonList.hideGone()
                } else {
                    currentDeliveryContainer.hideGone()
                    recyclerDeliveryButtonList.show()
                }
                enablePickupTab(binding)
            }
        }

        /**
         * Mirror of showDeliveryTab for pickup, reporting "pickup" and re-enabling the delivery
         * button.
         */
        private fun showPickupTab(
            binding: ItemCheckoutDeliveryBinding,
            item: DeliveryItem,
            onDeliveryTabChecked: (type: String) -> Unit
        ) {
            with(binding) {
                with(btnPickup) {
                    isChecked = true
                    isEnabled = false
                    setTextColor(context.getColorFromRes(R.color.color_white))
                }
                onDeliveryTabChecked("pickup")
                recyclerDeliveryButtonList.hideGone()
                currentDeliveryContainer.hideGone()
                // Same rule as delivery: a selected pickup with a non-empty name shows the current
                // point, otherwise the pickup list.
                if (item.type == "pickup" && item.name.isNotEmpty()) {
                    currentPickupContainer.show()
                    recyclerPickupList.hideGone()
                } else {
                    currentPickupContainer.hideGone()
                    recyclerPickupList.show()
                }
                enableDeliveryTab(binding)
            }
        }

        /**
         * Unchecked, disabled and greyed, for a tab with no options to choose.
         */
        private fun disableDeliveryTab(binding: ItemCheckoutDeliveryBinding, context: Context) {
            with(binding.btnDelivery) {
                isChecked = false
                isEnabled = false
                setTextColor(context.getColorFromRes(R.color.gray_ced2d9))
            }
        }

        private fun disablePickupTab(binding: ItemCheckoutDeliveryBinding, context: Context) {
            with(binding.btnPickup) {
                isChecked = false
                isEnabled = false
                setTextColor(context.getColorFromRes(R.color.gray_ced2d9))
            }
        }

        /**
         * Builds the pickup info line: date and non-zero price give the combined string, date
         * alone gives the date unchanged, a price of 300 with no date gives the plain price
         * string, and neither gives "".
         */
        private fun formatPriceInfo(context: Context, date: String, price: Int): String = when {
            date.isNotEmpty() && price != 0 ->
                context.getString(R.string.item_product_delivery_time_price_info, date, price.formatNumberRu())
            date.isNotEmpty() -> { date }
            price != 0 ->
                context.getString(R.string.item_product_price, price.formatNumberRu())
            else -> { "" }
        }

        /**
         * Each list gets its own decoration instance using the RecyclerView's context.
         */
        private fun RecyclerView.makeDivider() =
            DividerItemDecoration(
                context,
                R.drawable.divider_item_color,
                16
            )

        /**
         * Clears any tab choice: both buttons disabled and unchecked, the no-selection line shown,
         * and both option lists and current-address blocks hidden.
         */
        private fun resetSelection(context: Context, binding: ItemCheckoutDeliveryBinding) = with(binding) {
            disableDeliveryTab(binding, context)
            disablePickupTab(binding, context)
            lineNoSelect.show()
            recyclerDeliveryButtonList.hideGone()
            currentDeliveryContainer.hideGone()
            recyclerPickupList.hideGone()
            currentPickupContainer.hideGone()
        }

        /**
         * Unchecked but tappable with normal text color, used for the tab opposite the one being
         * shown.
         */
        private fun enableDeliveryTab(binding: ItemCheckoutDeliveryBinding) = with(binding.btnDelivery) {
            isChecked = false
            isEnabled = true
            setTextColor(context.getColorFromRes(R.color.black_191919))
        }

        /**
         * Same as enableDeliveryTab for the pickup button; called by showDeliveryTab.
         */
        private fun enablePickupTab(binding: ItemCheckoutDeliveryBinding) = with(binding.btnPickup) {
            isChecked = false
            isEnabled = true
            setTextColor(context.getColorFromRes(R.color.black_191919))
        }
    }
}
