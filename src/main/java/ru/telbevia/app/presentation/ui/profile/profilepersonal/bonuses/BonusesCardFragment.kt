/*
 * Screen where the user types either a phone number or a bonus card number into one shared input
 * field and sends it to BonusesCardPresenter for validation. Two MaskedTextChangedListener
 * instances are built up front, and only one is attached to the field at a time. The option
 * buttons swap them and set isPhoneInput, which restoreInputState, the clear icon and the next
 * button read to pick the format and the presenter call. Both mask callbacks feed
 * updateNextButton, which uses nextButtonActive to fade the button only when the filled state
 * changes. The scanner icon first asks for camera permission, and a scanned number comes back
 * through setScannedCardNumber.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentBonusesCardBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.BonusesCardPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.BonusesCardView
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.fadeIf
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

/**
 * Implements View.OnClickListener itself, so the clear, scanner and next controls share one
 * onClick that dispatches on the view id.
 */
class BonusesCardFragment : BaseFragment(), BonusesCardView, View.OnClickListener {

    /**
     * Filled by the Dagger component in onCreate, then handed to Moxy unchanged by
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: BonusesCardPresenter

    private var _binding: FragmentBonusesCardBinding? = null
    private val binding get() = _binding!! // binding valid between onCreateView and onDestroyView()

    /**
     * Records which mask owns the input field; true means the phone mask. restoreInputState, the
     * clear icon and the next button read it.
     */
    private var isPhoneInput: Boolean = true
    /**
     * Holds the last maskFilled value reported by either mask callback, phone or card alike.
     */
    private var cardMaskFilled = false
    /**
     * Lets updateNextButton fade the button only on a change of state. showError sets it to true
     * and a next click sets it to false.
     */
    private var nextButtonActive = false

    /**
     * Created as a property initializer, during fragment construction. The first lambda starts
     * scanning; the second shows a toast and tells the presenter that permission is missing.
     */
    private val cameraPermissionLauncher = requestPermissionsForFragment(
        arrayOf(Manifest.permission.CAMERA),
        { startCameraScan() },
        { showCameraPermissionRationale() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateBonusesCard")
        // Injection runs before super.onCreate so that presenter is already set when the
        // superclass starts, because providePresenter returns this field as it is. The performance
        // trace covers both steps.
        App.appComponent.getBonusesCardBuilder()
            .setFragment(this)
            .setRouter(router2)
            .build()
            .injectBonusesCard(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateBonusesCard")
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentBonusesCardBinding.inflate(inflater, container, false)
        trace.stop()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the field's text listeners while binding is still usable. After the next line,
        // any access to binding throws until onCreateView runs again.
        binding.inputRegistrationNumber.removeTextChangedListeners()
        _binding = null
    }

    @ProvidePresenter
    fun providePresenter(): BonusesCardPresenter {
        return presenter
    }

    /**
     * setOptionClickListeners reads the two listener fields only inside click handlers, so it
     * works as long as the masks built here exist before the first click.
     */
    override fun initView() {
        val trace = FirebasePerformance.startTrace("initBonusesCard")
        initBase()
        initToolbar()
        setClickListeners()
        initPhoneMask()
        initCardMask()
        setOptionClickListeners()
        trace.stop()

    }

    private fun initBase() {
        init()
    }

    private fun setClickListeners() {
        binding.apply {
            inputClearImage.setOnClickListener(this@BonusesCardFragment)
            inputScannerImage.setOnClickListener(this@BonusesCardFragment)
            nextButton.setOnClickListener(this@BonusesCardFragment)
        }
    }

    private var phoneMaskListener: MaskedTextChangedListener? = null

    private fun initPhoneMask() {
        binding.apply {
            // The +7 prefix is fixed, and ten digits follow in groups of 3, 3, 2 and 2. The
            // listener is added to the field as text watcher and focus listener in
            // restoreInputState and in the phone option handler.
            phoneMaskListener = MaskedTextChangedListener(
                "+7 [000] [000] [00] [00]",
                inputRegistrationNumber,
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String
                    ) {
                        // A lone 8, typed as a national prefix, is replaced with +7 so that input
                        // continues in the form the mask expects.
                        if (extractedValue == "8") {
                            if (inputRegistrationNumber.text?.toString() == "8") {
                                inputRegistrationNumber.setText("+7")
                            }
                        }

                        nextButton.isClickable = maskFilled
                        // The clear icon appears only once something follows the three characters
                        // of "+7 ". For example, "+7 9" has length 4, so the icon shows.
                        inputClearImage.setVisibleOrGone(inputRegistrationNumber.text?.length ?: 0 > 3)
                        // The scanner belongs to card mode, so any phone edit hides it.
                        if (inputScannerImage.isVisible()) inputScannerImage.hideGone()

                        updateNextButton(maskFilled)
                        // If an edit cuts into the prefix (length 0 to 2), the field is reset to
                        // "+7 " with the cursor at its end. That setText fires this callback again
                        // with length 3, so the reset stops there.
                        if (inputRegistrationNumber.text?.length ?: 0 < 3) {
                            inputRegistrationNumber.setText("+7 ")
                            inputRegistrationNumber.setSelection(inputRegistrationNumber.text?.length ?: 0)
                        }
                        cardMaskFilled = maskFilled
                    }
                }
            )
            inputRegistrationNumber.setOnTextPasteListener {
                inputRegistrationNumber.handlePaste()
            }
        }
    }

