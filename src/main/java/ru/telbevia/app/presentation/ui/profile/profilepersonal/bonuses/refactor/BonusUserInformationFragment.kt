/*
 * Collects surname, name, email, birth date and gender for a bonus card registration, then passes
 * them with the phone number from the arguments to the presenter when the continue button is
 * pressed. The presenter drives the screen through the view methods: it fills fields from a
 * profile, switches a progress state that locks the form, and reports errors that show as a banner
 * hidden after three seconds. Field edits are reported to the presenter for tracking once they
 * hold non-blank text. The binding exists only between onCreateView and onDestroyView, and every
 * helper reads it through requireBinding, which throws outside that window.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import moxy.presenter.InjectPresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentBonusUserInformationBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusUserInformationPresenter
import ru.telbevia.app.presentation.utills.BirthDatePicker
import ru.telbevia.app.presentation.utills.extension.addTextListener
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.filters.UserInfoFilter
import ru.telbevia.core_ui.clearText
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.BonusPersonalDataFieldType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.Gender
import ru.telbevia.insets.applyInsets

class BonusUserInformationFragment : BaseFragment(), BonusUserInformationView {

    companion object {
        /**
         * Stores the phone under the "phone" key, which the phone property reads back;
         * onContinueClicked does nothing if it is absent.
         */
        fun newInstance(phone: String) =
            BonusUserInformationFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                }
            }
    }

    private val phone: String? by uiLazy { arguments?.getString("phone") }
    private var alertJob: Job? = null

    /**
     * Animates the alert text appearing and disappearing; it is built on first use from the
     * binding current at that moment.
     */
    private val errorAnimation: TransitionSet by lazy {
        AutoTransition().addTarget(requireBinding().alertText)
    }

    private fun onContinueClicked(view: View) {
        val phone = this.phone ?: return
        val binding = requireBinding()
        // If neither radio is checked the gender is null, and that null is passed on as is.
        val gender = when {
            binding.femaleRadio.isChecked -> Gender.FEMALE
            binding.maleRadio.isChecked -> Gender.MALE
            else -> null
        }
        // Passes the string resource user_info_alphabet first, then the raw text of surname, name,
        // email and birth date in that order.
        presenter.registerCard(
            getString(R.string.user_info_alphabet),
            phone,
            binding.surnameEdit.getTextString(),
            binding.nameEdit.getTextString(),
            binding.emailEdit.getTextString(),
            binding.birthEdit.getTextString(),
            gender
        )
    }

    override fun setupUserInfo(profile: ProfileGlobal) {
        requireBinding().apply {
            nameEdit.setText(profile.name)
            surnameEdit.setText(profile.lastName)
            birthEdit.setText(profile.birthday)
            emailEdit.setText(profile.email)
            // Gender is matched on Gender.value; an empty or unknown value leaves the radio group
            // unchanged.
            if (profile.gender.isNotEmpty()) {
                val currentGender = Gender.values().find { it.value == profile.gender }
                when (currentGender) {
                    Gender.FEMALE -> {
                        genderGroup.check(femaleRadio.id)
                    }
                    Gender.MALE -> {
                        genderGroup.check(maleRadio.id)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun showErrorMessage(message: String) {
        requireBinding().run {
            // Starting the transition before the text and visibility change makes the banner's
            // appearance animate.
            TransitionManager.beginDelayedTransition(container, errorAnimation)
            alertJob?.cancel()
            // Shows the message and hides it again after three seconds.
            alertJob = lifecycleScope.launchWhenStarted {
                alertJob = null
                alertText.text = message
                alertText.show()
                delay(3000)
                hideAlert()
            }
        }
    }

    override fun init() {
        super.init()
        requireBinding().run {
            toolbar.configure(title = getString(R.string.hoff_bonus), backButtonListener = { onBackPressed() })
            // Assigning the array replaces any filters set in the layout; both name fields share
            // one max length resource, and rejected input shows the filter's message through
            // showErrorMessage.
            surnameEdit.filters =
                arrayOf(UserInfoFilter(root.context, maxLengthId = R.integer.bonus_user_info_max_name_length) { showErrorMessage(it) })
            nameEdit.filters =
                arrayOf(UserInfoFilter(root.context, maxLengthId = R.integer.bonus_user_info_max_name_length) { showErrorMessage(it) })
            continueButton.setOnClickListener(::onContinueClicked)
            // Each of these listeners calls trackFieldOnce with its field type whenever the text
            // changes to something non-blank.
            nameEdit.addTextListener { text -> if (text.isNotBlank()) presenter.trackFieldOnce(BonusPersonalDataFieldType.FIRST_NAME) }
            surnameEdit.addTextListener { text -> if (text.isNotBlank()) presenter.trackFieldOnce(BonusPersonalDataFieldType.SECOND_NAME) }
            emailEdit.addTextListener { text -> if (text.isNotBlank()) presenter.trackFieldOnce(BonusPersonalDataFieldType.EMAIL) }
            birthEdit.addTextListener { text -> if (text.isNotBlank()) presenter.trackFieldOnce(BonusPersonalDataFieldType.BIRTHDATE) }
            // Clicking the birth field opens a date picker that is bound to birthEdit.
            birthEdit.setOnClickListener { onBirthDateClicked(it) }
        }
    }

    override fun hideProgress() {
        requireBinding().run {
            continueProgress.hideGone()
            // Restores the label that showProgress cleared while the spinner is visible.
            continueButton.setText(R.string.my_cards_get_card_text)
            setFormEnabled(true)
        }
    }

    override fun showProgress() {
        requireBinding().run {
            continueProgress.show()
            continueButton.clearText()
            setFormEnabled(false)
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.openAddBonusCardPage()
    }

    /**
     * Shows the resolved text to the user and sends the same text to the presenter for tracking.
     */
    override fun showError(messageId: Int) {
        val message = getString(messageId)
        showErrorMessage(message)
        presenter.trackError(message)
    }

    override fun setupInsets() {
        requireBinding().run {
            toolbar.applyInsets {
                type(statusBars = true) {
                    padding()
                }
            }
        }
    }

    /**
     * Returning true marks the back press as handled, and the presenter takes care of navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun hideAlert() {
        requireBinding().run {
            TransitionManager.beginDelayedTransition(container, errorAnimation)
            alertText.hideGone()
        }
    }

    private fun onBirthDateClicked(view: View) {
        BirthDatePicker(requireBinding().birthEdit).showDatePicker()
    }

    private fun setFormEnabled(isEnabled: Boolean) {
        requireBinding().apply {
            surnameEdit.isEnabled = isEnabled
            nameEdit.isEnabled = isEnabled
            emailEdit.isEnabled = isEnabled
            birthEdit.isEnabled = isEnabled
            // Disabling a RadioGroup does not disable its child buttons, so each radio is also
            // made unclickable.
            genderGroup.isEnabled = isEnabled
            femaleRadio.isClickable = isEnabled
            maleRadio.isClickable = isEnabled
            continueButton.isEnabled = isEnabled
        }
    }

    @InjectPresenter
    lateinit var presenter: BonusUserInformationPresenter

    /**
     * Returns the injected field; the presenter binder calls this, so injection must have set the
     * field by then.
     */
    fun providePresenter(): BonusUserInformationPresenter = presenter

    private var binding: FragmentBonusUserInformationBinding? = null
    private fun requireBinding() = binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field is set before the base
        // class does its own creation work.
        App.appComponent.getBonusRegistrationBuilder()
            .setRouter(router2)
            .build()
            .injectBonusUserInformation(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentBonusUserInformationBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views; requireBinding throws from here until
        // onCreateView runs again.
        binding = null
    }
}
