/*
 * Runs the screen for registering an electronic card: it shows the profile data, checks the form
 * as the user types, and passes the final input to CardRegistrationPresenter. In init, RxBinding
 * streams from four text fields, the consent checkbox and both gender radio buttons are merged
 * with combineLatest into a single validity flag. That flag drives a TransitionDrawable animation
 * on the register button. The presenter calls back through the CardRegistrationView methods to
 * fill the fields, show progress, scroll to invalid fields or show a temporary warning banner. All
 * view access goes through binding, which exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.cardregistration

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function7
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentCardRegistrationBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.validators.applyMask
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.CardRegistrationPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.CardRegistrationView
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentBottomFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentSheetCallback
import ru.telbevia.app.presentation.utills.BirthDatePicker
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.filters.UserInfoFilter
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.Gender
import ru.telbevia.insets.applyInsets

class CardRegistrationFragment : BaseFragment(),
    CardRegistrationView,
    View.OnClickListener,
    ConsentSheetCallback {

    /**
     * Injected by the Dagger component in onCreate and handed to Moxy through createPresenter
     * rather than built by Moxy itself.
     */
    @InjectPresenter
    lateinit var presenter: CardRegistrationPresenter

    private var _binding: FragmentCardRegistrationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var errorIcon: Drawable? = null
    private val transition = AutoTransition()
    /**
     * Tracks whether the button background's transition has been run forward, so
     * animateRegisterButton only starts or reverses it when validity actually changes.
     */
    private var isButtonHighlighted = false
    private val compositeDisposable = CompositeDisposable()

    companion object {

        private const val PHONE = "phone"

        // The phone goes into the arguments Bundle rather than a field, so it is still there when
        // the fragment is recreated.
        fun newInstance(phone: String): CardRegistrationFragment {
            val fragment = CardRegistrationFragment()
            val args = Bundle()
            args.putString(PHONE, phone)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Stays null when no phone argument was given; setupUserInfo and onClick then fall back to the
     * profile phone or the phone field.
     */
    private val phoneNumber by uiLazy { arguments?.getString(PHONE) }

    @ProvidePresenter
    fun createPresenter(): CardRegistrationPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateCardRegistration")
        // Injection runs before super.onCreate, so the lateinit presenter is already set when
        // createPresenter is first called.
        App.appComponent.getCardRegistrationBuilder().setRouter(router2).build().inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateCardRegistration")
        _binding = FragmentCardRegistrationBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the form-validity subscription but keeps the container usable, so the
        // next init can add a new one.
        compositeDisposable.clear()
        // A newly inflated button starts with its background transition not run, so the flag must
        // start as false again to match it.
        isButtonHighlighted = false
        _binding = null
    }

    /**
     * Every visit reports to the presenter; isTabBarClicked is not used.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.openRegistrationCard()
    }

    override fun init() {
        val trace = FirebasePerformance.startTrace("initCardRegistration")
        binding.toolbar.configure(
            title = getString(R.string.card_registration_screen_toolbar_title),
            backButtonListener = { onBackPressed() }
        )
        val nameChangeObservable = RxTextView.textChanges(binding.nameEdit)
        val secondNameChangeObservable = RxTextView.textChanges(binding.surnameEdit)
        val birthDateChangeObservable = RxTextView.textChanges(binding.birthDateEdit)
        val emailChangeObservable = RxTextView.textChanges(binding.emailEdit)
        val privacyCheckChangeObservable = RxCompoundButton.checkedChanges(binding.privacyPolicyCheckBox)
        val genderSelectedMaleObservable = RxCompoundButton.checkedChanges(binding.radioButtonMale)
        val genderSelectedFemaleObservable = RxCompoundButton.checkedChanges(binding.radioButtonFemale)
        // combineLatest emits only after all seven sources have emitted once. RxBinding's text and
        // checked streams emit their current value on subscription, so the form is checked as soon
        // as init runs.
        val combinedObservable: Observable<Boolean> = Observable.combineLatest(
            nameChangeObservable,
            secondNameChangeObservable,
            birthDateChangeObservable,
            emailChangeObservable,
            privacyCheckChangeObservable,
            genderSelectedMaleObservable,
            genderSelectedFemaleObservable,
            Function7 { name, lastName, day, email, state, genderObservable, genderConsumable ->
                checkFormValid(
                    name.toString(),
                    lastName.toString(),
                    day.toString(),
                    email.toString(),
                    state,
                    genderObservable || genderConsumable
                )
            }
        )
        compositeDisposable += combinedObservable.subscribeBy { isFormValid ->
            animateRegisterButton(isDataCorrect = isFormValid)
        }
        binding.privacyPolicyTextView.makeLinksClickable(
            onLinkClick = { presenter.checkCode(it) }
        )
        binding.registerCardButton.setOnClickListener(this)
        binding.birthDateEdit.setOnClickListener(this)
        setupInputFilters()
        // TextView.setError with a drawable needs the drawable's bounds already set, so the icon
        // is given its intrinsic size here. The filter callbacks read errorIcon when they run, so
        // setting it after setupInputFilters still takes effect.
        errorIcon = requireContext().getDrawableCompat(R.drawable.ic_error)!!
        errorIcon?.apply {
            val errorSize = errorIcon?.intrinsicWidth.orZeroInt()
            setBounds(0, 0, errorSize, errorIcon?.intrinsicHeight.orZeroInt())
        }
        trace.stop()
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun showNameEmptyError() {
        showEmptyFieldError(binding.nameEdit, R.string.error_input_empty)
    }

    override fun showSurnameEmptyError() {
        showEmptyFieldError(binding.surnameEdit, R.string.error_input_empty)
    }

    override fun showEmailValidError(error: String) {
        showEnterError(binding.emailEdit, error)
    }

    /**
     * launchWhenStarted holds the scroll until the fragment is at least started, so a presenter
     * call arriving while stopped is applied later.
     */
    override fun showBirthDateError() {
        lifecycleScope.launchWhenStarted {
            binding.cardRegistrationScrollView.scrollTo(0, binding.birthDateEdit.top)
        }
    }

    override fun showGenderChooseError() {
        lifecycleScope.launchWhenStarted {
            binding.cardRegistrationScrollView.scrollTo(0, binding.genderContainer.top)
        }
    }

    override fun showPrivacyPolicyError() {
        lifecycleScope.launchWhenStarted {
            binding.cardRegistrationScrollView.scrollTo(0, binding.privacyPolicyContainer.top)
        }
    }

    override fun openLinkInBrowser(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun showConsentBottomSheetFragment() {
        val consentBottomSheet = ConsentBottomFragment.newInstance()
        consentBottomSheet.show(childFragmentManager, ConsentBottomFragment::class.simpleName)
    }

    /**
     * Confirming the consent sheet goes through presenter.checkCode, the same path as a link
     * clicked in the privacy policy text.
     */
    override fun onConsentConfirmed() {
        presenter.checkCode("https://store.example/services/perechen_tretikh_storon/")
    }

    /**
     * The label is cleared and the button disabled so the progress indicator shows in its place
     * and the form cannot be submitted twice.
     */
    override fun showProgress() {
        binding.progress.show()
        binding.registerCardButton.clearText()
        binding.registerCardButton.disable()
    }

    /**
     * The label is restored from the success string resource, not from whatever text the button
     * had before showProgress.
     */
    override fun hideProgress() {
        binding.apply {
            progress.hideGone()
            registerCardButton.text =
                getString(R.string.card_registration_success_register_card_button)
            registerCardButton.enable()
        }
    }

    /**
     * Returns true to mark the back press as handled and lets the presenter decide where to
     * navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun setupUserInfo(profile: ProfileGlobal) {
        binding.apply {
            nameEdit.setText(profile.name)
            surnameEdit.setText(profile.lastName)
            birthDateEdit.setText(profile.birthday)
            emailEdit.setText(profile.email)
            // A phone passed in the arguments takes priority over the profile's phone; whichever
            // is used is masked for display.
            inputNumberEdit.setText((phoneNumber ?: profile.phone).applyMask())
            // An empty gender leaves both radio buttons unchecked. Any other value selects female
            // only if it equals Gender.FEMALE's value; for example, an unrecognised value selects
            // male.
            if (profile.gender.isNotEmpty()) {
                genderRadioGroup.check(
                    if (Gender.values().firstOrNull { it.value == profile.gender } == Gender.FEMALE) {
                        radioButtonFemale.id
                    } else {
                        radioButtonMale.id
                    }
                )
            }
        }
    }

    override fun showError(message: String) {
        binding.apply {
            // The transition is started before the banner becomes visible, so its appearance
            // inside contentContainer is animated.
            TransitionManager.beginDelayedTransition(
                contentContainer,
                transition
            )
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                warningContainer.root.show()
                warningContainer.message.text = message
                // The banner stays visible for 3000 ms and is then hidden; the coroutine uses the
                // view lifecycle, so it stops if the view is destroyed first.
                delay(3000L)
                hideErrorLayout()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.registerCardButton -> {
                // gender is null when neither radio button is checked; the presenter receives the
                // null and decides how to report it.
                val gender = when {
                    binding.radioButtonFemale.isChecked -> Gender.FEMALE
                    binding.radioButtonMale.isChecked -> Gender.MALE
                    else -> null
                }
                // Name validity is sent as separate flags next to the raw text, so the presenter
                // can tell an empty field from one with no allowed letters.
                val (isNameCorrect, isLastNameCorrect) = validateNameFields()
                presenter.registerCard(
                    name = binding.nameEdit.getTextString(),
                    isNameValid = isNameCorrect,
                    surname = binding.surnameEdit.getTextString(),
                    isSurnameValid = isLastNameCorrect,
                    birthDate = binding.birthDateEdit.getTextString(),
                    email = binding.emailEdit.getTextString(),
                    gender = gender,
                    phone = phoneNumber ?: binding.inputNumberEdit.getTextString(),
                    isPrivacyPolicyAccepted = binding.privacyPolicyCheckBox.isChecked
                )
            }
            R.id.birthDateEditText -> BirthDatePicker(binding.birthDateEdit).showDatePicker()
        }
    }

    /**
     * Called on every emission from the combined stream. The name strings are checked for
     * emptiness, but letter validity is re-read from the EditTexts through validateNameFields.
     * Email is trimmed before the platform EMAIL_ADDRESS pattern is applied.
     */
    private fun checkFormValid(
        name: String,
        lastName: String,
        birthday: String,
        email: String,
        isPersonalDataAllowed: Boolean,
        isMaleGenderChosen: Boolean
    ): Boolean {
        val (isNameCorrect, isLastNameCorrect) = validateNameFields()
        return name.isNotEmpty() &&
                isNameCorrect &&
                lastName.isNotEmpty() &&
                isLastNameCorrect &&
                birthday.isNotEmpty() &&
                email.isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() &&
                isPersonalDataAllowed &&
                isMaleGenderChosen
    }

    // Checks whether the name and the surname contain at least one letter of the allowed alphabet
    private fun validateNameFields(): Pair<Boolean, Boolean> {
        // Reads the binding getter once, so the non-null check runs a single time for both fields.
        val binding = binding
        val alphabet = getString(R.string.user_info_alphabet)
        // any is false for an empty string, so an empty name counts as incorrect. So does a name
        // made only of characters absent from the alphabet resource.
        val isNameCorrect =
            binding.nameEdit.getTextString().any { alphabet.contains(it, ignoreCase = true) }
        val isLastNameCorrect =
            binding.surnameEdit.getTextString().any { alphabet.contains(it, ignoreCase = true) }
        return Pair(isNameCorrect, isLastNameCorrect)
    }

    private fun setupInputFilters() {
        binding.apply {
            // Assigning the array replaces any filters already set on the field. Each filter's
            // message is shown as the field's error with the sized error icon.
            nameEdit.filters = arrayOf(
                UserInfoFilter(root.context) { nameEdit.setError(it, errorIcon) }
            )
            surnameEdit.filters = arrayOf(
                UserInfoFilter(root.context) { surnameEdit.setError(it, errorIcon) }
            )
        }
    }

    private fun showEmptyFieldError(editText: EditText, errorRes: Int) {
        val errorText = getString(errorRes)
        showEnterError(editText, errorText)
    }

    /**
     * The scroll and the focus request put the invalid field on screen before its error popup
     * appears.
     */
    private fun showEnterError(editText: EditText, errorText: String) {
        lifecycleScope.launchWhenStarted {
            binding.cardRegistrationScrollView.scrollTo(0, editText.top)
            editText.setError(errorText, errorIcon)
            editText.requestFocus()
        }
    }

    /**
     * The background is assumed to be a TransitionDrawable. For example, validity emissions true,
     * true, false give one startTransition(200) and then one reverseTransition(200); repeated
     * equal values do nothing.
     */
    private fun animateRegisterButton(isDataCorrect: Boolean) {
        if (!isButtonHighlighted && isDataCorrect) {
            (binding.registerCardButton.background as TransitionDrawable).startTransition(
                200
            )
            isButtonHighlighted = true
        } else if (isButtonHighlighted && !isDataCorrect) {
            (binding.registerCardButton.background as TransitionDrawable).reverseTransition(
                200
            )
            isButtonHighlighted = false
        }
    }

    private fun hideErrorLayout() {
        binding.warningContainer.root.hideGone()
    }

}