    private var cardMaskListener: MaskedTextChangedListener? = null

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after saved widget state has been put back, so the selected option's styling and
        // its mask listener are applied on top of that state.
        restoreInputState()
    }

    private fun restoreInputState() {
        if (isPhoneInput) {
            selectPhoneOption()
        } else {
            selectCardOption()
        }
        binding.apply {
            // Removing before adding keeps the watcher from being registered twice when this runs
            // again on the same view.
            val listener = if (isPhoneInput) phoneMaskListener else cardMaskListener
            inputRegistrationNumber.removeTextChangedListener(listener)
            inputRegistrationNumber.addTextChangedListener(listener)
            inputRegistrationNumber.onFocusChangeListener = listener
            inputRegistrationNumber.isEnabled = true
            inputRegistrationNumber.requestFocus()
        }
    }

    private fun initCardMask() {
        binding.apply {
            cardMaskListener = MaskedTextChangedListener(
                "11[00000000000]",
                inputRegistrationNumber,
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String
                    ) {
                        if (extractedValue == "11") {
                            if (inputRegistrationNumber.text?.toString() == "11") {
                                inputRegistrationNumber.getTextString().removeRange(0, 2)
                            }
                        }

                        // Fewer than 2 characters means the fixed prefix was cut, so it is reset
                        // and the cursor moved to the end.
                        if (inputRegistrationNumber.text?.length ?: 0 < 2) {
                            inputRegistrationNumber.setText("11")
                            inputRegistrationNumber.setSelection(inputRegistrationNumber.text?.length ?: 0)
                        }

                        // isClickable follows the mask directly, while updateNextButton handles
                        // the visual fade.
                        nextButton.isClickable = maskFilled
                        // The scanner shows only while nothing follows the two prefix characters:
                        // "11" (length 2) shows it and "115" (length 3) hides it. The clear icon
                        // uses the opposite length test.
                        inputScannerImage.setVisibleOrGone(inputRegistrationNumber.text?.length ?: 0 < 3)
                        inputClearImage.setVisibleOrGone(inputRegistrationNumber.text?.length ?: 0 > 2)
                        updateNextButton(maskFilled)

                        cardMaskFilled = maskFilled
                    }
                }
            )
        }
    }

    private fun setOptionClickListeners() {
        // Detaches the card watcher, attaches the phone one, then sets the starting text through
        // the listener so that it passes through the phone mask.
        binding.btnChoosePhone.setOnClickListener {
            selectPhoneOption()
            val listener = phoneMaskListener
            binding.inputRegistrationNumber.apply {
                removeTextChangedListener(cardMaskListener)
                addTextChangedListener(listener)
                listener?.setText("+7(")
                onFocusChangeListener = listener
                isEnabled = true
                hint = getString(R.string.bonus_card_input_phone_hint)
                requestFocus()
                this@BonusesCardFragment.hideKeyboardFromFragment()
                if (binding.inputScannerImage.isVisible()) binding.inputScannerImage.hideGone()
            }
        }

        binding.btnChooseCard.setOnClickListener {
            selectCardOption()
            val listener = cardMaskListener
            binding.inputRegistrationNumber.apply {
                removeTextChangedListener(phoneMaskListener)
                addTextChangedListener(listener)
                onFocusChangeListener = listener
                isEnabled = true
                hint = getString(R.string.bonus_card_input_card_hint)
                requestFocus()
                // Clearing after the card watcher is attached fires its callback with length 0.
                // That is below 2, so the field becomes "11" with the cursor after it.
                text?.clear()
                this@BonusesCardFragment.hideKeyboardFromFragment()
                binding.inputClearImage.hideGone()
                binding.inputScannerImage.show()
            }
        }
    }

    /**
     * The chosen button is disabled, so clicking it again cannot re-run the switch and wipe the
     * field. This method also sets isPhoneInput to false, and selectPhoneOption mirrors it.
     */
    private fun selectCardOption() {
        binding.btnChooseCard.apply {
            isChecked = true
            isSelected = true
            isEnabled = false
            this@BonusesCardFragment.isPhoneInput = false
            setTextColor(context.getColorFromRes(R.color.black))
        }

        binding.btnChoosePhone.apply {
            isChecked = false
            isEnabled = true
            setTextColor(
                requireContext().getColorFromRes(R.color.gray_8b929e)
            )
        }
    }

    private fun selectPhoneOption() {
        binding.btnChoosePhone.apply {
            isChecked = true
            isSelected = true
            isEnabled = false
            this@BonusesCardFragment.isPhoneInput = true
            setTextColor(context.getColorFromRes(R.color.black))
        }

        binding.btnChooseCard.apply {
            isChecked = false
            isEnabled = true
            setTextColor(
                requireContext().getColorFromRes(R.color.gray_8b929e)
            )
        }
    }

    private fun initToolbar() {
        binding.toolbar.configure(
            getString(R.string.check_balance_title),
            backButtonListener = { onBackPressed() }
        )
    }

    /**
     * While a request is in progress, the field, clear icon and next button are disabled and the
     * button label is blanked so only the progress indicator shows. When show is false, the fixed
     * label comes back.
     */
    override fun showProgressBtn(show: Boolean) {
        binding.apply {
            nextProgress.setVisibleOrGone(show)
            inputRegistrationNumber.isEnabled = !show
            inputClearImage.isEnabled = !show
            nextButton.apply {
                isEnabled = !show
                text = if (!show) "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u0434" else ""
            }
        }
    }

    override fun setScannedCardNumber(cardNumber: String) {
        // The text passes through whichever mask watcher is attached, so its callback updates the
        // icons and the button.
        binding.inputRegistrationNumber.setText(cardNumber)
    }

    override fun showError(msg: String) {
        // Puts nextButtonActive back to true, the state it had when the button was clicked,
        // without changing how the button looks.
        nextButtonActive = true
        binding.apply {
            warningContainer.message.text = msg
            warningLayout.show()
            // The coroutine is tied to the view lifecycle, so the 3000 ms auto-hide is cancelled
            // if the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                warningLayout.hideGone()
            }
        }
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        // The keyboard height is ignored; the container simply scrolls to its bottom each time the
        // keyboard opens.
        binding.bonusesCardScroll.fullScroll(View.FOCUS_DOWN)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.inputClearImage -> {
                // Phone mode resets to "+7 ", which keeps the prefix. Card mode sets empty text,
                // which the card callback turns back into "11".
                binding.inputRegistrationNumber.setText(if (isPhoneInput) "+7 " else "")
            }
            R.id.inputScannerImage -> requestCameraPermission()
            R.id.nextButton -> {
                // Set to false before validation so that the next filled-mask callback counts as a
                // change and fades the button in again.
                nextButtonActive = false
                presenter.trackBonusesPage()
                if (isPhoneInput) {
                    // The raw field text is sent, prefix and separators included; the presenter
                    // chooses the validator from the current mode.
                    presenter.setPhoneValidate(binding.inputRegistrationNumber.text.toString())
                } else {
                    presenter.setCartValidate(binding.inputRegistrationNumber.text.toString())
                }
            }
        }
    }

    /**
     * Acts only on transitions. For example, if the button is inactive and the mask becomes
     * filled, the button is activated and faded; if it is already active and the mask stays
     * filled, nothing happens.
     */
    private fun updateNextButton(maskFilled: Boolean) {
        when {
            !nextButtonActive && maskFilled -> {
                nextButtonActive = true
                binding.nextButton.fadeIf(maskFilled, !maskFilled, maskFilled)
            }
            nextButtonActive && !maskFilled -> {
                nextButtonActive = false
                binding.nextButton.fadeIf(maskFilled, !maskFilled, maskFilled)
            }
        }
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun startCameraScan() {
        presenter.apply {
            // The current screen orientation is passed to the presenter, which decides what to
            // open.
            openScreenForOrientation(resources.configuration.orientation)
            updatePermissions(true)
        }
    }

    private fun showCameraPermissionRationale() {
        showShortToast(getString(R.string.need_permission_to_camera_scan))
        // Reports the denial so the presenter's permission state stays in step.
        presenter.updatePermissions(false)
    }

    override fun onBackPressed(): Boolean {
        // Navigation is left to the presenter; returning true marks the press as handled.
        presenter.onBackPressed()
        return true
    }
}
