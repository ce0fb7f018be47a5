/*
 * Hosts the screen where a gift card is added to an order, taking its number and PIN through
 * masked inputs. Completed inputs go to AddGiftCardViewModel, and the continue button sends a
 * Continue action with the order UID and the entry flag from the arguments. State drives the
 * progress and error views, and side effects navigate through the router. Injection in onCreate
 * must run before the view model or screens are touched, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.checkout.giftcard.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.perf.FirebasePerformance
import com.redmadrobot.inputmask.MaskedTextChangedListener
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentGiftCardAddBinding
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardScreenContract.SideEffect
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardScreenContract.UiAction
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class AddGiftCardFragment : BaseFragment() {

    @Inject lateinit var screens: Screens
    @Inject lateinit var factory: ViewModelProvider.Factory


    /**
     * The factory is read only when the view model is first accessed, which happens after
     * injection in onCreate.
     */
    private val viewModel by viewModels<AddGiftCardViewModel> { factory }

    /**
     * Throws if the arguments are absent or the value is not a String; it is first read in the
     * continue click listener, so a bad argument fails on the first tap, not at creation.
     */
    private val orderUid: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get("ARG_ORDER_UID")
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"ARG_ORDER_UID\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }
    /**
     * Same rule as orderUid: a missing or non-Boolean argument throws on first read.
     */
    private val isFromGiftCards: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get("ARG_FROM_GIFT_CARDS")
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"ARG_FROM_GIFT_CARDS\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }

    private var _binding: FragmentGiftCardAddBinding? = null
    /**
     * Throws a NullPointerException outside the view lifecycle, where _binding is null.
     */
    private val binding: FragmentGiftCardAddBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateAddGiftCard")
        // Fills the injected fields before super.onCreate, so they are set before any later
        // lifecycle step reads them.
        App.appComponent
            .getGiftCardFactory()
            .create(router)
            .injectAddGiftCard(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateAddGiftCard")
        _binding = FragmentGiftCardAddBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initAddGiftCard")
        setupToolbar()
        initInputMasks()
        setupContinueButton()
        initObservers()
        trace.stop()
    }

    override fun setupInsets() {
        with (binding.toolbar) {
            applyInsets {
                type(statusBars = true) {
                    margin()
                }
            }
        }
        with (binding.continueButton) {
            applyInsets {
                type(ime = true, navigationBars = true) {
                    margin()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        showBottomNavigation(false)
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            configure(
                title = getString(R.string.gift_card_fragment_title),
                backButtonListener = { router.exit() },
                backButtonVisible = true,
                maxLines = 1,
            )
            // Inflates the close menu only while the menu is empty, so repeated setup does not add
            // a second close item.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_close -> {
                            // Closing behaves exactly like the back action, which exits through
                            // the router.
                            onBackPressed()
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    private fun initInputMasks() {
        with(binding) {
            cardNumberEditText.addTextChangedListener(
                MaskedTextChangedListener(
                    "[0000]-[0000]-[0000]-[0000]-[0]",
                    cardNumberEditText,
                    object : MaskedTextChangedListener.ValueListener {
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String
                        ) {
                            // Only a completely filled mask is passed on; with 16 of the 17 digits
                            // typed, maskFilled is false and the view model gets an empty string.
                            val extractedValueOrNull = extractedValue.takeIf { maskFilled }
                            viewModel.cardNumberFilled(extractedValueOrNull ?: "")
                        }
                    }
                )
            )

            pinCodeEditText.addTextChangedListener(
                MaskedTextChangedListener(
                    "[0000]",
                    pinCodeEditText,
                    object : MaskedTextChangedListener.ValueListener {
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String
                        ) {
                            // Same rule for the four-digit PIN: with three digits typed, the view
                            // model gets an empty string.
                            val extractedValueOrNull = extractedValue.takeIf { maskFilled }
                            viewModel.pinCodeFilled(extractedValueOrNull ?: "")
                        }
                    }
                )
            )
        }
    }

    private fun setupContinueButton() {
        with(binding.continueButton) {
            setOnClickListener {
                // orderUid and isFromGiftCards are read here, at click time, so a bad argument
                // fails on this tap.
                viewModel.onUiAction(
                    UiAction.Continue(orderUid, isFromGiftCards)
                )
            }
        }
    }

    private fun initObservers() = binding.apply {
        viewModel.state
            .collectOnLifecycle(viewLifecycleOwner) { state ->
                progress.root.setVisibleOrGone(state.isLoading)
                continueButton.hoffIsLoading = state.isLoading
                // A null or empty message hides the container.
                errorContainer.setVisibleOrGone(state.errorMsg.isNotNullOrEmpty())
                // Text is set only for a non-null message, so after a null message the old text
                // stays but is hidden.
                state.errorMsg?.let(errorTextView::setText)
            }
        viewModel.sideEffects
            .collectOnLifecycle(viewLifecycleOwner) { sideEffect ->
                when (sideEffect) {
                    is SideEffect.NavigateToGiftCards -> {
                        // The applied cards' list takes this screen's place.
                        router.replaceScreen(screens.toGiftScreen())
                    }
                    is SideEffect.BackToGiftCards -> {
                        // The result is sent before exit, so the screen being returned to can
                        // receive the model under this key.
                        router.sendResult(
                            "GIFT_CARD_ITEM_ARG_KEY",
                            sideEffect.model
                        )
                        router.exit()
                    }
                }
            }
    }

    override fun showBottomNavigation(show: Boolean) {
        parentBaseFragment.showBottomNavigation(show)
    }

    companion object {
        /**
         * The bundle keys here must match the ones the lazy properties read, or those properties
         * throw.
         */
        fun newInstance(orderUID: String, isFromGiftCards: Boolean): AddGiftCardFragment {
            return AddGiftCardFragment().apply {
                arguments = bundleOf(
                    "ARG_ORDER_UID" to orderUID,
                    "ARG_FROM_GIFT_CARDS" to isFromGiftCards
                )
            }
        }
    }
}
