/*
 * Shows a placed order and drives paying it again. onCreate injects the fields, creates the view
 * model and registers the Yandex Pay launcher. onViewReady wires the buttons and collects the view
 * model's state and one-off actions. showOrder fills one row per order detail and turns on the pay
 * controls and the unpaid-order timer for an unpaid, repayable order. Payment goes either straight
 * through repeatPayment or through a method list in a bottom sheet.
 */
package ru.telbevia.app.presentation.basket.thanksfororder

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.firebase.perf.FirebasePerformance
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentOrderRegistrationThanksBinding
import ru.telbevia.app.databinding.ItemOrderDetailBinding
import ru.telbevia.app.presentation.checkout.payment.SelectPaymentBottomSheetDialog
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaType
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * The thanks-for-order screen: shows the placed order and, while it is unpaid, lets it be paid
 * again.
 */
class ThanksForOrderFragment : BaseFragment() {

    /**
     * Set by injectThanksForOrder in onCreate; the viewModel delegate reads it on first access, so
     * the view model must not be touched before injection.
     */
    lateinit var viewModelFactory: ThanksForOrderViewModel.ThanksForOrderViewModelFactory.Factory

    lateinit var yandexPayService: YandexPayService

    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding throws a
     * NullPointerException outside that window.
     */
    private var binding: FragmentOrderRegistrationThanksBinding? = null
    private val viewBinding get() = binding!!

