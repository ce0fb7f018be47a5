/*
 * Validates a bonus card registration form, submits it, and moves to the cards screen once the
 * interactor reports success. registerCard checks the fields in a fixed order and stops at the
 * first failure, showing one error. When all checks pass, it runs the registration off the main
 * thread, then loadProfile collects the interactor's event flow. A null event means success and
 * replaces the current screen; a non-null event is shown as an error.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.Gender
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@InjectViewState
class CardRegistrationPresenter
constructor(
    private val errorHandler: UiErrorHandler,
    private val prefs: PreferenceStorage,
    private val router: Router,
    private val resManager: ResourceManager,
    private val interactor: BonusCardInteractor,
    private val profileGlobal: ProfileGlobal,
    private val analytics: Analytics,
    private val dispatchers: DispatcherProvider,
    private val screens: Screens,
) : BasePresenter<CardRegistrationView>() {

    private companion object

    private fun loadProfile() {
        presenterScope.launch {
            // Collection lasts as long as presenterScope, so every null event that arrives calls
            // openNextScreen again.
            interactor.getEventsFlow()
                .collect { message ->
                    if (message != null)
                        // Non-null events go through the shared error handler, which reports back
                        // through the view's showError.
                        errorHandler.handleError(message as Throwable, { viewState.showError(it) })
                    else {
                        openNextScreen()
                    }
                }
        }
    }

    // replaceScreen swaps out the registration screen, so Back does not return to the form; a null
    // bonusHistoryRedesign preference is passed through orEmpty.
    private fun openNextScreen() =
        router.replaceScreen(screens.toMyCardsScreenNew(prefs.bonusHistoryRedesign.orEmpty(), true))

    fun checkCode(url: String) {
        // This code opens the consent sheet instead of a browser link
        if (url == "1980334") {
            viewState.showConsentBottomSheetFragment()
        } else {
            viewState.openLinkInBrowser(url)
        }
    }

    fun registerCard(
        name: String,
        isNameValid: Boolean,
        surname: String,
        isSurnameValid: Boolean,
        birthDate: String,
        email: String,
        gender: Gender?,
        phone: String,
        isPrivacyPolicyAccepted: Boolean,
    ) {
        // The order of these checks decides which single error appears: for example, an empty
        // birth date together with a bad email reports only the birth date. Email emptiness is
        // checked before gender, but its format only after gender.
        if (name.isEmpty() || !isNameValid) {
            viewState.showNameEmptyError()
            return
        }

        if (surname.isEmpty() || !isSurnameValid) {
            viewState.showSurnameEmptyError()
            return
        }

        if (birthDate.isEmpty()) {
            viewState.showError(resManager.getString(R.string.error_input_birthdate))
            viewState.showBirthDateError()
            return
        }
        if (email.isEmpty()) {
            viewState.showEmailValidError(resManager.getString(R.string.error_input_email))
            return
        }
        if (gender == null) {
            viewState.showError(resManager.getString(R.string.select_sex))
            viewState.showGenderChooseError()
            return
        }
        // Spaces around the email are trimmed for matching only; the untrimmed email is what the
        // interactor receives.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            viewState.showError(resManager.getString(R.string.error_input_email_format))
            return
        }
        if (!isPrivacyPolicyAccepted) {
            viewState.showError(resManager.getString(R.string.error_input_policy_privacy))
            viewState.showPrivacyPolicyError()
            return
        }

        // Failures from registerCard land here; the handler hops to Main to hide progress and show
        // the error.
        val handler = CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                viewState.hideProgress()
                errorHandler.handleError(throwable, { viewState.showError(it) })
            }
        }

        // The work runs on Default, while progress is shown through a child launch on the main
        // dispatcher, which may start after registerCard does.
        presenterScope.launch(handler + Dispatchers.Default) {
            launch(dispatchers.main) {
                viewState.showProgress()
            }
            interactor.registerCard(phone, name, surname, birthDate, email, gender)

            // loadProfile launches its own coroutine in presenterScope, so this handler does not
            // cover it, and the success path never calls hideProgress.
            loadProfile()
        }
    }

    fun openRegistrationCard(){
        analytics.trackPageView(PageType.RegistrationCard, pageIncrement = true)
    }

    override fun onBackPressed() {
        router.exit()
    }

    // Runs once when the first view attaches.
    override fun onFirstViewAttach() {
        analytics.logCardRegistrationOpened()
        viewState.setupUserInfo(profileGlobal)
    }
}
