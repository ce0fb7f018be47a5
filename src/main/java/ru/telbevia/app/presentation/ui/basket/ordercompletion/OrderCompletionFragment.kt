/*
 * Shows a placed order's number, total and payment text, runs a payment countdown, and lets the
 * user pick a payment system in a bottom sheet before passing the choice to the presenter.
 * onCreate reads the arguments and builds the injected component; onCreateView inflates the
 * layout; init wires the listeners and the sheet and starts a Google Pay readiness check. The
 * presenter then drives the screen through the view methods. showOrderInfo stores orderInfo, which
 * the pay buttons and navigation read later. updatePaymentSystems chooses which single pay button
 * the sheet shows. isPaymentStarted is shared by the pay buttons and the sheet's dismiss listener,
 * so a close that starts a payment is told apart from a plain close.
 */
package ru.telbevia.app.presentation.ui.basket.ordercompletion

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.FirebasePerformance
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentOrderCompletionBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.basket.ordercompletion.OrderCompletionPresenter
import ru.telbevia.app.presentation.mvp.basket.ordercompletion.OrderCompletionView
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.setSelectableForeground
import ru.telbevia.app.presentation.utills.extension.restartApp
import ru.telbevia.app.presentation.utills.payservices.googlepay.PaymentsUtil
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.PaymentChangeModel
import ru.telbevia.domain.models.domain.toModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import timber.log.Timber

/**
 * Страница регистрации заказа
 */
class OrderCompletionFragment : BaseFragment(), OrderCompletionView {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    companion object {
        private const val ARG_ORDER_MODEL = "ARG_ORDER_MODEL"
        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_OPEN_SBERPAY_IMMEDIATELY = "ARG_OPEN_SBERPAY_IMMEDIATELY"

        /**
         * orderModel may be null; onCreate passes it on to the component as it stands.
         * openSberPayImmediately makes init call openPaymentUrl once.
         */
        fun newInstance(
            orderModel: BaseOrderUiModel?,
            phone: String,
            openSberPayImmediately: Boolean
        ): OrderCompletionFragment {
            val fragment = OrderCompletionFragment()

            val args = Bundle()
            args.putParcelable(ARG_ORDER_MODEL, orderModel)
            args.putString(ARG_PHONE, phone)
            args.putBoolean(ARG_OPEN_SBERPAY_IMMEDIATELY, openSberPayImmediately)

            fragment.arguments = args

            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: OrderCompletionPresenter

    /**
     * Set only between onCreateView and onDestroyView. rootBinding throws if used outside that
     * window, for example by a presenter callback that arrives after the view is destroyed.
     */
    private var binding: FragmentOrderCompletionBinding? = null
    private val rootBinding get() = binding!!

    // доступные методы оплаты
    private var paymentDialog: BottomSheetDialog? = null
    /**
     * Views inside the payment bottom sheet, looked up by setupPaymentBottomSheet. They stay null
     * until init runs, which is why every use goes through a safe call.
     */
    private var paymentTypeRecyclerView: RecyclerView? = null
    private var payButton: AppCompatButton? = null
    private var googlePayButton: LinearLayout? = null
    private var samsungPayButton: LinearLayout? = null
    private var sberPayButton: LinearLayout? = null
    private var progressContainer: FrameLayout? = null
    private var totalCostView: AppCompatTextView? = null

    /**
     * orderModel comes from the arguments and is handed to the component. orderInfo is set only by
     * showOrderInfo.
     */
    private var orderModel: BaseOrderUiModel? = null
    private var orderInfo: ByOneClickUiModel? = null
    /**
     * Written asynchronously by checkGooglePayReady. Until that answer arrives, or if the check
     * never runs, it stays false and a Google Pay click shows the error dialog.
     */
    private var isReadyToPay = false
    private var isPaymentStarted: Boolean = false // Окно выбора оплаты закрыто нажатием на кнопку оплаты
    /**
     * init clears this after its first use, so a later init on the same fragment instance does not
     * open the payment URL again.
     */
    private var openSberPayImmediately = false

    /**
     * Empty when the phone argument is missing.
     */
    private var phone: String = ""

    /**
     * Starts with an empty list that showPaymentSystems fills; a tapped row is routed to
     * onSelectedPaymentType.
     */
    private val paymentAdapter: AdapterBottomSheetPaymentType by lazy {
        AdapterBottomSheetPaymentType(ArrayList()) { paymentSystem ->
            onSelectedPaymentType(paymentSystem)
        }
    }

    /**
     * The order id is converted to Long and is null while showOrderInfo has not yet supplied an
     * order.
     */
    private fun onSelectedPaymentType(paymentSystem: ByOneClickUiModel.AvailablePayment.PaymentSystem) {
        presenter.changePayment(
            orderInfo?.id?.toLong(),
            paymentSystem.type,
            paymentSystem.name
        )
    }

    /**
     * Returns the current value of the field, so that field must already be set when this is
     * called; onCreate runs the component's inject before super.onCreate.
     */
    @ProvidePresenter
    fun createPresenter(): OrderCompletionPresenter {
        return presenter
    }

    override fun updateCompletePaymentTimer(timerText: String, timerProgressValue: Float) {
        with(rootBinding) {
            orderCompletionTimerText.text = timerText
            timerProgress.progress = timerProgressValue
        }
    }

    override fun openSberPay(url: String, order: ByOneClickUiModel?) {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            hideChangePaymentProgress()
            val packageManager = context?.packageManager
            val resolvedActivity = packageManager?.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // Null means no installed activity matches the intent under MATCH_DEFAULT_ONLY.
            if (resolvedActivity != null) {
                context?.run {
                    startActivity(intent)
                }
            } else {
                if (url.startsWith("sberpay://")) {
                    showShortToast(getString(R.string.error_sber_pay_unavailable))
                } else {
                    // Приложение для ссылки не найдено - открываем экран оплаты по url
                    presenter.openPaymentWebScreen(url, order?.copy(paymentType = paymentAdapter.getCurrent()), phone)
                }
            }
        } catch (e: Exception) {
            Timber.tag("URISyntaxException").e("Can't resolve intent:// $e")
        }
    }

