/*
 * Screen for entering a gift card number and PIN, which pushes the typed values into
 * GiftCardCheckViewModel and renders the state it emits. The view model factory reads the launch
 * arguments written by newInstance when viewModel is first used, so the injection in onCreate must
 * already have run. State is collected over the view lifecycle and drives the apply button, the
 * PIN error and the loading indicator.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.google.firebase.perf.FirebasePerformance
import com.redmadrobot.inputmask.MaskedTextChangedListener
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentOrderGiftCardCheckBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.updateVisibility
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.GiftCardItemModel
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class GiftCardCheckFragment : BaseFragment() {

    private var binding: FragmentOrderGiftCardCheckBinding? = null

    @Inject
    lateinit var factory: GiftCardCheckViewModel.GiftCardViewModelFactory.Factory

    /**
     * Built lazily on first access, so the factory must already be injected. Missing optional
     * arguments fall back to 0, null, false or an empty list.
     */
    private val viewModel by viewModels<GiftCardCheckViewModel> {
        factory.create(
            number = arguments?.getInt("GIFT_CARD_NUMBER") ?: 0,
            orderModel = arguments?.getParcelable("ORDER_REG_ARG_KEY"),
            shouldNavigateToApply = arguments?.getBoolean("FROM_APPLY_CARD_ARG_KEY").orFalse(),
            orderInfoForCheckout = requireArguments().getParcelable("ORDER_REG_ARG_CHECKOUT_KEY")!!,
            listOfAppliedGiftCards = arguments?.getParcelableArrayList<GiftCardItemModel>("APPLIED_GIFT_CARD_LIST").orEmpty(),
        )
    }

    /**
     * Holds the value updateVisibility returned on the previous render, fed back on the next one.
     */
    private var lastApplyVisible = false

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private fun getBinding(): FragmentOrderGiftCardCheckBinding = binding!!

    private fun addInputMasks() {
        getBinding().apply {
            // The mask takes 17 digits in hyphen-separated groups. extractedValue holds the digits
            // without hyphens.
            giftCardNumberEditText.addTextChangedListener(
                MaskedTextChangedListener(
                    format = "[0000]-[0000]-[0000]-[0000]-[0]",
                    field = giftCardNumberEditText,
                    object : MaskedTextChangedListener.ValueListener {
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String
                        ) {
                            // Until the mask is complete the view model receives an empty string.
                            // For example, after 16 digits it still gets "".
                            viewModel.setCardNumber(if (maskFilled) extractedValue else "")
                        }
                    }
                )
            )
            pinCodeEditText.addTextChangedListener(
                MaskedTextChangedListener(
                    format = "[0000]",
                    field = pinCodeEditText,
                    object : MaskedTextChangedListener.ValueListener {
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String
                        ) {
                            // Same rule as the card number: only a full 4-digit PIN is forwarded,
                            // and anything shorter clears it.
                            viewModel.setPinCode(if (maskFilled) extractedValue else "")
                        }
                    }
                )
            )
        }
    }

    private fun observeViewModel() {
        viewModel.state.collectOnLifecycle(viewLifecycleOwner, collector = ::renderState)
    }

    private fun initToolbar() {
        getBinding().toolbar.configure(
            title = getString(R.string.gift_card_fragment_check_title),
            backButtonListener = { onBackPressed() },
        )
    }

    private fun initViews() {
        getBinding().apply {
            // setText passes through the masked listener added in addInputMasks, so a pre-filled
            // number reaches the view model only because addInputMasks runs first.
            arguments?.getString("GIFT_CARD_NUMBER")
                ?.takeIf { it.isNotEmpty() }
                ?.let { giftCardNumberEditText.setText(it) }
            applyGiftCardLayout.setOnClickListener { viewModel.applyClicked() }
        }
    }

    private fun renderState(state: GiftCardCheckState) {
        getBinding().apply {
            applyGiftCardLayout.updateVisibility(
                state.isApplyButtonActive,
                lastApplyVisible,
                state.isApplyButtonActive,
            ).let { lastApplyVisible = it }
            // The layout accepts taps only while the apply action is active.
            applyGiftCardLayout.isClickable = state.isApplyButtonActive
            // Both the message and the enabled flag come from state.error, so clearing the error
            // is done in the view model.
            pinCodeLayout.error = state.error.message
            pinCodeLayout.isErrorEnabled = state.error.isEnable
            progress.root.setVisibleOrGone(state.isLoading)
        }
    }

    override fun init() {
        val trace = FirebasePerformance.startTrace("initGiftCardCheck")
        // Hides the shared progress indicator; this screen's own loading is shown through
        // binding.progress in renderState.
        showProgress(false)
        initToolbar()
        addInputMasks()
        // Must follow addInputMasks so the pre-filled card number triggers setCardNumber.
        initViews()
        observeViewModel()
        trace.stop()
    }

    override fun showProgress(show: Boolean) {
        progress().setProgressVisible(show)
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackClicked()
        // Returning true consumes the back press; the view model decides where to go.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateGiftCardCheck")
        // Injection happens before super.onCreate so that factory is set before anything can touch
        // viewModel. No order model is passed to the component.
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
        val trace = FirebasePerformance.startTrace("onInflateGiftCardCheck")
        binding = FragmentOrderGiftCardCheckBinding.inflate(inflater, container, false)
        // The window resizes when the soft keyboard opens instead of being covered by it.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        val root = getBinding().root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later getBinding call throws.
        binding = null
    }

    companion object {

        fun newInstance(
            giftCard: String,
            orderRegModel: OrderRegistrationUiModel?,
            isFromAddGiftCard: Boolean,
            orderInfoForCheckout: OrderInfoForCheckout,
            listOfAppliedGiftCards: List<GiftCardItemModel>
        ) = GiftCardCheckFragment().apply {
            arguments = Bundle().apply {
                putString("GIFT_CARD_NUMBER", giftCard)
                putParcelable("ORDER_REG_ARG_KEY", orderRegModel)
                putBoolean("FROM_APPLY_CARD_ARG_KEY", isFromAddGiftCard)
                putParcelable("ORDER_REG_ARG_CHECKOUT_KEY", orderInfoForCheckout)
                putParcelableArrayList(
                    "APPLIED_GIFT_CARD_LIST",
                    ArrayList(listOfAppliedGiftCards)
                )
            }
        }
    }
}
