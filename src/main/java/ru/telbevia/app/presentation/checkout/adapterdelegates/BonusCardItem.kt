/*
 * Builds the checkout list row for a loyalty bonus card: an immutable item that carries card data,
 * the chosen payment method and policy flags, and a factory that returns an adapter delegate for
 * it. The delegate's init block attaches every click, checkbox and editor listener once per view
 * holder, and those listeners read the bound item only when they fire. Its bind block recomputes
 * every text, enabled state and visibility from the item on each bind. Several later visibility
 * checks in bind read visibility set earlier in the same bind, so the order of its steps matters.
 * When the row detaches from the window, any focus inside it is cleared.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import android.graphics.Paint
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutBonuscardBinding
import ru.telbevia.app.presentation.utills.extension.highlightSubstring
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setEditableState
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * Immutable snapshot of everything the bonus row shows; id feeds stableId below, and the nullable
 * data means the customer has no bonus card yet.
 */
data class BonusCardItem(
    override val id: Long,
    val canUseBonusesForPay: Boolean,
    val data: OrderRegistrationUiModel.BonusCard.Data?,
    val bonusesForBuy: Int,
    val maxSumForBonusPay: Int,
    val warningText: String,
    val singlePolicy: Boolean,
    val bonusCardChecked: Boolean,
    val haveCoupon: Boolean,
    val currentPayment: String?,
    val currentPaymentType: String?,
    val isGenerateAvailable: Boolean?,
    val isNeedNotification: Boolean?,
    val loyaltyNumberAttempt: Int?,
    val loyaltyCodeInterval: Int?,
) : Diffable<Long> {

    companion object {

        /**
         * Picks the smaller of the active card balance and maxSumForBonusPay; a null card or
         * balance counts as zero. Example: balance 350 with a max of 500 gives 350, balance 800
         * with a max of 500 gives 500. Equal values return maxSumForBonusPay, which is the same
         * number.
         */
        private fun computeWriteOffSum(item: BonusCardItem): Int {
            val bonusBalance = item.data?.balanceActive?.toInt().orZeroInt()
            val maxSum = item.maxSumForBonusPay.orZeroInt()
            return if (bonusBalance < maxSum) {
                bonusBalance
            } else {
                item.maxSumForBonusPay
            }
        }

        /**
         * Every argument is a callback that the delegate calls from its listeners. The returned
         * delegate matches any BonusCardItem.
         */
        fun createDelegate(
            onHaveBonusCardButtonClick: (
                hasCoupon: Boolean,
                bonusesForBuy: Int,
                maxSumForBonusPay: Int,
            ) -> Unit,
            onBonusCardChangeImageViewClick: (
                hasCoupon: Boolean,
                bonusesForBuy: Int,
                maxSumForBonusPay: Int,
            ) -> Unit,
            onApplyBonusesTextViewClick: (
                cardNumber: String,
                dataCardBalance: Int,
            ) -> Unit,
            onEditWriteOffImageViewClick: (
                cardNumber: String,
            ) -> Unit,
            onBonusCardProgramImageViewClick: () -> Unit,
            onPrivacyPolicyUrlClick: (url: String) -> Unit,
            onCombinedBonusUrlClick: (url: String) -> Unit,
            onCheckedBonusCardCheckBox: (Boolean) -> Unit,
            onCheckedPrivacyPolicyCheckBox: (Boolean) -> Unit,
            onCombinedBonusPolicyCheckBox: (Boolean) -> Unit,
            onCombinedBonusPolicyCheckBoxClick: (Boolean) -> Unit,
        ) = DelegateBuilder<BonusCardItem, ItemCheckoutBonuscardBinding>(
            ItemCheckoutBonuscardBinding::inflate,
            { item, _, _ -> item is BonusCardItem }
        ).run {

            // Uses the item's id as the stable id, so the adapter can keep a row's identity across
            // list updates.
            stableId { it.id }

            // Runs once per view holder. Each listener reads item when the event happens, so it
            // sees the currently bound item rather than the one present at creation.
            init {

                binding.apply {

                    haveBonusCardButton.setOnClickListener {
                        onHaveBonusCardButtonClick(
                            item.haveCoupon,
                            item.bonusesForBuy,
                            item.maxSumForBonusPay,
                        )
                    }

                    bonusCardChangeImageView.setOnClickListener {
                        onBonusCardChangeImageViewClick(
                            item.haveCoupon,
                            item.bonusesForBuy,
                            item.maxSumForBonusPay,
                        )
                    }

                    // The apply label is set only here and is not touched again in bind.
                    applyBonusesTextView.setText(
                        context.resources.getString(
                            R.string.bonus_info_write_off_bff
                        )
                    )

                    // Calls back only when the field is not blank and its trimmed text parses as
                    // an Int. Example: "  120 " sends 120, while "1 200" fails to parse and the
                    // click does nothing. The first argument is the card number, or an empty
                    // string when there is no card.
                    applyBonusesTextView.setOnClickListener {
                        if (!writeOffValue.text.isNullOrBlank()) {
                            val dataCardBalance = item.data?.cardNumber.orEmpty()
                            val inputSum = writeOffValue.text.toString().trim().toIntOrNull()
                                ?: return@setOnClickListener
                            onApplyBonusesTextViewClick(
                                dataCardBalance,
                                inputSum
                            )
                        }
                    }

                    // The edit icon and the cancel link below both report the same callback with
                    // the card number.
                    editWriteOffImageView.setOnClickListener {
                        val dataCardBalance = item.data?.cardNumber.orEmpty()
                        onEditWriteOffImageViewClick(dataCardBalance)
                    }

                    cancelWriteOffTextView.setOnClickListener {
                        val dataCardBalance = item.data?.cardNumber.orEmpty()
                        onEditWriteOffImageViewClick(dataCardBalance)
                    }

                    bonusCardProgramImageView.setOnClickListener { onBonusCardProgramImageViewClick() }

                    // CompoundButton calls this listener whenever the checked state actually
                    // changes, including programmatic changes from bind, and not only on user
                    // taps.
                    getBonusCardCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        onCheckedBonusCardCheckBox(isChecked)
                    }

                    privacyPolicyCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        onCheckedPrivacyPolicyCheckBox(isChecked)
                    }

                    // While the combined container is visible, one toggle is copied into both
                    // separate checkboxes. Their own listeners then fire too, so a single change
                    // can produce three checked callbacks.
                    combinedBonusPolicyCheckBox.setOnCheckedChangeListener { _, checked ->
                        onCombinedBonusPolicyCheckBox(checked)
                        if (combinedSwitchContainer.isVisible) {
                            getBonusCardCheckBox.isChecked = checked
                            privacyPolicyCheckBox.isChecked = checked
                        }
                    }

                    // The click listener fires only for real clicks. CompoundButton toggles before
                    // calling it, so the value passed is the new state.
                    combinedBonusPolicyCheckBox.setOnClickListener {
                        onCombinedBonusPolicyCheckBoxClick(combinedBonusPolicyCheckBox.isChecked)
                    }

                    privacyPolicyTextView.makeLinksClickable({ url ->
                        onPrivacyPolicyUrlClick(url)
                    })

                    combinedBonusTextView.makeLinksClickable({ url ->
                        onCombinedBonusUrlClick(url)
                    })

                    // The Done action hides the keyboard, drops focus and consumes the event.
                    // Every other action returns false, so the default handling still runs.
                    writeOffValue.setOnEditorActionListener { _, i, _ ->
                        if (EditorInfo.IME_ACTION_DONE == i) {
                            context.hideSoftInput(writeOffValue)
                            writeOffValue.clearFocus()
                            return@setOnEditorActionListener true
                        }
                        return@setOnEditorActionListener false
                    }
                }
            }

            bind {

                binding.apply {

                    // A card is present exactly when data is non-null, and most of the visibility
                    // rules below depend on that.
                    val hasCard = item.data != null
                    val withdrawalTime = item.data?.withdrawalTime.orEmpty()
                    val withdrawalCount = item.data?.withdrawalCount?.toInt().orZeroInt()

                    // Получаем текст для предстоящего сгорания бонусов
                    val closestBonusBurnText = context.resources.getString(
                        R.string.order_registration_closest_bonus_burning,
                        withdrawalTime,
                        context.resources.getQuantityString(
                            R.plurals.order_registration_accrual_value,
                            withdrawalCount,
                            withdrawalCount
                        )
                    )

                    // Получаем доступное кол-во бонусов
                    val dataCardBalance = item.data?.balanceActive?.toInt().orZeroInt()
                    // The plural form is chosen from the same balance number that is printed in
                    // the text.
                    val availableBonusesTextViewText = context.resources.getQuantityString(
                        R.plurals.order_registration_available_bonuses_value,
                        dataCardBalance,
                        dataCardBalance
                    )

                    // A method counts as cashless, and in the next check as installments, if
                    // either currentPayment or currentPaymentType matches.
                    val isCashlessPay =
                        OrderRegistrationUiModel.Payment.payMethodIsCashless(item.currentPayment)
                            || OrderRegistrationUiModel.Payment.payMethodIsCashless(item.currentPaymentType)

                    val isInstallmentsPay =
                        OrderRegistrationUiModel.Payment.payMethodIsInstallments(item.currentPayment)
                            || OrderRegistrationUiModel.Payment.payMethodIsInstallments(item.currentPaymentType)

                    val canUseForPay = item.canUseBonusesForPay
                    // A positive bonusesForPay means bonuses are already applied to this order.
                    // That switches the row between its applied and not-yet-applied layouts.
                    val writeOff = item.data?.bonusesForPay?.toInt().orZeroInt() > 0

                    // In the applied state the cancel link replaces the apply link, and the field
                    // shows the applied amount as formatted plural text instead of a bare number.
                    if (writeOff) {

                        writeOffTitle.text =
                            context.resources.getString(R.string.order_registration_write_off_info)

                        applyBonusesTextView.hideGone()

                        editWriteOffImageView.isVisible = false

                        cancelWriteOffTextView.isVisible = true

                        // The cancel link takes the apply link's current paint flags with
                        // underline added.
                        cancelWriteOffTextView.paintFlags =
                            applyBonusesTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                        // A null card or null bonusesForPay becomes 0 here, although this branch
                        // is entered only when the value is positive.
                        val bonusesForPay = (item.data?.bonusesForPay ?: 0L).toInt()

                        writeOffValue.setText(
                            context.resources.getQuantityString(
                                R.plurals.order_registration_accrual_value,
                                bonusesForPay,
                                bonusesForPay,
                            )
                        )

                        writeOffValue.setEditableState(true)

                        // Here the accrual comes from the card data, while the other branch uses
                        // the item's own bonusesForBuy field.
                        val bonusesForBuy = item.data?.bonusesForBuy?.toInt() ?: 0

                        accrualValue.text = context.resources.getQuantityString(
                            R.plurals.order_registration_accrual_value,
                            bonusesForBuy,
                            bonusesForBuy,
                        )
                    } else {

                        writeOffTitle.text =
                            context.resources.getString(R.string.order_registration_write_off_title)

                        writeOffValue.setEditableState(true)

                        // Prefills the field with the suggested maximum write-off as a plain
                        // number, which is the form the apply listener can parse.
                        writeOffValue.setText(
                            computeWriteOffSum(item).toString()
                        )

                        accrualValue.text = context.resources.getQuantityString(
                            R.plurals.order_registration_accrual_value,
                            item.bonusesForBuy,
                            item.bonusesForBuy,
                        )

                        editWriteOffImageView.hideGone()

                        cancelWriteOffTextView.hideGone()

                        applyBonusesTextView.show()

                        applyBonusesTextView.paintFlags =
                            applyBonusesTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                        // The warning layout is hidden here but can be shown again further down
                        // when warningText is not empty.
                        bonusesUseWarningInfoLayout.hideGone()
                    }

                    // The same warningText is also used for the bonus-use warning block further
                    // down.
                    bonusBestPriceInfoTextView.text = item.warningText

                    bonusBestPriceInfo.setVisibleOrGone(false)
                    if (bonusBestPriceInfoTextView.text.contains("Лучшая цена")) {

                        if (bonusBestPriceInfo.isVisible) {
                            bonusBestPriceInfoTextView.highlightSubstring(
                                "Лучшая цена",
                                R.color.green_14AD98
                            )
                        }
                    }

                    // Assigning isChecked runs the change listeners set in init; at this
                    // point combinedSwitchContainer still has its visibility from the previous
                    // bind, because it is updated further down.
                    getBonusCardCheckBox.isChecked = item.bonusCardChecked
                    // If the combined container was visible after the previous bind, this
                    // assignment also pushes bonusCardChecked into privacyPolicyCheckBox through
                    // the combined listener.
                    combinedBonusPolicyCheckBox.isChecked = item.bonusCardChecked

                    // The write-off section depends only on canUseBonusesForPay, independent of
                    // whether a card exists.
                    bonusWriteOffContainer.setVisibleOrGone(canUseForPay)

                    availableBonusesTextView.setVisibleOrGone(hasCard)

                    bonusCardChangeImageView.setVisibleOrGone(false)

                    hasCardContainer.setVisibleOrGone(hasCard)

                    // The burn notice and its divider appear only for a card that has a positive
                    // number of bonuses about to burn.
                    closestBonusBurnTextView.setVisibleOrGone(hasCard && withdrawalCount > 0)

                    dividerWriteOff.setVisibleOrGone(hasCard && withdrawalCount > 0)

                    accrualTitle.setVisibleOrGone(hasCard)

                    accrualValue.setVisibleOrGone(hasCard)

                    dividerGetBonusCard.setVisibleOrGone(!hasCard)

                    // Without a card, singlePolicy picks one layout. If it is true, the combined
                    // checkbox is shown; if false, the two separate checkboxes are shown.
                    switchContainer.setVisibleOrGone(!hasCard && !item.singlePolicy)

                    combinedSwitchContainer.setVisibleOrGone(!hasCard && item.singlePolicy)

                    haveBonusCardButton.setVisibleOrGone(false)

                    closestBonusBurnTextView.text = closestBonusBurnText

                    availableBonusesTextView.text = availableBonusesTextViewText

                    // A cashless payment or an isGenerateAvailable that is not exactly true (null
                    // counts as false) disables all three checkboxes. This branch is checked
                    // before installments, so a method that counts as both ends up here.
                    if (isCashlessPay || item.isGenerateAvailable != true) {
                        getBonusCardCheckBox.isEnabled = false
                        privacyPolicyCheckBox.isEnabled = false
                        combinedBonusPolicyCheckBox.isEnabled = false
                        // Without a card, the unavailable warning is shown. With a card, the same
                        // text view shows the no-bonuses message, and the combined container,
                        // dividerInfo and the warning layout are hidden.
                        if (!hasCard) {
                            bonusWarningForCashlessNoBonuses.hideGone()
                            bonusWarningForCashlessUnavailable.show()
                        } else {
                            bonusWarningForCashlessUnavailable.hideGone()
                            bonusWarningForCashlessNoBonuses.text =
                                bonusWarningForCashlessNoBonuses.context.resources
                                    .getString(R.string.bonus_card_cashless_no_bonuses)
                            bonusWarningForCashlessNoBonuses.show()
                            combinedSwitchContainer.hideGone()
                            dividerInfo.hideGone()
                            bonusesUseWarningInfoLayout.hideGone()
                        }
                    } else if (isInstallmentsPay) {
                        getBonusCardCheckBox.isEnabled = true
                        privacyPolicyCheckBox.isEnabled = true
                        combinedBonusPolicyCheckBox.isEnabled = true
                        if (!hasCard) {
                            bonusWarningForCashlessUnavailable.hideGone()
                            bonusWarningForCashlessNoBonuses.hideGone()
                        } else {
                            bonusWarningForCashlessUnavailable.hideGone()
                            bonusWarningForCashlessNoBonuses.text =
                                bonusWarningForCashlessNoBonuses.context.resources
                                    .getString(R.string.bonus_card_installments_write_off_unavailable)
                            bonusWarningForCashlessNoBonuses.show()
                            combinedSwitchContainer.hideGone()
                        }
                    } else {
                        getBonusCardCheckBox.isEnabled = true
                        privacyPolicyCheckBox.isEnabled = true
                        combinedBonusPolicyCheckBox.isEnabled = true
                        bonusWarningForCashlessUnavailable.hideGone()
                        bonusWarningForCashlessNoBonuses.hideGone()
                    }

                    // A non-empty warningText shows the warning layout again, even when the
                    // cashless branch just hid it.
                    if (item.warningText.isNotEmpty()) {
                        bonusesUseWarningTextView.text = item.warningText
                        bonusesUseWarningInfoLayout.setVisibleOrGone(true)
                        dividerInfo.show()
                    }

                    // The divider is recomputed from current visibility: it is shown if the
                    // warning layout or the combined container is visible, and hidden otherwise.
                    if (bonusesUseWarningInfoLayout.isVisible) {
                        dividerInfo.show()
                    } else if (combinedSwitchContainer.isVisible) {
                        dividerInfo.show()
                    } else {
                        dividerInfo.hideGone()
                    }

                    val titleBonus = dividerBonusCardTitle
                    // The section title stays visible if any of these views is visible. isVisible
                    // checks only each view's own visibility and ignores hidden parents.
                    if (writeOffTitle.isVisible || writeOffValue.isVisible
                        || accrualTitle.isVisible || accrualValue.isVisible
                        || combinedSwitchContainer.isVisible
                    ) {
                        titleBonus.show()
                    } else {
                        titleBonus.hideGone()
                    }

                    // The divider above the payment warnings follows whether either warning view
                    // ended up visible after the branches above.
                    val cashlessInstallmentsWarning =
                        bonusWarningForCashlessUnavailable.isVisible || bonusWarningForCashlessNoBonuses.isVisible
                    if (cashlessInstallmentsWarning) {
                        dividerCashlessUnavailable.show()
                    } else {
                        dividerCashlessUnavailable.hideGone()
                    }
                }
            }

            callback {
                // Clearing focus on detach keeps a recycled row, such as one with the write-off
                // field focused, from holding focus after it leaves the screen.
                setOnViewDetachedFromWindow { _, holder ->
                    if (holder.itemView.hasFocus()) {
                        holder.itemView.clearFocus()
                    }
                }
            }

            build()
        }
    }
}