    /**
     * The bottom sheet is built here, before any presenter callback can reach updatePaymentSystems
     * or showPaymentSystems; until then the sheet views are null. The Firebase trace measures this
     * whole setup.
     */
    override fun init() {
        val initOrderCompletionTrace = FirebasePerformance.startTrace("initOrderCompletion")

        setupToolbar()
        setupPaymentBottomSheet()
        hideUnsupportedPayButtons()
        showProgress(false)
        checkGooglePayReady()

        // The cash button calls selectPaymentMethod without a payment type, unlike the sheet
        // buttons, which pass the adapter's selection.
        rootBinding.payWithCashButton.setOnClickListener {
            presenter.selectPaymentMethod(orderInfo = orderInfo, phone = phone)
            presenter.trackOrderRetry()
        }

        if (openSberPayImmediately) {
            openSberPayImmediately = false
            presenter.openPaymentUrl(orderInfo)
        }

        initOrderCompletionTrace.stop()
    }

    /**
     * Отображаем информацию о заказе
     */
    override fun showOrderInfo(order: ByOneClickUiModel?) {
        // orderInfo is overwritten even with null. In that case the let block leaves the views and
        // the old click listeners untouched.
        orderInfo = order
        with(rootBinding) {
            order?.let { model ->
                containerName.titleTextView.text = getString(R.string.order_registration_thanks_number)
                containerName.valueTextView.text =
                    getString(R.string.order_registration_thanks_number_value, model.id)

                containerOrderPrice.titleTextView.text =
                    getString(R.string.order_registration_thanks_total_price)
                containerOrderPrice.valueTextView.text =
                    getString(R.string.item_product_price, model.prices?.result?.formatNumberRu())

                val orderInfoText =
                    model.availablePayment?.information
                        ?: getString(R.string.order_completion_subtitle)
                orderCompletionInfoText.text = orderInfoText

                // Only an explicit false disables cash, so a null availablePayment or a null flag
                // still shows the button. Example: paymentType "sbp" with cash allowed shows
                // payWithCashButton but hides payWithCashText.
                val canPayWithCash = model.availablePayment?.canPayWithCash != false
                val isCanPaySberPay = model.paymentType != "sbp"
                payWithCashText.setVisibleOrGone(canPayWithCash && isCanPaySberPay)

                payWithCashButton.setVisibleOrGone(canPayWithCash)

                moreDetailsTextView.setOnClickListener {
                    presenter.openOrderEditing(model)
                }

                orderCancelTextView.setOnClickListener {
                    presenter.cancelOrder2(model.id)
                }

                // Each tap is tracked, but the sheet opens only when the order has a non-null
                // paymentSystems list.
                orderCompletionButton.setOnClickListener {
                    presenter.trackOrderView()
                    model.availablePayment?.paymentSystems?.also { paymentSystems ->
                        showPaymentSystems(paymentSystems)
                    }
                }
            }
        }
    }

