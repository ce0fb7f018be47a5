/*
 * Shows and edits the user's name, surname, email, phone and photo as an MVP view of
 * MyInfoPresenter. Edits and taps go to the presenter, which answers through renderState and the
 * other view methods. Apart from the binding, the only view data kept here is the last rendered
 * State. The component is built in onCreate and listeners are attached in onViewReady.
 * onDestroyView clears binding and renderedState together, so a new view starts over.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.bumptech.glide.Glide
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentMyInfoBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataContract.State
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.MyInfoPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.MyInfoView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.DeactivateConfirmationDialogFragment
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.navigation_api.Screens

class MyInfoFragment : BaseFragment(), MyInfoView {

    private var binding: FragmentMyInfoBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * binding is null outside that span.
     */
    private val viewBinding get() = binding!!

    // The state last rendered on this view: a field is written only where a new state moved its value on.
    private var renderedState: State? = null

    @Inject
    lateinit var router: Screens

    @Inject
    lateinit var analytics: Analytics

    /**
     * Dagger fills this in onCreate, and Moxy then gets it through providePresenter.
     * MyInfoFragment's binder writes the presenter it receives back into this same field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MyInfoPresenter

    @ProvidePresenter
    fun providePresenter(): MyInfoPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, because Moxy asks for the injected presenter there.
        App.appComponent.getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectMyInfo(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyInfoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewReady() {
        presenter.trackProfileInfo()
        viewBinding.toolbar.configure(
            title = getString(R.string.my_info_title),
            backButtonListener = { presenter.onBackPressed() }
        )
        // Each watcher also fires when renderState calls setText, so a value written from a State
        // is emitted back to the presenter.
        viewBinding.nameEditText.doAfterTextChanged { presenter.emitName(it.toString()) }
        viewBinding.surnameEditText.doAfterTextChanged { presenter.emitLastName(it.toString()) }
        viewBinding.emailEditText.doAfterTextChanged { presenter.emitEmail(it.toString()) }
        viewBinding.inputNumberEditText.doAfterTextChanged { presenter.emitPhone(it.toString()) }
        viewBinding.confirmEmailTextView.setOnClickListener {
            presenter.openEmailConfirmation(viewBinding.emailEditText.text.toString())
        }
        viewBinding.confirmPhoneTextView.setOnClickListener {
            presenter.openPhoneConfirmation(viewBinding.inputNumberEditText.text.toString())
        }
        // Tapping save calls presenter.resetPhone(). setSaveButtonEnabled toggles this button, and
        // the keyboard callbacks hide and show it.
        viewBinding.saveChangesButton.setOnClickListener { presenter.resetPhone() }
        // The dialog is shown in childFragmentManager under its class's simple name. Only its
        // callback leads on, to presenter.openAuthScreen().
        viewBinding.deleteProfile.setOnClickListener {
            DeactivateConfirmationDialogFragment.newInstance()
                .setCallback { presenter.openAuthScreen() }
                .show(childFragmentManager, DeactivateConfirmationDialogFragment::class.simpleName)
        }
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        viewBinding.saveChangesButton.isEnabled = isEnabled
    }

    override fun showProgress() {
        viewBinding.progressMyInfo.root.show()
    }

    override fun hideProgress() {
        viewBinding.progressMyInfo.root.hideGone()
    }

    override fun renderState(state: State) {
        // also hands back the old value before the field is overwritten. So previous is the State
        // drawn last time, and null on the first render after the view is created.
        val previous = renderedState.also { renderedState = state }
        // Example: previous name "Ann", new name "Ann", field showing "Anna" mid-typing gives no
        // write. New name "Bob" with the field on "Ann" gives setText("Bob"). On a first render,
        // previous is null, so any value that differs from the field's text is written.
        viewBinding.nameEditText.setTextIfChanged(state.name, previous?.name)
        viewBinding.surnameEditText.setTextIfChanged(state.lastName, previous?.lastName)
        viewBinding.emailEditText.setTextIfChanged(state.email, previous?.email)
        viewBinding.inputNumberEditText.setTextIfChanged(state.phone, previous?.phone)
        // A field's check mark and its confirm link never show together, because the mark needs
        // isConfirmed and the link needs it false.
        viewBinding.checkMarkEmail.visibility = if (state.emailState.isConfirmed) View.VISIBLE else View.GONE
        viewBinding.checkMarkPhone.visibility = if (state.phoneState.isConfirmed) View.VISIBLE else View.GONE
        viewBinding.confirmEmailTextView.visibility = confirmVisibility(state.emailState)
        viewBinding.confirmPhoneTextView.visibility = confirmVisibility(state.phoneState)
        when (val image = state.image) {
            is State.Image.Remote -> Glide.with(this).load(image.url).into(viewBinding.userPhotoImageView)
            is State.Image.Local -> Glide.with(this).load(image.file).into(viewBinding.userPhotoImageView)
        }
    }

    /**
     * Confirmed=false with valid=true shows the link. Confirmed=true or valid=false hides it.
     */
    private fun confirmVisibility(fieldState: State.FieldState) =
        if (!fieldState.isConfirmed && fieldState.isValid) View.VISIBLE else View.GONE

    // A state made by another field's edit still holds this field's value from before a keystroke that
    // has not settled yet; writing it would turn the typed text back.
    private fun EditText.setTextIfChanged(value: String, previous: String?) {
        // The second test skips setText when the field already shows the value. This avoids a
        // needless write and the watcher call it would set off.
        if (value != previous && text.toString() != value) setText(value)
    }

    override fun requestFocusForPhoneField() {
        viewBinding.inputNumberEditText.requestFocus()
    }

    override fun requestFocusForEmailField() {
        viewBinding.emailEditText.requestFocus()
    }

    /**
     * Updates the two views directly, without a State. A later renderState whose phoneState is not
     * confirmed hides the mark again.
     */
    override fun onPhoneConfirmationSuccess() {
        viewBinding.checkMarkPhone.show()
        viewBinding.confirmPhoneTextView.hideGone()
    }

    override fun onEmailConfirmationSuccess() {
        viewBinding.checkMarkEmail.show()
        viewBinding.confirmEmailTextView.hideGone()
    }

    override fun showSuccess() {
        viewBinding.successLayout.show()
    }

    override fun onKeyboardOpen() {
        viewBinding.saveChangesButton.hideGone()
    }

    override fun onKeyboardClose() {
        viewBinding.saveChangesButton.show()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // With renderedState null, the next view's first renderState writes every field that
        // differs from its text.
        renderedState = null
    }
}
