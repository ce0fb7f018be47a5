/*
 * A bottom-sheet dialog where the user picks why an order is cancelled or refunded, then confirms.
 * The arguments hold the order id, the pre-order uid and the cause type. They feed the dependency
 * graph that injects the Moxy presenter. The presenter pushes the reason list through applyCauses
 * and reports the outcome through the view callbacks. Row taps and comment edits go to the
 * presenter by reason id, and the fragment decides locally whether the confirm button looks
 * active. Final results and errors go to the parent fragment when it implements
 * OrderCancellationCauseSheetCallback, and the sheet then dismisses itself.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomOrderCancellationCauseBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.CancellationCauseType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.OrderCancellationCausePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.OrderCancellationCauseView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.viewholders.CancellationCauseViewHolder
import ru.telbevia.app.presentation.utills.extension.animateBackgroundTransition
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

class OrderCancellationCauseBottomSheetFragment :
    MvpAppCompatDialogFragment(),
    OrderCancellationCauseView {

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_PRE_ORDER_UID = "ARG_PRE_ORDER_UID"
        private const val ARG_CAUSE_TYPE = "ARG_CAUSE_TYPE"

        /**
         * preOrderUID may be null. The cause type is stored as Serializable and read back by
         * causeType.
         */
        fun newInstance(
            orderId: String,
            preOrderUID: String?,
            causeType: CancellationCauseType
        ): OrderCancellationCauseBottomSheetFragment {
            return OrderCancellationCauseBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_ID, orderId)
                    putString(ARG_PRE_ORDER_UID, preOrderUID)
                    putSerializable(ARG_CAUSE_TYPE, causeType)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: OrderCancellationCausePresenter

    /**
     * Read on first access, which happens in onCreate during injection. A non-String value under
     * this key throws.
     */
    private val orderId: String? by stringExtra(ARG_ORDER_ID)

    private val preOrderUid: String? by stringExtra(ARG_PRE_ORDER_UID)

    /**
     * Falls back to WEB if the argument is missing or of another type. A WEB fallback gets the
     * refund button title.
     */
    private val causeType: CancellationCauseType by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_CAUSE_TYPE) as? CancellationCauseType ?: CancellationCauseType.WEB
    }

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var _binding: BottomOrderCancellationCauseBinding? = null

    /**
     * Last validity shown on the button, so the background transition runs only when validity
     * flips.
     */
    private var buttonEnabled: Boolean = false

    /**
     * Each row event goes to the presenter by reason id. The button is then rechecked from the row
     * the user touched, not from the whole list.
     */
    private val adapterListener = object : CancellationCauseViewHolder.Listener {
        override fun onReasonClicked(item: CancellationReasonUi) {
            presenter.selectReason(item.id)
            updateCancelButton(cause = item)
        }

        override fun onCommentChanged(item: CancellationReasonUi) {
            presenter.changeReasonText(item.id, item.text)
            updateCancelButton(cause = item)
        }
    }

    private val adapter by uiLazy { CancellationCausesAdapter(adapterListener) }

    /**
     * Null when there is no parent fragment or it lacks the interface. In that case results and
     * errors are dropped silently.
     */
    private val sheetCallback: OrderCancellationCauseSheetCallback?
        get() = parentFragment as? OrderCancellationCauseSheetCallback

    /**
     * Throws outside the window from onCreateDialog to onDestroyView, because the binding is made
     * in onCreateDialog, not onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Injection must come before super.onCreate: Moxy asks providePresenter for the presenter
     * there, and that returns this injected field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.getOrderCancellationBuilder()
            .setPreOrderUID(preOrderUid)
            .setOrderId(orderId)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        _binding = BottomOrderCancellationCauseBinding.inflate(requireContext().inflater())

        // The show listener is set before the dialog appears, so onSheetShown can resize the
        // sheet's container on first display.
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            setOnShowListener { onSheetShown(it) }
            setContentView(binding.root)
            setupViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun applyCauses(causes: List<CancellationReasonUi>) {
        // An empty list cancels the dialog rather than showing an empty sheet.
        if (causes.isEmpty()) dialog?.cancel()
        else adapter.submitList(causes)
    }

    override fun onSuccessOrderCancel(isSuccessful: Boolean) {
        // Dismisses first, then tells the parent the outcome and which cause type was confirmed.
        dismiss()
        sheetCallback?.onCancellationCompleted(isSuccessful, causeType)
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun showErrorRes(messageRes: Int) {
        showShortToast(messageRes)
    }

    override fun onBusinessOrderError(message: String) {
        sheetCallback?.showMessage(message)
        dismiss()
    }

    override fun onMessageError(message: String) {
        sheetCallback?.showError(message)
        dismiss()
    }

    /**
     * The button text is cleared and the button disabled while the progress view takes its place.
     * hideLoading rebuilds the title from causeType.
     */
    override fun showLoading() {
        binding.cancelOrderButton.run {
            clearText()
            disable()
        }
        binding.progressButton.show()
    }

    override fun hideLoading() {
        updateButtonTitle()
        binding.cancelOrderButton.enable()
        binding.progressButton.hideGone()
    }

    @ProvidePresenter
    fun providePresenter(): OrderCancellationCausePresenter = presenter

    // Reads an optional String argument lazily; a value of another type is an error.
    private fun stringExtra(key: String): Lazy<String?> = lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(key)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$key\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }

    private fun setupViews() = with(binding) {
        recyclerCancellationCauses.run {
            // Nested scrolling is off so the list does not take scroll gestures from the sheet.
            isNestedScrollingEnabled = false
            setAdapter(this@OrderCancellationCauseBottomSheetFragment.adapter)
            // With no item animator, rows swap instantly when submitList replaces them, since a
            // selection change counts as a new item.
            itemAnimator = null
        }

        cancelOrderButton.setOnClickListener(::onCancelClick)

        updateButtonTitle()
    }

    private fun onCancelClick(view: View) {
        presenter.onConfirm(causeType)
    }

    /**
     * The container is looked up by its Material id. If the cast fails or the view is not a
     * FrameLayout, nothing is changed.
     */
    private fun onSheetShown(di: DialogInterface) = with(di as? BottomSheetDialog) {
        val bottomSheetView = this?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheetView is FrameLayout) {
            // The container is stretched to full height. With isFitToContents false, the expanded
            // state then fills the screen, not just the content height.
            bottomSheetView.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView).apply {
                // Half the screen height, e.g. 1000 px on a 2000 px tall display.
                peekHeight = resources.displayMetrics.heightPixels / 2
                isFitToContents = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun updateCancelButton(cause: CancellationReasonUi) {
        // A reason that needs no input is always valid. One that needs input is valid only with
        // non-blank text. For example, needInput with text "  " gives false.
        val canEnable =
            !cause.needInput || (cause.needInput && !cause.text.isNullOrBlank())

        if (canEnable != buttonEnabled) {
            // Only the background animates. The button's enabled state is changed only by
            // showLoading and hideLoading.
            binding.cancelOrderButton.animateBackgroundTransition(canEnable)
        }

        buttonEnabled = canEnable
    }

    private fun updateButtonTitle() {
        binding.cancelOrderButton.text = getString(
            when (causeType) {
                // CANCEL gets the cancel-order title. Every other type, including the WEB
                // fallback, gets the refund title.
                CancellationCauseType.CANCEL -> R.string.order_cancellation_cancel_order_button_title
                else -> R.string.order_detail_refund_order_btn_title
            }
        )
    }
}