    /**
     * view?.context!! throws if the fragment has no view when the presenter asks for this dialog.
     */
    override fun showNeedUpdateSamsungPay() {
        val dialog = AlertDialogHelper(
            view?.context!!,
            getString(R.string.spay_status_is_need_update),
            false,
            "",
            true
        )
        dialog.setPositiveButton(getString(R.string.spay_status_is_need_update_positive_button)) {
            presenter.stopSamsungPay()
        }
        dialog.setNegativeButton(getString(R.string.spay_status_is_need_update_negative_button))
        dialog.create().show()
    }

    override fun hideProgress() {
        rootBinding.orderCompletionProgress.root.hideGone()
    }

    /**
     * Does no more than cancel the presenter's timer.
     */
    fun reloadOrder() {
        presenter.cancelTimer()
    }

    override fun showProgress() {
        rootBinding.orderCompletionProgress.root.show()
    }

    /**
     * Assumes the host is MainActivity; any other host throws ClassCastException. The payment
     * result message and its success flag are forwarded to requestGooglePay.
     */
    override fun showGooglePayment(price: String) {
        (activity as MainActivity).startGooglePayment(price) { message, isSuccess ->
            presenter.requestGooglePay(message, isSuccess)
        }
    }

    /**
     * Uses the progress() indicator from the base fragment. The no-argument overloads instead
     * toggle the layout's own orderCompletionProgress overlay.
     */
    override fun showProgress(show: Boolean) {
        progress().setProgressVisible(show)
    }

    override fun showMessage(message: String) {
        showShortToast(message)
    }

    override fun showNotSupportedSamsungPay() {
        val dialog = AlertDialogHelper(
            view?.context!!,
            getString(R.string.spay_status_is_not_supported_title),
            false,
            getString(R.string.spay_status_is_not_supported_subtitle),
            true
        )
        dialog.setPositiveButton(getString(R.string.spay_status_is_not_supported_positive_button))
        dialog.create().show()
    }

    override fun showOrderCancel() {
        showShortToast(getString(R.string.order_completion_order_canceled))
    }

    /**
     * A null currentPayment changes nothing, not even the adapter selection. The type string
     * decides which single button stays visible. For example, "googlePay_cb" shows only the Google
     * Pay button, and an unknown type such as "card" shows the generic pay button.
     */
    override fun updatePaymentSystems(
        currentPayment: PaymentChangeModel.CurrentPayment?,
        paymentName: String
    ) {
        // Показываем только кнопку текущего вида оплаты
        currentPayment?.let {
            paymentAdapter.setSelection(currentPayment.type, paymentName)

            when (currentPayment.type) {
                "sberPay" -> {
                    payButton?.hideGone()
                    googlePayButton?.hideGone()
                    samsungPayButton?.hideGone()
                    sberPayButton?.show()
                }
                "samsungPay", "samsungPay_cb", "samsungPay_sb" -> {
                    payButton?.hideGone()
                    googlePayButton?.hideGone()
                    sberPayButton?.hideGone()
                    samsungPayButton?.show()
                }
                "googlePay", "googlePay_cb", "googlePay_sb" -> {
                    payButton?.hideGone()
                    samsungPayButton?.hideGone()
                    sberPayButton?.hideGone()
                    googlePayButton?.show()
                }
                else -> {
                    googlePayButton?.hideGone()
                    samsungPayButton?.hideGone()
                    sberPayButton?.hideGone()
                    payButton?.show()
                }
            }
        }
    }

