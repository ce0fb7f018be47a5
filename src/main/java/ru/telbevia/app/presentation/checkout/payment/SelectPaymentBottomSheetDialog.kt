/*
 * Shows a bottom sheet where the user picks one payment method and confirms it. onCreate inflates
 * the binding, then setupContent builds the items, reads back the preselected one and submits them
 * to the adapter. A tap on a row calls onPaymentMethodSelected, which stores the id and rebuilds
 * the whole list so the highlight moves. The proceed button reports the stored id and closes the
 * sheet, which also fires onDismiss.
 */
package ru.telbevia.app.presentation.checkout.payment

import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSelectPaymentMethodBinding
import ru.telbevia.app.presentation.checkout.payment.mappers.toSelectPaymentMethodItems
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel

internal class SelectPaymentBottomSheetDialog(
    context: Context,
    private val paymentMethods: List<PaymentMethodModel>,
    private val onProceedClick: (paymentTypeId: String) -> Unit,
    private val onDismiss: () -> Unit = {}
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    private var _binding: BottomSelectPaymentMethodBinding? = null
    // Throws if read before onCreate or after onStop, because _binding is null at those times.
    private val binding get() = _binding!!

    // While this is null, proceed closes the sheet without calling onProceedClick.
    private var selectedPaymentTypeId: String? = null
    private var items: List<SelectPaymentMethodItem> = emptyList()

    private val delegationAdapter by lazy {
        asyncListDifferDelegationAdapter(
            SelectPaymentMethodItem.createDelegate(::onPaymentMethodSelected)
        )
    }

    // Must run after the binding is set in onCreate, because it touches binding views.
    private fun setupContent() {

        // Сборка списка способов оплаты
        items = paymentMethods.toSelectPaymentMethodItems(selectedPaymentTypeId)

        // Установить первоначально выбранный способ
        selectedPaymentTypeId = items.firstOrNull { it.isSelected }?.paymentTypeId

        // Из свернутого в развернутое состояние
        setOnShowListener {
            // Opens fully expanded instead of stopping at the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Действие при закрытии модалки
        setOnDismissListener { onDismiss() }

        // Список
        binding.paymentMethodsRecycler.adapter = delegationAdapter
        // The adapter holds items, so a later submitItems replaces this list.
        delegationAdapter.submitItems(items)

        // Кнопка продолжить
        binding.proceedButton.setOnClickListener {
            selectedPaymentTypeId?.let { onProceedClick(it) }
            // Dismissing also runs the dismiss listener, so onDismiss is called after proceed as
            // well as on cancel.
            dismiss()
        }
    }

    private fun onPaymentMethodSelected(paymentTypeId: String) {

        // Запоминаем id выбранного способа оплаты
        selectedPaymentTypeId = paymentTypeId

        // Пеерсобираем список для пересчета выделений
        items = paymentMethods.toSelectPaymentMethodItems(paymentTypeId)
        // Every item's isSelected is recomputed, so the old row turns off and the new one turns on
        // in one submit.
        delegationAdapter.submitItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BottomSelectPaymentMethodBinding.inflate(context.inflater())
        setContentView(binding.root)
        setupContent()
    }

    override fun onStop() {
        _binding = null
        super.onStop()
    }
}
