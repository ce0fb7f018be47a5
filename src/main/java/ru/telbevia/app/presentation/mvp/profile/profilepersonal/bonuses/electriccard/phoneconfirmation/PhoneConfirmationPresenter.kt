/*
 * Runs a phone-number confirmation step. The phone stored by setPhone is checked through the bonus
 * card interactor on the IO dispatcher, and progress is shown on the main dispatcher around that
 * call. A response code "143" counts as success: it navigates to the bonus card PIN screen and
 * tracks an analytics event. Any other code shows the server message or a fallback. Thrown
 * failures go to an exception handler that hides progress and decodes an HTTP error body, flagging
 * the phone field only for code 80.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import moxy.InjectViewState
import retrofit2.HttpException
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.network.error.ApiError
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.extension.errorMessage
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

@InjectViewState
class PhoneConfirmationPresenter(private val router: Router,
                                 private val interactor: BonusCardInteractor,
                                 private val resourceManager: ResourceManager,
                                 private val analytics: Analytics,
                                 private val dispatchers: DispatcherProvider, private val screens: Screens): BasePresenter<PhoneConfirmationView>() {


    companion object {}

    private var phone: String? = null

    fun checkPhone() {
        // Until setPhone has stored a non-null value, checkPhone returns at once, with no progress
        // shown and no request made.
        val phone = phone ?: return
        // The handler runs on whatever thread failed, so view updates are relaunched on Main; it
        // hides progress itself because a failure in checkPhone skips the hideProgress call below.
        presenterScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                viewState.hideProgress()
                when (throwable) {
                    is HttpException -> {
                        // A missing or blank error body skips JSON decoding and falls through to
                        // the generic HTTP error message.
                        val errorMessage = throwable.response()?.errorBody()?.string()
                        if (!errorMessage.isNullOrBlank()) {
                            try {
                                val e = Json.decodeFromString<ApiError>(errorMessage)
                                when (e.getCode()) {
                                    // Error code 80 marks a problem with the entered phone number
                                    80 -> {
                                        viewState.showError(resourceManager.getString(R.string.phone_confirmation_screen_error_title))
                                        viewState.showPhoneError()
                                    }
                                    else -> {
                                        viewState.showError(e.getMessage()
                                            ?: resourceManager.getString(R.string.unexpected_error))
                                        viewState.hidePhoneError()
                                    }
                                }
                            } catch (e: Exception) {
                                // Reached when the body is not valid ApiError JSON, so the message
                                // comes from the decoding exception rather than from the server.
                                viewState.showError(e.errorMessage(resourceManager))
                                viewState.hidePhoneError()
                            }
                        } else {
                            viewState.hidePhoneError()
                            viewState.showError(throwable.errorMessage(resourceManager))
                        }
                    }
                    else -> {
                        viewState.hidePhoneError()
                        // A throwable that is not an Exception (for example an Error) yields null
                        // here and gets the unexpected-error text.
                        viewState.showError((throwable as? Exception)?.errorMessage(resourceManager)
                            ?: resourceManager.getString(R.string.unexpected_error))
                    }
                }
            }
        }) {
            launch(dispatchers.main) { viewState.showProgress() }
            val result = interactor.checkPhone(phone)
            launch(dispatchers.main) { viewState.hideProgress() }
            // The code is compared as a string, so any other value, including null, takes the
            // error branch.
            when (result.code) {
                "143" -> {
                    launch(dispatchers.main) { openPhoneScreen(phone) }
                    // Tracking runs on the IO coroutine right after navigation is queued on main,
                    // so it can fire before the screen actually changes.
                    analytics.trackPhoneChecked(PageType.PhoneConfirmation)

                }
                else -> {
                    launch(dispatchers.main) {
                        viewState.showError(result.message
                            ?: resourceManager.getString(R.string.something_wrong_try_later))
                    }
                }
            }
        }
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    private fun openPhoneScreen(phone: String) = with(router) {
        navigateTo(screens.toBonusCardPinFrag(phone, true, orderUID = ""))
    }

    fun trackScreenShown() {
        analytics.trackPageView(PageType.PhoneConfirmation, true)
    }

    override fun onBackPressed() {
        // Leaves this screen through the router without any confirmation.
        router.exit()
    }

}