    /**
     * Returns true so the back press counts as handled; the presenter decides what happens next.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The arguments must be read before the component is built, because orderModel is passed into
     * its builder. Injection runs before super.onCreate, so the presenter field is set before the
     * base class's creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val onCreateOrderCompletionTrace = FirebasePerformance.startTrace("onCreateOrderCompletion")

        arguments?.run {
            orderModel = getParcelable(ARG_ORDER_MODEL)
            phone = getString(ARG_PHONE) ?: ""
            openSberPayImmediately = getBoolean(ARG_OPEN_SBERPAY_IMMEDIATELY).orFalse()
        }

        // router comes from the base fragment's router extension.
        App.appComponent.baseOrderComponentBuilder()
            .fragment(this)
            .router(router)
            .orderModel(orderModel) // передаем модельку с инфо о заказе
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        onCreateOrderCompletionTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This trace covers only the binding inflation.
        val onInflateOrderCompletionTrace = FirebasePerformance.startTrace("onInflateOrderCompletion")
        binding = FragmentOrderCompletionBinding.inflate(inflater, container, false)
        val root = rootBinding.root
        onInflateOrderCompletionTrace.stop()

        return root
    }

    override fun onDestroy() {
        // The presenter is notified before the base class finishes its own destruction.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. Any rootBinding access after this point throws.
        binding = null
    }

    override fun startTimer() {
        presenter.startTimer()
    }

    override fun restartApp() {
        requireActivity().application.restartApp()
    }

    override fun showNeedActivateSamsungPay() {
        val dialog = AlertDialogHelper(
            view?.context!!,
            getString(R.string.spay_status_is_need_activate),
            false,
            "",
            true
        )
        dialog.setPositiveButton(getString(R.string.spay_status_is_need_activate_positive_button)) {
            presenter.cancelSamsungPay()
        }
        dialog.setNegativeButton(getString(R.string.spay_status_is_need_activate_negative_button))
        dialog.create().show()
    }

    override fun showCompletePaymentTimer() {
        // The progress maximum comes from the presenter's total time in seconds, so the values
        // passed to updateCompletePaymentTimer are expected on that same scale.
        rootBinding.timerProgress.setMax(presenter.getTotalTimeSeconds())
        rootBinding.orderCompletionTimerText.show()
    }

    override fun hideChangePaymentProgress() {
        // Uses the sheet's progress container when setupPaymentBottomSheet found it, and falls
        // back to the layout's progress overlay when progressContainer is null.
        progressContainer?.hideGone() ?: run { hideProgress() }
    }

    override fun showChangePaymentProgress() {
        progressContainer?.show() ?: run { showProgress() }
    }

    /**
     * With a non-null order, goes to the thanks screen with a purchase-tracking model. The flag
     * passed there is true when orderModel's paymentUrl2 is null or blank. With a null order, goes
     * to the order screen for the phone instead.
     */
    override fun navigateToOrderRegThanks(orderInfoModel: ByOneClickUiModel?) {
        showProgress(true)

        val navigated = orderInfoModel?.let { order ->
            router.navigateTo(
                ScreensImpl.orderRegistrationThanks(
                    order,
                    "",
                    order.toModelTrackCompletePurchase(),
                    orderModel?.paymentUrl2.isNullOrBlank(),
                    phone
                )
            )
            true
        } ?: false

        if (!navigated) {
            router.navigateTo(ScreensImpl.orderScreenForPhone(phone))
        }
    }

    private fun setupToolbar() {
        rootBinding.orderCompletionToolbar.configure(getString(R.string.order_completion_title))
    }

    private fun setupPaymentBottomSheet() {
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Both the drawable lookup and window!! throw if they return null.
        itemDecoration.setDrawable(requireContext().getDrawableCompat(R.drawable.divider_item_color)!!)
        paymentDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            setContentView(R.layout.bottom_payment_type_item)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Pay buttons set isPaymentStarted before calling dismiss, so this listener skips
            // trackOrderCompletion for them. It then resets the flag, so the next plain close of
            // the sheet is tracked again.
            setOnDismissListener {
                if (!isPaymentStarted) {
                    presenter.trackOrderCompletion()
                }

                isPaymentStarted = false
            }
        }

        paymentTypeRecyclerView =
            paymentDialog?.findViewById(R.id.paymentTypeRecyclerView)
        payButton = paymentDialog?.findViewById(R.id.orderPayButton)
        googlePayButton = paymentDialog?.findViewById(R.id.orderGPayButton)
        samsungPayButton = paymentDialog?.findViewById(R.id.orderSPayButton)
        sberPayButton = paymentDialog?.findViewById(R.id.orderSberPayButton)
        progressContainer = paymentDialog?.findViewById(R.id.orderPayTypeProgress)
        totalCostView = paymentDialog?.findViewById(R.id.totalCost)

        val adapter = paymentAdapter

        paymentTypeRecyclerView?.apply {
            this.adapter = adapter
            addItemDecoration(itemDecoration)
        }

        setupPaymentButtons()
    }

