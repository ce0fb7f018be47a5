/*
 * Runs a bonus-card registration screen. It checks the entered surname, name and email, registers
 * the card through the interactor off the main thread, and sends the card number back under the
 * "ARG_BONUS_USER_INFO" key before leaving. Back navigation sends a Close result under the same
 * key, so both exits shown deliver a result before exit. Analytics events mark screen display,
 * login status, first edits of each field, registration attempts and errors. The list of tracked
 * fields is the only mutable state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.core_ui.isValidEmailRegex
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusUserInfoResult
import ru.telbevia.domain.models.domain.BonusPersonalDataFieldType
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.Gender
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class BonusUserInformationPresenter(
    private val errorHandler: UiErrorHandler,
    private val router: Router,
    private val interactor: BonusCardInteractor,
    private val profileGlobal: ProfileGlobal,
    private val analytics: Analytics,
    private val prefs:PreferenceStorage,
    private val dispatchers: DispatcherProvider
) : BasePresenter<BonusUserInformationView>() {

    /**
     * Grows for the presenter's lifetime and is never cleared, so each field type is reported at
     * most once per presenter instance.
     */
    private val sentFields = mutableListOf<BonusPersonalDataFieldType>()

    // True if the string has at least one character of the alphabet, ignoring case
    private fun String.hasAnyCharFrom(alphabet: String): Boolean =
        any { alphabet.contains(it, ignoreCase = true) }

    fun trackFieldOnce(type: BonusPersonalDataFieldType) {
        if (!sentFields.contains(type)) {
            analytics.trackBonusPersonalDataField(type)
            sentFields.add(type)
        }
    }

    fun registerCard(
        alphabet: String,
        phone: String,
        surname: String,
        name: String,
        email: String,
        birthDate: String,
        gender: Gender?
    ) {
        // Checks run in a fixed order and return on the first failure, so one message is shown at
        // a time. The combined message wins when all three inputs are missing. A surname such as
        // "123" counts as missing when it has no character from alphabet.
        if (!surname.hasAnyCharFrom(alphabet) && !name.hasAnyCharFrom(
                alphabet
            ) && email.isEmpty()
        ) {
            viewState.showError(R.string.error_input_require)
            return
        }
        if (!surname.hasAnyCharFrom(alphabet)) {
            viewState.showError(R.string.error_input_surname_empty)
            return
        }
        if (!name.hasAnyCharFrom(alphabet)) {
            viewState.showError(R.string.error_input_name_empty)
            return
        }
        if (email.isEmpty()) {
            viewState.showError(R.string.error_input_email_empty)
            return
        }
        // Reached only with a non-empty email, which must match isValidEmailRegex.
        if (email.isNotEmpty() && !email.isValidEmailRegex()) {
            viewState.showError(R.string.error_input_email_format)
            return
        }

        // Sends only the text before the first dot, for example "12.05.1990" becomes "12". Without
        // a dot the whole string is sent.
        analytics.trackBonusCardRegistration(gender, birthDate.substringBefore("."))
        val scope = presenterScope
        // Any failure in registerCard ends here. The handler relaunches on Main to hide the
        // progress and pass the message through errorHandler. On success the progress is never
        // hidden because the screen exits.
        scope.launch(
            // Failures are reported to the view on the main thread
            CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    viewState.hideProgress()
                    errorHandler.handleError(exception, { errorMessage ->
                        trackError(errorMessage)
                        viewState.showErrorMessage(errorMessage)
                    })
                }
            } + Dispatchers.IO
        ) {
            // Started as a child coroutine and not awaited, so registerCard may begin before the
            // progress appears.
            launch(dispatchers.main) {
                viewState.showProgress()
            }

            val responce = interactor.registerCard(
                phone, name, surname, birthDate, email, gender
            )

            // The result is sent before exit, so the caller listening on the key receives the card
            // number.
            withContext(dispatchers.main) {
                router.sendResult(
                    "ARG_BONUS_USER_INFO",
                    BonusUserInfoResult.Done(responce.cardNumber)
                )
                router.exit()
            }
        }
    }

    fun trackError(errorMessage: String) {
        analytics.trackBonusRegistrationError(errorMessage)
    }

    fun openAddBonusCardPage() {
        analytics.trackPageView(PageType.AddBonusCard, true)
    }

    override fun onBackPressed() {
        router.sendResult("ARG_BONUS_USER_INFO", BonusUserInfoResult.Close)
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.trackBonusUserInfoScreenShown()
        // Falls back to the NOT_LOGIN value when no login status is stored.
        analytics.trackUserLoggedStatus(prefs.userLoggedStatus ?: UserLoggedEnum.NOT_LOGIN.value)
        viewState.setupUserInfo(profileGlobal)
    }

}
