/*
 * Models one checkout coupon row and builds the adapter delegate that draws it. The delegate's
 * init block attaches the click, editor-action and text listeners, and bind sets every view from
 * the current item. Apply and remove pass the typed input text to the supplied callbacks, but
 * apply is blocked with an inline error while canUse is false. warningText feeds both the info
 * banner and the error text, and the discount-not-applied notice reads the error layout's
 * visibility, which bind sets just before.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutCouponBinding
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.app.presentation.utills.extension.setEnabledAndFocusable
import ru.telbevia.app.presentation.utills.extension.setEnabledState
import ru.telbevia.app.presentation.utills.extension.highlightSubstring
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * A non-empty name means a coupon is applied. bind then locks the input and swaps the apply button
 * for the remove button and discount label.
 */
data class CouponItem(
    override val id: Long,
    val currentPayment: String?,
    val canUse: Boolean,
    val name: String,
    val discount: String?,
    private val data: ArrayList<String>?,
    val warningText: String?,
    val couponRestrictionsMessage: String?,
    val lastRegRestrictedCouponCached: String?,
    val isVisibleCouponError: Boolean,
) : Diffable<Long> {
    companion object {
        fun createDelegate(
            applyCouponClick: (name: String) -> Unit,
            removeCouponClick: (name: String) -> Unit,
        ) = stableIdDelegate<CouponItem, ItemCheckoutCouponBinding>(ItemCheckoutCouponBinding::inflate) {
            init {
                binding.applyCoupon.setOnClickListener {
                    // When canUse is false, the click shows warningText, or the generic
                    // not-allowed string if it is null, and applyCouponClick is not called.
                    if (!item.canUse) {
                        binding.couponErrorText.text = item.warningText
                            ?: context.resources.getString(R.string.not_allowed_options_text)
                        binding.couponErrorLayout.show()
                        return@setOnClickListener
                    } else {
                        applyCouponClick(binding.couponInput.text.toString())
                    }
                }

                binding.removeCoupon.setOnClickListener {
                    removeCouponClick(binding.couponInput.text.toString())
                }

                // The Done action hides the keyboard, clears focus and returns true to consume the
                // event. Other actions return false so default handling still runs.
                binding.couponInput.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        context.hideSoftInput(binding.couponInput)
                        binding.couponInput.clearFocus()
                        true
                    } else {
                        false
                    }
                }
                var hasText = false
                binding.couponInput.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Apply stays enabled only while the field holds at least one character.
                        // It reads the field itself rather than the text argument.
                        binding.applyCoupon.setEnabledAndFocusable(binding.couponInput.text?.isNotEmpty() == true)
                        if (hasText.not() && text.isNullOrEmpty().not()) {
                            hasText = true
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
                // Re-apply a coupon restored from the cache
                (item.lastRegRestrictedCouponCached ?: "").let {
                    // A null or empty cached value does nothing. A non-empty one goes straight to
                    // applyCouponClick, without the canUse check the apply button makes.
                    if (it.isNotEmpty()) {
                        applyCouponClick(it)
                    }
                }
            }

            bind {
                // The discount is parsed as an Int. A null or non-numeric discount passes null as
                // the format argument.
                binding.discountValue.text =
                    context.getString(
                        R.string.checkout_coupon_discount,
                        item.discount?.toIntOrNull()?.formatNumberRu(),
                    )
                // Calling setText here fires the text watcher above, so the apply button's enabled
                // state follows item.name on every bind.
                binding.couponInput.setText(item.name)
                binding.couponCnt.setVisibleOrGone(item.canUse)
                binding.applyCoupon.setVisibleOrGone(item.name.isEmpty())
                binding.discountValue.setVisibleOrGone(item.name.isNotEmpty())
                binding.removeCoupon.setVisibleOrGone(item.name.isNotEmpty())
                binding.couponInput.setEnabledState(item.name.isEmpty())
                // The banner shows only when warningText is non-blank and the error is hidden. For
                // example, warningText "x" with isVisibleCouponError true hides the banner, and
                // "x" appears as the error text instead.
                item.warningText?.let {
                    if (it.isBlank() || item.isVisibleCouponError) {
                        null
                    } else {
                        it
                    }
                }?.let {
                    binding.couponBestPriceInfoTextView.text = item.warningText
                    binding.couponBestPriceInfo.show()
                    // If the warning contains this fixed phrase, only that phrase is tinted green.
                    if (item.warningText?.contains("Лучшая цена").booleanOrFalse()) {
                        binding.couponBestPriceInfoTextView.highlightSubstring(
                            "Лучшая цена",
                            R.color.green_14AD98,
                        )
                    }
                } ?: binding.couponBestPriceInfo.hideGone()
                binding.couponErrorLayout.setVisibleOrGone(item.isVisibleCouponError)
                // The error text comes from a non-empty warningText first. If there is none and
                // the restrictions message is null or empty, the not-found string is used;
                // otherwise the restrictions message is shown.
                binding.couponErrorText.text =
                    when {
                        item.warningText.isNotNullOrEmpty() -> item.warningText
                        item.couponRestrictionsMessage.isNullOrEmpty() -> {
                            context.getString(R.string.order_registration_coupon_not_found)
                        }

                        else -> item.couponRestrictionsMessage
                    }
                val isInstallmentPayments =
                    OrderRegistrationUiModel.Payment.payMethodIsInstallments(
                        item.currentPayment,
                    )

                val hide =
                    if (item.name.isNotEmpty()) {
                        item.discount.isNullOrEmpty() &&
                            item.canUse.booleanOrFalse().not() &&
                            isInstallmentPayments &&
                            binding.couponErrorLayout.visibility == View.GONE
                    } else {
                        false
                    }

                binding.discountNotApplyInfoLayout.setVisibleOrGone(hide)
            }

            callback {
                // A row that leaves the window drops any focus it still holds.
                setOnViewDetachedFromWindow { _, holder ->
                    if (holder.itemView.hasFocus()) {
                        holder.itemView.clearFocus()
                    }
                }
            }
        }
    }
}
