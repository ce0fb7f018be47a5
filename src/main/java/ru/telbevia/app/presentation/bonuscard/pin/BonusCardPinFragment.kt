/*
 * Collects a four-digit confirmation code for a bonus card flow, keyed either by a phone number or
 * a card number, and hands it to BonusCardPinViewModel. newInstance packs the screen's options
 * into arguments, which lazy properties read back and validate. The view model is built from an
 * injected factory with the optional timer. Typing drives the requests, and the view model's state
 * stream drives the UI. Rendering Idle clears the input and starts the timer, while rendering
 * Success or TimerFinish cancels it.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.PinFragmentBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.setOnTextChangedListener
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets

class BonusCardPinFragment : BaseFragment() {

    companion object {
        private const val BONUS_CARD_REGISTRATION = "BONUS_CARD_REGISTRATION"
        private const val IS_PHONE = "IS_PHONE"
        private const val ARG_PHONE_OR_CARD = "ARG_PHONE_OR_CARD"
        private const val BONUS_CARD_CONFIRMATION = "BONUS_CARD_CONFIRMATION"
        private const val BONUSES_QUANTITY = "BONUSES_QUANTITY"
        private const val ORDER_UID = "ORDER_UID"
        private const val TOTAL_TIMER = "TOTAL_TIMER"

        /**
         * Builds the fragment and its argument bundle. Every key except TOTAL_TIMER is always
         * written, so the lazy readers below only fail if arguments were built some other way.
         */
        fun newInstance(
            phoneOrCard: String,
            isPhone: Boolean,
            writeOffQuantity: Int,
            bonusCardRegistration: Boolean,
            isBonusConfirmation: Boolean,
            orderUID: String,
            totalTimerInSeconds: Int?
        ): BonusCardPinFragment {
            return BonusCardPinFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE_OR_CARD, phoneOrCard)
                    putBoolean(IS_PHONE, isPhone)
                    putInt(BONUSES_QUANTITY, writeOffQuantity)
                    putBoolean(BONUS_CARD_REGISTRATION, bonusCardRegistration)
                    putBoolean(BONUS_CARD_CONFIRMATION, isBonusConfirmation)
                    putString(ORDER_UID, orderUID)
                    // The key is left out for null, which is how totalTimer later tells "no timer"
                    // apart from a value such as 0.
                    totalTimerInSeconds?.let { putInt(TOTAL_TIMER, it) }
                }
            }
        }

        /**
         * The text listener acts only when the length equals this exactly; "123" resets the error
         * display, while "1234" sends the code.
         */
        private const val MAX_PIN_LENGTH = 4
    }

    private var _binding: PinFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: BonusCardPinViewModel.BonusCardPinViewModelFactory.Factory

    /**
     * Each required extra uses this pattern: it is read on first access, and require throws
     * IllegalArgumentException if the bundle is missing or holds another type under the key. NONE
     * skips locking, which assumes access from the main thread only.
     */
    private val isBonusCardRegistration: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(BONUS_CARD_REGISTRATION)
        require(value is Boolean) {
            "Extra with key \"$BONUS_CARD_REGISTRATION\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
        }
        value
    }

    private val isPhone: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(IS_PHONE)
        require(value is Boolean) {
            "Extra with key \"$IS_PHONE\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
        }
        value
    }

    private val phoneOrCard: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_PHONE_OR_CARD)
        require(value is String) {
            "Extra with key \"$ARG_PHONE_OR_CARD\" from type ${String::class.java.canonicalName} was not found"
        }
        value
    }

    private val isBonusCardConfirmation: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(BONUS_CARD_CONFIRMATION)
        require(value is Boolean) {
            "Extra with key \"$BONUS_CARD_CONFIRMATION\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
        }
        value
    }

    /**
     * putInt stores a boxed Integer, which passes the is Int check; a Long stored under this key
     * would fail it.
     */
    private val bonusesQuantity: Int by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(BONUSES_QUANTITY)
        require(value is Int) {
            "Extra with key \"$BONUSES_QUANTITY\" from type ${Int::class.javaObjectType.canonicalName} was not found"
        }
        value
    }

    private val orderUid: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ORDER_UID)
        require(value is String) {
            "Extra with key \"$ORDER_UID\" from type ${String::class.java.canonicalName} was not found"
        }
        value
    }

    // Optional extra: absent means no timer was passed
    private val totalTimer: Int? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(TOTAL_TIMER)
        // A missing key returns null and passes, giving a null timer; a present value of any type
        // other than Int fails.
        require(value == null || value is Int) {
            "Extra with key \"$TOTAL_TIMER\" from type ${Int::class.javaObjectType.canonicalName} was not found"
        }
        value as Int?
    }

    /**
     * The factory lambda runs only when viewModel is first read, so factory must already be
     * injected. The fragment itself is the owner, so the view model is scoped to this fragment
     * rather than its activity.
     */
    val viewModel: BonusCardPinViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            factory.createWithTimer(totalTimer)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateBonusCardPin")
        // Injection happens before super.onCreate, so factory is set even if something during
        // restoration reads viewModel early.
        App.appComponent
            .getBonusCardPinFactory()
            .create(router)
            .injectBonusCardPin(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateBonusCardPin")
        _binding = PinFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initBonusCardPin")
        // Listeners, menu and the resend button are wired before observers start, so any state
        // rendered from the stream finds the views already configured.
        initToolbar()
        initMenu()
        initTextListener()
        setupSendButton()
        initObservers()
        viewModel.trackBonusPinAction()
        trace.stop()
    }

    private fun initObservers() {
        viewModel.state.collectOnLifecycle(viewLifecycleOwner, collector = ::renderState)
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        viewModel.trackBonusPinShown()
    }

    private fun initTextListener() = with(binding) {
        // The branch order matters. A phone in registration mode confirms the phone for a card, a
        // phone otherwise sets the phone code with the confirmation flag, and any non-phone value
        // is treated as a card with the write-off quantity and order id.
        pinView.setOnTextChangedListener { text ->
            if (text.length == MAX_PIN_LENGTH) {
                // The keyboard is hidden once the code is complete, before the request is sent.
                hideKeyboardFromFragment()
                when {
                    isPhone && isBonusCardRegistration -> viewModel.confirmPhoneForCard(
                        smsCode = binding.pinView.getTextString(),
                        phone = phoneOrCard
                    )
                    isPhone -> viewModel.setPinPhone(
                        smsCode = binding.pinView.text.toString(),
                        phone = phoneOrCard,
                        isBonusConfirmation = isBonusCardConfirmation
                    )
                    else -> viewModel.setPinCard(
                        smsCode = binding.pinView.text.toString(),
                        card = phoneOrCard,
                        writeOffQuantity = bonusesQuantity,
                        orderUID = orderUid
                    )
                }
            } else {
                // Any edit that leaves the length different from four clears a shown error and
                // restores the neutral line colour.
                textInvalidCode.hideGone()
                pinView.setLineColor(requireContext().getColor(R.color.gray_c0c0c0))
            }
        }
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Always reports the press as handled; what happens next is left to goBack in the view model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    private fun closeScreen() {
        flowParentFragment.onPageActivated()
    }

    private fun initToolbar() {
        binding.toolbar.configure(
            title = resources.getString(R.string.confirm_title),
            backButtonVisible = true,
            backButtonListener = { onBackPressed() }
        )
    }

    private fun initMenu() {
        val menuView = binding.toolbar
        // The close menu is inflated only when the toolbar menu is still empty, so a repeated call
        // does not add the item twice.
        if (menuView.menu.size() <= 0) {
            menuView.inflateMenu(R.menu.close_window)
            menuView.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_close -> {
                        // Registration flows close back to the flow parent; other flows ask the
                        // view model to open the bonus card screen instead.
                        if (isBonusCardRegistration)
                            closeScreen()
                        else
                            viewModel.openBonusCardScreen()
                        true
                    }
                    else -> {
                        // Unknown items return false so they are not reported as handled.
                        false
                    }
                }
            }
        }
    }

    /**
     * Hides the full-screen progress, shows the message and turns the code underline red. The
     * typed code is kept until the user edits it.
     */
    private fun showError(message: String) = with(binding) {
        progressBinding.root.hideGone()
        textInvalidCode.text = message
        textInvalidCode.show()
        pinView.setLineColor(requireContext().getColorFromRes(R.color.red_hoff))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The when covers every state subtype, and each branch maps one state to one render method.
     */
    private fun renderState(state: BonusCardPinState) {
        when (state) {
            is BonusCardPinState.Idle -> showIdle()
            is BonusCardPinState.Loading -> showLoading()
            is BonusCardPinState.RetryLoading -> showRetryLoading()
            is BonusCardPinState.Success -> showSuccess()
            is BonusCardPinState.Error -> showError(state.message)
            is BonusCardPinState.TimerUpdate -> showTimer(state.text)
            is BonusCardPinState.TimerFinish -> showTimerFinished()
        }
    }

    /**
     * Every Idle render resets the input, refocuses it, shows the keyboard and calls startTimer,
     * so entering Idle again also restarts the countdown. It hides the resend button and its
     * progress indicator.
     */
    private fun showIdle() = with(binding) {
        progressBarBtn.hideGone()
        pinView.setAnimationEnable(true)
        pinView.text?.clear()
        pinView.requestFocus()
        showKeyboardFromFragment()
        textTimer.show()
        sendRepeatBtn.hideGone()
        viewModel.startTimer()
    }

    /**
     * Loading shows the full-screen progress overlay, which showError, showSuccess and
     * showTimerFinished hide again.
     */
    private fun showLoading() = with(binding) {
        progressBinding.root.show()
    }

    /**
     * Retry loading uses the small progress bar on the resend button, not the full-screen overlay.
     */
    private fun showRetryLoading() = with(binding) {
        progressBarBtn.show()
    }

    /**
     * Hides the countdown and stops the view model timer so no further TimerUpdate states arrive.
     */
    private fun showSuccess() = with(binding) {
        progressBinding.root.hideGone()
        textTimer.hideGone()
        viewModel.cancelTimer()
    }

    /**
     * When the countdown ends, the timer is cancelled and the resend button becomes the only way
     * to request a new code.
     */
    private fun showTimerFinished() = with(binding) {
        progressBinding.root.hideGone()
        textTimer.hideGone()
        sendRepeatBtn.show()
        viewModel.cancelTimer()
    }

    private fun showTimer(timeText: String) = with(binding) {
        textTimer.text = timeText
    }

    /**
     * A resend passes the same identifier and mode flags used for the first request, so the view
     * model can repeat the matching kind of request.
     */
    private fun setupSendButton() {
        binding.sendRepeatBtn.setOnClickListener {
            viewModel.onSendRepeatClicked(
                phoneOrCard = phoneOrCard,
                isPhone = isPhone,
                bonusCardRegistration = isBonusCardRegistration
            )
        }
    }
}