    private val modelThanks: ByOneClickUiModel? by lazy(LazyThreadSafetyMode.NONE) {
        parcelableArgument(ARG_THANKS_MODEL, ByOneClickUiModel::class.java)
    }
    /**
     * Falls back to a default instance, so the view model factory always gets a non-null tracking
     * model.
     */
    private val modelForTrack: ModelTrackCompletePurchase by lazy(LazyThreadSafetyMode.NONE) {
        parcelableArgument(ARG_MODEL_TRACK, ModelTrackCompletePurchase::class.java)
            ?: ModelTrackCompletePurchase()
    }
    private val selectedPvz: SelectedPvz? by lazy(LazyThreadSafetyMode.NONE) {
        parcelableArgument(ARG_SELECTED_PVZ, SelectedPvz::class.java)
    }
    /**
     * Empty when the argument is missing; showOrder uses it only if the order model has no phone.
     */
    private val phone: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_PHONE).orEmpty()
    }

    /**
     * Built on first access from the argument values; with no Bundle the payment-dialog flag is
     * false.
     */
    private val viewModel: ThanksForOrderViewModel by viewModels {
        viewModelFactory.create(
            modelForTrack,
            modelThanks,
            arguments?.getBoolean(ARG_SHOW_SELECT_PAYMENT_DIALOG) ?: false
        )
    }

    /**
     * On API 33 and above the typed getParcelable is used. Below that, the untyped value is cast
     * with type.cast, which throws ClassCastException if the key holds another Parcelable type. A
     * missing key gives null on both paths.
     */
    private fun <T : Parcelable> parcelableArgument(key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(key, type)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(key)?.let { type.cast(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateThanksForOrder")
        // Injection precedes super.onCreate and everything below that reads yandexPayService or
        // viewModel.
        App.appComponent.getThanksForOrderFactory()
            .create(router2)
            .injectThanksForOrder(this)
        // The bound references viewModel::loadOrderInfo below evaluate viewModel at once, so the
        // view model is created here; two launcher callbacks reload the order, the third does
        // nothing.
        super.onCreate(savedInstanceState)
        // The launcher must be registered before the fragment is started.
        yandexPayService.registerLauncher(
            this,
            viewModel::loadOrderInfo,
            viewModel::loadOrderInfo,
            {}
        )
        // Runs only on first creation, not after a state restore. The flag defaults to true, and
        // the comparison with false also lets null arguments through. The IxreNia screen therefore
        // shows unless the flag is explicitly false, and outside MainActivity nothing happens.
        if (savedInstanceState == null && arguments?.getBoolean(ARG_SHOW_IXRENIA, true) != false) {
            (activity as? MainActivity)?.showIxreNia(IxreNiaType.ORDER_COMPLETED)
        }
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderRegistrationThanksBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewReady() {
        with(viewBinding) {
            toolbar.configure(title = getString(R.string.order_registration_thanks_toolbar_title))
            // Pull to refresh reloads the order; renderState clears the spinner once a non-Loading
            // state arrives.
            swipeContainer.setOnRefreshListener { viewModel.loadOrderInfo() }
            payButton.setOnClickListener {
                // A null payment type is tracked as an empty string but reaches repeatPayment as
                // null; the dialog path in handleAction passes 2 instead of 1.
                viewModel.trackPaymentSelected(modelThanks?.paymentType.orEmpty(), 1)
                viewModel.repeatPayment(modelThanks?.paymentType)
            }
            // This button only asks for the payment methods; the bottom sheet appears when the
            // view model answers with ShowSelectPaymentDialog.
            unpaidOrderRedesign.payButton.setOnClickListener { viewModel.loadPaymentMethods() }
            btnGoToCatalog.setOnClickListener { viewModel.onBackPressed() }
            // As on the older thanks page: the link gives way to the order's details.
            moreDetailsTextView.setOnClickListener {
                moreDetailsContainer.isVisible = false
                moreDetailsLayout.isVisible = true
            }
            layoutPopup.closeIcon.setOnClickListener { layoutPopup.root.isVisible = false }
            layoutPopup.confirmButton.setOnClickListener {
                layoutPopup.root.isVisible = false
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
            }
        }
        // Both collections are scoped to viewLifecycleOwner rather than the fragment, matching the
        // lifetime of the binding their handlers use.
        viewModel.state.collectOnLifecycle(viewLifecycleOwner) { renderState(it) }
        viewModel.actions.collectOnLifecycle(viewLifecycleOwner) { handleAction(it) }
        viewModel.trackPageShown()
    }

    private fun renderState(state: ThanksForOrderState) = with(viewBinding) {
        progress.root.isVisible = state is ThanksForOrderState.Loading
        if (state !is ThanksForOrderState.Loading) swipeContainer.isRefreshing = false
        // Success prefers the model carried by the state and falls back to the argument model; if
        // both are null nothing is drawn. PopupError shows only a toast and keeps the current
        // content.
        when (state) {
            is ThanksForOrderState.Loading -> Unit
            is ThanksForOrderState.Success -> (state.modelThanks ?: modelThanks)?.let { showOrder(it) }
            is ThanksForOrderState.PopupError ->
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showOrder(model: ByOneClickUiModel) = with(viewBinding) {
        orderThanksTitle.text = getString(R.string.order_registration_thanks_title, model.fullName.orEmpty())
        orderThanksSubtitle.text = getString(R.string.order_registration_thanks_subtitle, model.orderNumber.orEmpty())
        orderNoticeTextView.text = model.notice
        orderNoticeTextView.isVisible = !model.notice.isNullOrEmpty()

        // A missing prices block or result gives a null value, and fill hides the row; a result of
        // 1500 is formatted into item_product_price as the text 1500.
        containerOrderPrice.fill(
            R.string.order_registration_thanks_total_price,
            model.prices?.result?.let { getString(R.string.item_product_price, it.toString()) }
        )
        containerPaymentMethod.fill(R.string.order_registration_thanks_payment_method, model.payment)
        containerDeliveryType.fill(R.string.order_registration_thanks_delivery_type, model.delivery)
        // The selected point's short address wins when non-empty; a null point or an empty address
        // falls back to the order's own address.
        val deliveryAddress = selectedPvz?.addressShort.takeUnless { it.isNullOrEmpty() } ?: model.deliveryAddress
        containerDeliveryAddress.fill(
            if (model.deliveryType == "pickup") {
                R.string.order_registration_thanks_pickup_address_desc
            } else {
                R.string.order_registration_thanks_delivery_address_desc
            },
            deliveryAddress
        )
        containerRecipient.fill(R.string.order_registration_thanks_recipient, model.fullName)
        // If the argument phone is used and is empty, fill hides the row.
        containerPhoneNumber.fill(R.string.order_registration_thanks_phone, model.phone ?: phone)
        containerEmail.fill(R.string.order_registration_thanks_email, model.email)

        // An unpaid order that may be repaid keeps the pay button and is reloaded once a minute.
        val awaitsPayment = !model.isPaid && model.hasRepayment
        payButton.isVisible = awaitsPayment
        unpaidOrderWarningContainer.isVisible = awaitsPayment
        awaitingPaymentContainer.isVisible = awaitsPayment
        // Called on every Success render of an unpaid, repayable order, refreshes included.
        if (awaitsPayment) viewModel.startUnpaidOrderTimer()
    }

    /**
     * Hides the row for a null or empty value; both texts are set either way.
     */
    private fun ItemOrderDetailBinding.fill(titleRes: Int, value: String?) {
        root.isVisible = !value.isNullOrEmpty()
        titleTextView.text = getString(titleRes)
        valueTextView.text = value
    }

    private fun handleAction(action: ThanksForOrderUiAction) {
        when (action) {
            is ThanksForOrderUiAction.ShowTurnNotificationView ->
                viewBinding.layoutPopup.root.isVisible = true
            is ThanksForOrderUiAction.ShowSelectPaymentDialog ->
                SelectPaymentBottomSheetDialog(
                    requireContext(),
                    action.paymentMethods,
                    { paymentTypeId ->
                        viewModel.trackPaymentSelected(paymentTypeId, 2)
                        // Tracked with 2 here versus 1 from the main pay button, then paid with
                        // the method the user picked.
                        viewModel.repeatPayment(paymentTypeId)
                    }
                ).show()
            is ThanksForOrderUiAction.LaunchYandexPay -> yandexPayService.startPayment(action.paymentUrl)
            is ThanksForOrderUiAction.SwitchTab -> {
                // The tab's stack is reset first, so this screen does not stay on it.
                router2.backTo(null)
                parentBaseFragment.switchTab(action.tabIndex)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Returning true marks the back press as handled; leaving the screen is left to the view
        // model, as with the catalog button.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_THANKS_MODEL = "ARG_THANKS_MODEL"
        private const val ARG_MODEL_TRACK = "ARG_MODEL_TRACK"
        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_SELECTED_PVZ = "ARG_SELECTED_PVZ"
        private const val ARG_SHOW_IXRENIA = "ARG_SHOW_IXRENIA"
        private const val ARG_SHOW_SELECT_PAYMENT_DIALOG = "ARG_SHOW_SELECT_PAYMENT_DIALOG"

        /**
         * Every argument is written, nulls included. A null Parcelable reads back as null, so
         * modelForTrack then takes its default. showIxreNia is always stored, so the true default
         * in onCreate matters only for Bundles built elsewhere.
         */
        fun newInstance(
            clickModel: ByOneClickUiModel?,
            modelTrackCompletePurchase: ModelTrackCompletePurchase?,
            phone: String,
            selectedPvz: SelectedPvz?,
            showIxreNia: Boolean,
            showSelectPaymentDialog: Boolean,
        ) = ThanksForOrderFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_THANKS_MODEL, clickModel)
                putParcelable(ARG_MODEL_TRACK, modelTrackCompletePurchase)
                putString(ARG_PHONE, phone)
                putParcelable(ARG_SELECTED_PVZ, selectedPvz)
                putBoolean(ARG_SHOW_IXRENIA, showIxreNia)
                putBoolean(ARG_SHOW_SELECT_PAYMENT_DIALOG, showSelectPaymentDialog)
            }
        }
    }
}