    /**
     * The generic and Google Pay buttons require a non-empty selection and otherwise show a toast.
     * The Samsung Pay and SberPay buttons skip that check and pass the current selection as is.
     */
    private fun setupPaymentButtons() {
        payButton?.setOnClickListener {
            if (paymentAdapter.getCurrent().isNotEmpty()) {
                isPaymentStarted = true

                presenter.trackPaymentType(paymentAdapter.getPaymentName())

                paymentDialog?.dismiss()
                presenter.selectPaymentMethod(paymentAdapter.getCurrent(), orderInfo, phone)
            } else {
                showShortToast(getString(R.string.order_completion_choose_payment_type))
            }
        }

        // Форма оплаты "Google Pay"
        googlePayButton?.setOnClickListener {
            if (paymentAdapter.getCurrent().isNotEmpty()) {
                isPaymentStarted = true

                presenter.trackPaymentType(paymentAdapter.getPaymentName())

                paymentDialog?.dismiss()

                // The sheet has already been dismissed with isPaymentStarted set, so an unready
                // Google Pay shows only the error dialog. No payment method is sent to the
                // presenter.
                if (!isReadyToPay) {
                    showGooglePayErrorDialog()
                    return@setOnClickListener
                }

                presenter.selectPaymentMethod(paymentAdapter.getCurrent(), orderInfo, phone)
            } else {
                showShortToast(getString(R.string.order_completion_choose_payment_type))
            }
        }

        // Форма оплаты "Samsung Pay"
        samsungPayButton?.setOnClickListener {
            isPaymentStarted = true

            presenter.trackPaymentType(paymentAdapter.getPaymentName())

            paymentDialog?.dismiss()
            presenter.selectPaymentMethod(paymentAdapter.getCurrent(), orderInfo, phone)
        }

        // Форма оплаты "Sberbank Pay"
        sberPayButton?.setOnClickListener {
            isPaymentStarted = true

            presenter.trackPaymentType(paymentAdapter.getPaymentName())

            paymentDialog?.dismiss()
            presenter.selectPaymentMethod(paymentAdapter.getCurrent(), orderInfo, phone)
        }
    }

    /**
     * Runs only on API 23 and above, where View foregrounds are supported. It sets a selectable
     * foreground on the four clickable views and hides nothing.
     */
    private fun hideUnsupportedPayButtons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootBinding.payWithCashButton.setSelectableForeground()
            rootBinding.orderCompletionButton.setSelectableForeground()
            rootBinding.moreDetailsTextView.setSelectableForeground()
            rootBinding.orderCancelTextView.setSelectableForeground()
        }
    }

    /**
     * view?.context!! throws if the view is already gone.
     */
    private fun showGooglePayErrorDialog() {
        val dialog = AlertDialogHelper(
            view?.context!!,
            getString(R.string.order_registration_google_pay_error_title),
            false,
            getString(R.string.order_registration_google_pay_error_desc),
            true
        )
        dialog.setPositiveButton(getString(R.string.order_registration_google_pay_error_btn))
        dialog.create().show()
    }

    /**
     * The adapter's list is replaced and then fully rebound. The total comes from orderInfo and
     * stays as it was if orderInfo is null. trackOrderPaid fires every time the sheet is shown.
     */
    private fun showPaymentSystems(paymentSystems: List<ByOneClickUiModel.AvailablePayment.PaymentSystem>) {
        paymentAdapter.setPaymentSystems(paymentSystems)
        paymentAdapter.notifyDataSetChanged()
        orderInfo?.run {
            totalCostView?.text = getString(R.string.item_product_price, prices?.result?.formatNumberRu())
        }
        paymentDialog?.show()

        presenter.trackOrderPaid()
    }

    /**
     * If PaymentsUtil returns no request, or the request can't be built from the JSON, the check
     * is skipped and isReadyToPay stays false.
     */
    private fun checkGooglePayReady() {
        // Проверка возможности оплаты Google Pay
        PaymentsUtil.getIsReadyToPayRequest()?.let {
            IsReadyToPayRequest.fromJson(it.toString())
        }?.let { request ->
            (activity as MainActivity).paymentsClient
                .isReadyToPay(request)
                .addOnCompleteListener { task ->
                    try {
                        // getResult rethrows an ApiException from the task. A null result leaves
                        // the flag unchanged.
                        task.getResult(ApiException::class.java)?.run {
                            isReadyToPay = this
                        }
                    } catch (exception: ApiException) {
                        Timber.tag("isReadyToPay failed").d(exception)
                    }
                }
        }
    }
}
