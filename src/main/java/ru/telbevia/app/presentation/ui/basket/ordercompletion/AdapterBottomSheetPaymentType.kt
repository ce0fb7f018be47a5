/*
 * Shows payment systems as radio-style rows in a RecyclerView and checks the row whose type equals
 * the stored current value. Each row's check state, tint, icon and card-container visibility come
 * from the item type. Tapping an unchecked row passes its item to selectPayMethod. The check mark
 * moves only after the caller sends the new selection back through setSelection, which stores it
 * and rebinds every row.
 */
package ru.telbevia.app.presentation.ui.basket.ordercompletion

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemOrderPaymentMethodBinding
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * current is compared with each item's type during binding, while paymentName is only stored and
 * returned by getPaymentName.
 */
class AdapterBottomSheetPaymentType(
    private var paymentSystems: List<ByOneClickUiModel.AvailablePayment.PaymentSystem>,
    private var current: String = "",
    private var paymentName: String = "",
    private val selectPayMethod: (item: ByOneClickUiModel.AvailablePayment.PaymentSystem) -> Unit
) :
    RecyclerView.Adapter<AdapterBottomSheetPaymentType.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(paymentSystems[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding =
            ItemOrderPaymentMethodBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, so the check and tint move to the row whose
     * type now matches current.
     */
    fun setSelection(current: String, paymentName: String) {
        this.paymentName = paymentName
        this.current = current
        notifyDataSetChanged()
    }

    /**
     * Replaces the list that getItemCount and onBindViewHolder read from.
     */
    fun setPaymentSystems(paymentSystems: List<ByOneClickUiModel.AvailablePayment.PaymentSystem>) {
        this.paymentSystems = paymentSystems
    }

    override fun getItemCount(): Int {
        return paymentSystems.size
    }

    inner class ViewHolder(
        private val binding: ItemOrderPaymentMethodBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ByOneClickUiModel.AvailablePayment.PaymentSystem) {
            // The check state comes only from a type match with current, and it is set first
            // because the tint below and the click listener both read isChecked.
            binding.payTypeRadio.isChecked = item.type == current
            binding.payTypeRadio.supportButtonTintList = ContextCompat.getColorStateList(
                binding.root.context,
                if (binding.payTypeRadio.isChecked) R.color.red_hoff else R.color.gray_dadada
            )

            // The cards container is only shown for bank card payment types
            binding.payTypeCardsContainer.setVisibleOrGone(item.type == "bankCard" || item.type == "bankCard_sb")
            // The _cb and _sb variants reuse the icon of their base type, and any unlisted type
            // falls back to the bank card icon.
            binding.payTypeImage.setImageDrawable(
                when (item.type) {
                    "sbp" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_sbp)
                    "samsungPay" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_samsung)
                    "halva" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_halva)
                    "googlePay" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_google)
                    "bankCard" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_bankcard)
                    "bankCard_sb" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_bankcard)
                    "samsungPay_cb" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_samsung)
                    "samsungPay_sb" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_samsung)
                    "sberPay" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_sber_pay_24)
                    "googlePay_cb" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_google)
                    "googlePay_sb" -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_google)
                    else -> binding.payTypeImage.context.getDrawableCompat(R.drawable.ic_pay_bankcard)
                }
            )

            binding.payTypeNameText.text = item.name
            // The listener is set again on every bind because holders are recycled, so it captures
            // the item of the latest bind. Tapping an already checked row does nothing: with
            // current "sbp", a tap on the sbp row fires no callback.
            binding.root.setOnClickListener {
                if (!binding.payTypeRadio.isChecked) {
                    selectPayMethod(item)
                }
            }
        }
    }

    /**
     * These getters return the selection last set through the constructor or setSelection.
     */
    fun getCurrent(): String {
        return current
    }

    fun getPaymentName(): String {
        return paymentName
    }
}
