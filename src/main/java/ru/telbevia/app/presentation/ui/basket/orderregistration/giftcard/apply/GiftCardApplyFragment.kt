/*
 * Shows the order checkout screen for applying gift cards to an order, and renders the view
 * model's state into it. The launch arguments carry the card PIN, the card, the order registration
 * model and the checkout info, and they reach the view model through an injected factory. Each
 * emitted state drives the loader, error toasts, the gift card list, contact and delivery details,
 * the price breakdown and which checkout button is visible. User actions such as deleting or
 * adding a card, checking out or going back are forwarded to the view model, whose next state
 * updates the screen. Injection has to finish in onCreate before the view model is first read, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentOrderGiftCardApplyBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.basket.orderregistration.AdapterPrice
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.setEnabledWithAnimation
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.GiftCardItemModel
import ru.telbevia.domain.models.presentation.GiftCardUiModel
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class GiftCardApplyFragment : BaseFragment() {

    companion object {

        const val ORDER_REG_ARG_KEY = "ORDER_REG_ARG_KEY"
        const val ORDER_REG_ARG_CHECKOUT_KEY = "ORDER_REG_ARG_CHECKOUT_KEY"
        const val GIFT_CARD_ARG_KEY = "GIFT_CARD_ARG_KEY"
        const val GIFT_CARD_ITEM_ARG_KEY = "GIFT_CARD_ITEM_ARG_KEY"
        const val GIFT_CARD_PIN_CODE = "GIFT_CARD_PIN_CODE"

        /**
         * Packs all four values into the arguments bundle under the companion keys, which the
         * viewModel delegate reads back; orderRegModel may be null and is stored as such.
         */
        fun newInstance(
            cardPin: String,
            giftCard: GiftCardUiModel.Card,
            orderRegModel: OrderRegistrationUiModel?,
            orderInfoForCheckout: OrderInfoForCheckout
        ): GiftCardApplyFragment {
            val fragment = GiftCardApplyFragment()
            fragment.apply {
                arguments = Bundle().apply {
                    putString(GIFT_CARD_PIN_CODE, cardPin)
                    putParcelable(GIFT_CARD_ARG_KEY, giftCard)
                    putParcelable(ORDER_REG_ARG_KEY, orderRegModel)
                    putParcelable(ORDER_REG_ARG_CHECKOUT_KEY, orderInfoForCheckout)
                }
            }
            return fragment
        }
    }

    private var binding: FragmentOrderGiftCardApplyBinding? = null
    /**
     * Passed as the animation flag to setEnabledWithAnimation on every render; resetAnimation sets
     * it back to false.
     */
    private var animationEnabled = false

    @Inject
    lateinit var factory: GiftCardApplyViewModel.GiftCardViewModelFactory.Factory

    /**
     * Built lazily on first access, so the arguments and the injected factory must both be in
     * place before the first read, which happens once init or a click handler runs.
     */
    private val viewModel: GiftCardApplyViewModel by viewModels {
        factory.createViewModelFactory(
            arguments?.getParcelable(ORDER_REG_ARG_KEY),
            arguments?.getParcelable(GIFT_CARD_ARG_KEY),
            arguments?.getString(GIFT_CARD_PIN_CODE).toString(),
            arguments?.getParcelable(ORDER_REG_ARG_CHECKOUT_KEY)
        )
    }
    /**
     * Lazy so it is created once per fragment instance; a delete tap hands the item to the view
     * model, and the updated list returns through uiState rather than being changed here.
     */
    private val giftCardsAdapter: GiftCardsAdapter by lazy {
        GiftCardsAdapter(
            onDeleteClick = {
                viewModel.removeGiftCard(it)
            }
        )
    }
    private val adapterPrice: AdapterPrice by lazy {
        AdapterPrice(null)
    }

    /**
     * Injection runs before super.onCreate so the factory is set before anything that could touch
     * viewModel; the trace measures both steps together.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateGiftCardApply")
        App.appComponent.baseOrderComponentBuilder()
            .fragment(this)
            .router(router)
            .orderModel(null)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateGiftCardApply")
        binding = FragmentOrderGiftCardApplyBinding.inflate(inflater, container, false)
        // Applied to the hosting activity's window, so the resize-on-keyboard mode also stays in
        // effect for other screens in that activity.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val root = requireBinding().root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view; any requireBinding call after this point throws.
        binding = null
    }

    /**
     * Observers are attached last so the first collected state renders into a toolbar, adapters
     * and listeners that are already configured.
     */
    override fun init() {
        val trace = FirebasePerformance.startTrace("initGiftCardApply")
        showBottomNavigation(false)
        initToolbar()
        initViews()
        initObservers()
        trace.stop()
    }

    fun resetAnimation() {
        animationEnabled = false
    }

    override fun showBottomNavigation(show: Boolean) {
        parentBaseFragment.setBottomNavVisibility(show)
    }

    /**
     * Returns true to mark the back press as handled; the navigation itself is left to the view
     * model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.navigateToOrderRegistration()
        return true
    }

    private fun onInBasketFreeClick() {
        viewModel.checkout()
    }

    private fun initToolbar() {
        requireBinding().toolbar.configure(
            title = getString(R.string.gift_card_fragment_check_title),
            backButtonListener = { onBackPressed() },
            customNavIcon = R.drawable.ic_close_window_16
        )
    }

    private fun initViews() {
        with(requireBinding()) {
            giftCardRecyclerView.setNestedScrollingEnabled(false)
            giftCardRecyclerView.setAdapter(giftCardsAdapter)
            // Orientation 1 is DividerItemDecoration.VERTICAL, so the divider drawable is drawn
            // between stacked cards.
            val itemDecoration = DividerItemDecoration(giftCardRecyclerView.context, 1)
            itemDecoration.setDrawable(
                requireNotNull(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_f1f4f9_4dp
                    )
                )
            )
            giftCardRecyclerView.addItemDecoration(itemDecoration)

            recyclerTotalPrice.setNestedScrollingEnabled(false)
            recyclerTotalPrice.setAdapter(adapterPrice)

            addGiftCardButton.setOnClickListener { viewModel.navigateToCart() }
            inBasketContainer.inBasket.setOnClickListener { viewModel.checkout() }
            inBasketContainerFree.inBasket.setOnClickListener { onInBasketFreeClick() }
            inBasketContainer.textCheckout.setText(getString(R.string.order_registration_place_order_payment))
        }

        // Receives a card chosen on another screen through the router under
        // GIFT_CARD_ITEM_ARG_KEY.
        router.setResultListener(GIFT_CARD_ITEM_ARG_KEY) { data ->
            onGiftCardItemSelected(data)
        }
    }

    private fun onGiftCardItemSelected(data: Any) {
        // Any result that is not a GiftCardItemModel is ignored. A matching card is copied with
        // balance reset to 0 and currentRemainingCost set to the incoming remainingCost before it
        // reaches the view model.
        if (data is GiftCardItemModel) {
            viewModel.addGiftCard(
                GiftCardItemModel(
                    cardNumber = data.cardNumber,
                    cardPin = data.cardPin,
                    balance = 0,
                    remainingCost = data.remainingCost,
                    currentRemainingCost = data.remainingCost
                )
            )
        }
    }

    private fun initObservers() {
        viewModel.uiState.collectOnLifecycle(viewLifecycleOwner, collector = ::renderState)
    }

    /**
     * Called for every emitted state while the view lifecycle is at least at the collector's
     * active state, so each call must fully reapply the view.
     */
    private fun renderState(state: GiftCardApplyState) {
        with(requireBinding()) {
            progress.root.setVisibleOrGone(state.isLoading)
            // Fires on every state whose error is enabled, so the same error emitted again shows
            // the toast again.
            if (state.error.isEnabled) {
                this@GiftCardApplyFragment.showShortToast(state.error.message)
            }
            // The adapter's submitList receives the whole current list, so additions and removals
            // show up without any separate handling.
            giftCardsAdapter.submitList(state.giftCardList)
            inBasketContainer.inBasket.setEnabledWithAnimation(true, animationEnabled, true)
            inBasketContainerFree.inBasket.setEnabledWithAnimation(true, animationEnabled, true)
            // When orderModel is null, the contact, delivery and price views keep whatever was
            // last rendered.
            state.orderModel?.let { orderInfo ->
                contacts.phoneNumber.text = orderInfo.phoneNumber
                contacts.customerNameText.text = orderInfo.customerFullName
                contacts.mailText.text = orderInfo.mail
                restoreBasketContainer.deliveryTypeAndCost.text =
                    getString(
                        R.string.item_product_delivery_time_price_info,
                        orderInfo.deliveryType,
                        orderInfo.deliveryCost?.formatNumberRu()
                    )
                restoreBasketContainer.deliveryAddress.text = orderInfo.deliveryAddress
                receivingTitle.text = orderInfo.paymentType
                adapterPrice.updateItems(orderInfo.costInfoList)
                totalCostPrice.text =
                    getString(R.string.item_product_price, orderInfo.currentTotalCost.formatNumberRu())
                inBasketContainer.textCheckoutDesc.text =
                    getString(R.string.item_product_price, orderInfo.currentTotalCost.formatNumberRu())
                // Switches between the two checkout modes. With a total of 0 the free-checkout
                // button appears, the paid container becomes invisible but still takes up layout
                // space, and the add-card layout is removed. With a total of 1500 the paid
                // container shows the formatted 1500, and adding cards stays available.
                if (orderInfo.currentTotalCost == 0) {
                    inBasketContainerFree.root.show()
                    inBasketContainer.root.makeInvisible()
                    addGiftCardLayout.hideGone()
                } else {
                    inBasketContainerFree.root.hideGone()
                    inBasketContainer.root.show()
                    addGiftCardLayout.show()
                }
            }
        }
    }

    /**
     * Throws a NullPointerException when called outside the view's lifetime, for example after
     * onDestroyView.
     */
    private fun requireBinding(): FragmentOrderGiftCardApplyBinding {
        return binding!!
    }
}
