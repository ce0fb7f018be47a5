/*
 * Shows the confirmation screen after an order is placed, filling it from the order model,
 * tracking data and optional pickup point in the fragment arguments that the companion factories
 * write. Dagger injection in onCreate supplies the presenter that Moxy then takes through
 * providePresenter, and it runs before the view exists. init wires the toolbar, a bonus-card
 * bottom sheet that starts hidden, and the order details, and then asks the presenter to record
 * the completed purchase. The view binding is valid only between onCreateView and onDestroyView.
 * Navigation goes through the router or the parent flow fragment's tabs.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistrationthanks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentOrderRegistrationThanksBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.basket.orderregistrationthanks.OrderRegistrationThanksPresenter
import ru.telbevia.app.presentation.mvp.basket.orderregistrationthanks.OrderRegistrationThanksView
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaType
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.bindFlocktory
import ru.telbevia.app.presentation.utills.extension.highlightSubstring
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

class OrderRegistrationThanksFragment :
    BaseFragment(),
    OrderRegistrationThanksView {

    /**
     * Backing field for the inflated layout, set in onCreateView and cleared in onDestroyView so
     * the fragment does not keep the view tree after it is destroyed.
     */
    private var binding: FragmentOrderRegistrationThanksBinding? = null

    /**
     * Non-null accessor for the binding; it throws if used outside the view lifecycle, when
     * binding is null.
     */
    private val viewBinding: FragmentOrderRegistrationThanksBinding get() = binding!!

    @InjectPresenter
    lateinit var presenter: OrderRegistrationThanksPresenter

    /**
     * The order summary shown on screen, or null when the fragment was built with createWithPhone,
     * in which case setView fills nothing.
     */
    private val modelThanks by lazy {
        // The typed getParcelable overload exists only from API 33; older devices use the untyped
        // call with a safe cast, which yields null if the stored type differs.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(KEY_THANKS_MODEL, ByOneClickUiModel::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(KEY_THANKS_MODEL) as? ByOneClickUiModel
        }
    }

    /**
     * Falls back to a default-constructed model when no tracking data was stored, so the injection
     * in onCreate always gets a non-null value.
     */
    private val modelForTrack by lazy {
        (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(KEY_MODEL_FOR_TRACK, ModelTrackCompletePurchase::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(KEY_MODEL_FOR_TRACK) as? ModelTrackCompletePurchase
        }) ?: ModelTrackCompletePurchase()
    }

    /**
     * One shared transition instance, reused by every details expansion.
     */
    private val autoTransition by lazy {
        AutoTransition()
    }

    /**
     * Optional pickup point; when present, its short address and schedule override what the order
     * model shows.
     */
    private val modelSelectedPvz by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(KEY_SELECTED_PVZ, SelectedPvz::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(KEY_SELECTED_PVZ) as? SelectedPvz
        }
    }

    /**
     * Set in initItemCounterBottomSheetDialog; nullable so the sheet helpers become no-ops if
     * called before that.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<CoordinatorLayout>? = null

    private var phoneNum: String? = null

    @ProvidePresenter
    fun providePresenter(): OrderRegistrationThanksPresenter {
        // Returns the Dagger-injected instance, so onCreate must inject before the superclass
        // creates or binds presenters.
        return presenter
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // The press is handed to the presenter and reported as handled, so the default back
        // behaviour does not also run.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Times the dependency setup and the superclass creation as a single performance trace.
        val trace =
            FirebasePerformance.startTrace("onCreateOrderRegistrationThanks")
        // With an empty default, a missing key gives an empty string rather than null. Null comes
        // only when there are no arguments at all.
        phoneNum = arguments?.getString(KEY_PHONE_NUM, "")
        // Injection happens before super.onCreate so the presenter field is already filled when
        // providePresenter is asked for it.
        App.appComponent
            .orderRegistrationThanksComponent()
            .fragment(this)
            .router(router)
            .modelForTrack(modelForTrack)
            .build()
            .injectThanksFragment(this)

        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace =
            FirebasePerformance.startTrace("onInflateOrderRegistrationThanks")
        binding = FragmentOrderRegistrationThanksBinding.inflate(inflater, container, false)
        // The root is read before the trace stops so that the inflation trace covers the binding
        // call.
        val root = viewBinding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters here. The bottom sheet behaviour is created before setView attaches the
     * listener that opens it, and the buttons are hidden after the views are populated.
     */
    override fun init() {
        val trace =
            FirebasePerformance.startTrace("initOrderRegistrationThanks")
        parentBaseFragment.setBottomNavVisibility(true)
        initToolbar()
        initItemCounterBottomSheetDialog()
        setView()

        // The check is on API 23 and higher, so on those devices the catalog button and the
        // sheet's card button are hidden.
        hideButtons()

        viewBinding.btnGoToCatalog.setOnClickListener(::onGoToCatalogClick)

        // Example: createWithPhone("") leaves the phone empty, so the subtitle is hidden. A
        // non-empty number is formatted into the subtitle string.
        phoneNum
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                viewBinding.orderThanksSubtitle.text = (getString(R.string.order_registration_thanks_subtitle, it))
            }
            ?: viewBinding.orderThanksSubtitle.hideGone()

        // Runs on each init, so the purchase is reported again whenever init is repeated.
        presenter.trackCompletePurchase()
        trace.stop()
    }

    override fun showFeedBackDialogs(showCustomDialogs: Boolean) {
        (activity as? MainActivity)?.showIxreNia(IxreNiaType.ORDER_COMPLETED)
        // The rate-app dialog is added only when the presenter asks for the custom dialogs, and it
        // is tagged with its class name.
        if (showCustomDialogs)
            RateAppDialogFragment
                .newInstance("thanksYouPage")
                .show(childFragmentManager, RateAppDialogFragment::class.simpleName)
    }

    private fun initToolbar() {
        viewBinding.toolbar.configure(
            getString(R.string.order_registration_thanks_toolbar_title)
        )
    }

    /**
     * Ties the behaviour to the sheet container and keeps the dimming overlay in step with the
     * sheet state, then starts the sheet hidden.
     */
    private fun initItemCounterBottomSheetDialog() = with(viewBinding) {
        bottomSheetBehavior = BottomSheetBehavior.from(saleInfoLayout.sheetContainer)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        with(bgBlackout) {
                            // Dragging can start from the hidden state, so the overlay is shown
                            // only if it is currently gone. This avoids showing it again on every
                            // drag.
                            if (visibility == View.GONE) show()
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> bgBlackout.show()
                    BottomSheetBehavior.STATE_HIDDEN -> bgBlackout.hideGone()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // The sheet sizes to its content and starts hidden. It opens only through showBottomSheet.
        bottomSheetBehavior?.isFitToContents = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setView() = with(viewBinding) {
        // Everything is skipped when there is no order model, and the layout keeps its defaults.
        modelThanks
            ?.let {
                receiveGiftLayout.bindFlocktory(it.flocktory)
                receiveGiftTitleText.text = getString(R.string.order_registration_thanks_gift_title, it.fullName)
                receiveGiftLayout.setOnClickListener { view ->
                    onGiftReceiveClick(it, view)
                }
                orderThanksTitle.text = getString(R.string.order_registration_thanks_title, it.fullName)
                orderNoticeTextView.text = it.notice

                containerName.titleTextView.text = getString(R.string.order_registration_thanks_number)
                containerName.valueTextView.text = it.orderNumber

                containerOrderPrice.titleTextView.text = getString(R.string.order_registration_thanks_total_price)
                containerOrderPrice.valueTextView.text =
                    getString(R.string.item_product_price, it.prices?.result?.formatNumberRu())

                containerPaymentMethod.valueTextView.text = it.payment
                containerPaymentMethod.titleTextView.text = getString(R.string.order_registration_thanks_payment_method)

                containerDeliveryType.valueTextView.text = it.delivery

                containerDeliveryType.extraValueInfo.apply {
                    // The extra delivery-time line is visible only for a non-empty value, and its
                    // text is set under the same condition.
                    it.deliveryMoveTime
                        ?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            show()
                        } ?: hideGone()
                }

                if (!it.deliveryMoveTime.isNullOrEmpty()) {
                    containerDeliveryType.extraValueInfo.text = it.deliveryMoveTime
                }

                containerDeliveryType.titleTextView.text = getString(R.string.order_registration_thanks_delivery_type)

                // The pickup point address takes precedence over the order's delivery address
                val deliveryAddress = modelSelectedPvz?.addressShort.takeIf {
                    !it.isNullOrEmpty()
                } ?: it.deliveryAddress

                // Example: a pickup point whose short address is "" falls back to the order's
                // delivery address. If that is also null or empty, the whole address row is
                // hidden.
                containerDeliveryAddress.root.isGone = deliveryAddress.isNullOrEmpty()

                // The label is chosen by delivery type: "pickup" gets the pickup-address wording,
                // and any other value gets the delivery-address wording.
                containerDeliveryAddress.titleTextView.text = getString(
                    when (it.deliveryType) {
                        "pickup" -> R.string.order_registration_thanks_pickup_address_desc
                        else -> R.string.order_registration_thanks_delivery_address_desc
                    }
                )

                val schedulePvz = modelSelectedPvz?.schedulePvz

                containerDeliveryAddress.valueTextView.text = deliveryAddress
                containerDeliveryAddress.scheduleTextView.text = schedulePvz

                // The schedule row shows only when the pickup point supplies a non-empty schedule,
                // so a delivery order without a pickup point hides it.
                containerDeliveryAddress.schedulePvzContainer.isGone = schedulePvz.isNullOrEmpty()

                containerRecipient.titleTextView.text = getString(R.string.order_registration_thanks_recipient)
                containerRecipient.valueTextView.text = it.fullName

                containerPhoneNumber.titleTextView.text = getString(R.string.order_registration_thanks_phone)
                containerPhoneNumber.valueTextView.text = it.phone

                containerEmail.titleTextView.text = getString(R.string.order_registration_thanks_email)
                containerEmail.valueTextView.text = it.email

                saleInfoContainer.setOnClickListener(::onSaleInfoClick)

                // Example: 150 bonuses give the info text with "150" highlighted in green. A value
                // of 0 hides the sale block, and so does a missing value.
                it.bonusesForNewCard
                    ?.let { bonuses ->
                        val bonusesLong = bonuses.toLong()
                        saleInfoLayout.bonusesInfoText.apply {
                            text = getString(R.string.order_registration_thanks_info, bonusesLong.toString())
                            highlightSubstring(bonusesLong.toString(), R.color.green)
                        }
                        if (bonusesLong.toInt() == 0)
                            saleInfoContainer.hideGone()
                    } ?: saleInfoContainer.hideGone()

                // Passes the outer binding explicitly, because inside this click lambda `this`
                // would not refer to it.
                moreDetailsTextView.setOnClickListener { view ->
                    onToggleMoreDetails(this, view)
                }
            }
    }

    /**
     * Opens the model's gift link in a web view with an empty link as fallback, then reports a
     * close event to the presenter.
     */
    private fun onGiftReceiveClick(model: ByOneClickUiModel, view: View) {
        router.navigateTo(
            ScreensImpl.webViewScreen(
                title = getString(R.string.order_registration_thanks_gift_receive),
                link = model.flocktory.orEmpty(),
                showWebHeader = true
            )
        )
        presenter.trackClose()
    }

    private fun onSaleInfoClick(view: View) {
        showBottomSheet()
    }

    private fun hideButtons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.btnGoToCatalog.hideGone()
            viewBinding.saleInfoLayout.getCardButton.hideGone()
        }
    }

    /**
     * The overlay and card-button listeners are attached each time the sheet opens. The sheet then
     * goes to half-expanded, with the overlay shown.
     */
    private fun showBottomSheet() {
        viewBinding.bgBlackout.setOnTouchListener(::onBlackoutTouch)
        viewBinding.saleInfoLayout.getCardButton.setOnClickListener(::onCardButtonClick)

        viewBinding.bgBlackout.show()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Any touch on the overlay closes the sheet. Returning false leaves the touch event
     * unconsumed.
     */
    private fun onBlackoutTouch(view: View, event: MotionEvent): Boolean {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        return false
    }

    private fun onCardButtonClick(view: View) {
        router.navigateTo(ScreensImpl.bonusCardScreen())
    }

    /**
     * The delayed transition animates the layout change that follows: the "more" link container
     * disappears and the full details appear.
     */
    private fun onToggleMoreDetails(binding: FragmentOrderRegistrationThanksBinding, view: View) = with(binding) {
        TransitionManager.beginDelayedTransition(orderDetailsContainer, autoTransition)
        moreDetailsContainer.hideGone()
        moreDetailsLayout.show()
    }

    private fun onGoToCatalogClick(view: View) {
        // Switches the parent flow to tab index 1.
        flowParentFragment.selectTab(1)
    }

    /**
     * Notifies the parent flow that a page appears before switching to the presenter-requested
     * tab.
     */
    override fun switchTab(position: Int) {
        flowParentFragment.onPageAppear()
        flowParentFragment.selectTab(position)
    }

    companion object {
        private const val KEY_PHONE_NUM = "ARG_PHONE_NUM"
        private const val KEY_THANKS_MODEL = "thanks"
        private const val KEY_ACTIVE_PAYMENT_HELP = "ARG_ACTIVE_PAYMENT_HELP"
        private const val KEY_PAYMENT_URL = "ARG_PAYMENT_URL"
        private const val KEY_MODEL_FOR_TRACK = "ARG_MODEL_TRACK"
        private const val KEY_SELECTED_PVZ = "ARG_SELECTED_PVZ"

        /**
         * Stores only the phone number, so the order model and pickup point read back as null and
         * the tracking model falls back to its default.
         */
        fun createWithPhone(phoneNum: String): OrderRegistrationThanksFragment {
            val fragment = OrderRegistrationThanksFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putString(KEY_PHONE_NUM, phoneNum)
            return fragment
        }

        /**
         * Writes all order data into the arguments read lazily above. Null tracking data or a null
         * pickup point is stored as null and later treated as absent.
         */
        fun createWithOrderData(
            clickModel: ByOneClickUiModel,
            modelForTrack: ModelTrackCompletePurchase?,
            activePaymentHelp: String,
            paymentUrl: Boolean,
            phoneNum: String,
            selectedPvz: SelectedPvz?
        ): OrderRegistrationThanksFragment {
            val fragment = OrderRegistrationThanksFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putParcelable(KEY_THANKS_MODEL, clickModel)
            fragment.arguments?.putParcelable(KEY_MODEL_FOR_TRACK, modelForTrack)
            fragment.arguments?.putString(KEY_ACTIVE_PAYMENT_HELP, activePaymentHelp)
            fragment.arguments?.putBoolean(KEY_PAYMENT_URL, paymentUrl)
            fragment.arguments?.putString(KEY_PHONE_NUM, phoneNum)
            fragment.arguments?.putParcelable(KEY_SELECTED_PVZ, selectedPvz)
            return fragment
        }
    }
}
