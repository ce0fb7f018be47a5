/*
 * Presenter for the personal-info screen. Text edits go to the interactor through one lazily built
 * emitter per field, and the interactor's state, busy flag and effects are mirrored back into the
 * view. It also relays keyboard events and handles the results that the email and phone
 * confirmation screens send back through the router. Those result listeners are registered in
 * onStart and disposed in onDestroy. Both result handlers share pendingAction: a CONFIRMED result
 * runs it and then clears it.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo

import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.io.File

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.MyInfoEmailState
import ru.telbevia.app.domain.global.enums.MyInfoPhoneState
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.Emitter
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.createDefaultInputFlow
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.navigation_api.Screens

import timber.log.Timber

@InjectViewState
class MyInfoPresenter(
    private val router: Router,
    private val profileGlobal: ProfileGlobal,
    private val analytics: Analytics,
    private val personalDataInteractor: PersonalDataInteractor,
    private val keyboardService: KeyboardService,
    private val screens: Screens,
) : BasePresenter<MyInfoView>() {

    /**
     * Run and cleared in the CONFIRMED branch of either confirmation handler. The phone CANCELED
     * branch only checks whether it is set and leaves it in place.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Handles returned by setResultListener, kept so that onDestroy can dispose them.
     */
    private var emailResultHandler: ResultListenerHandler? = null
    private var phoneResultHandler: ResultListenerHandler? = null

    /**
     * Created on the first emit in presenterScope. Each emitter feeds its value into the matching
     * interactor setter.
     */
    private val nameFlow: Emitter<String> by lazy {
        presenterScope.createDefaultInputFlow(personalDataInteractor::setName)
    }
    private val lastNameFlow: Emitter<String> by lazy {
        presenterScope.createDefaultInputFlow(personalDataInteractor::setLastName)
    }
    private val emailFlow: Emitter<String> by lazy {
        presenterScope.createDefaultInputFlow(personalDataInteractor::setEmail)
    }
    private val phoneFlow: Emitter<String> by lazy {
        presenterScope.createDefaultInputFlow(personalDataInteractor::setPhone)
    }

    /**
     * Each collector runs for as long as presenterScope lives. With collectLatest, a new emission
     * cancels the handling of the previous one if that handling is still running.
     */
    init {
        presenterScope.launch {
            personalDataInteractor.observeState().collectLatest {
                // The save button is updated before the full render, both from the same state
                // object.
                viewState.setSaveButtonEnabled(it.canSave)
                viewState.renderState(it)
                Timber.tag("personalDataInteractor").d(it.toString())
            }
        }
        presenterScope.launch {
            personalDataInteractor.observeProcessState().collectLatest {
                Timber.tag("personalDataInteractor").d(it.toString())
                // The progress indicator follows only the isBusy flag. Any other change in process
                // state only gets logged.
                when (it.isBusy) {
                    true -> { viewState.showProgress() }
                    else -> { viewState.hideProgress() }
                }
            }
        }
        presenterScope.launch {
            personalDataInteractor.observeEffects().collectLatest {
                Timber.tag("personalDataInteractor").d(it.toString())
                // There is only an else branch, so every effect the interactor emits shows
                // success.
                when (it) {
                    else -> {
                        viewState.showSuccess()
                    }
                }
            }
        }
        // Keyboard events arrive through Rx rather than coroutines. The subscription is added to
        // compositeDisposable.
        compositeDisposable += keyboardService.observeEvents().subscribeBy(onNext = ::handleKeyboard)
    }

    private fun handleKeyboard(event: KeyboardService.Event) {
        when (event) {
            KeyboardService.Event.KeyboardOpen -> viewState.onKeyboardOpen()
            KeyboardService.Event.KeyboardClose -> viewState.onKeyboardClose()
        }
    }

    /**
     * Runs on every onStart, and each call stores fresh handles in the two fields. The keys must
     * match the ones the confirmation screens send: the email key is a string literal and the
     * phone key is the companion constant.
     */
    private fun subscribeToResults() {
        emailResultHandler = router.setResultListener("ConfirmEmailMyInfoContract.Result", ::handleEmailResult)
        phoneResultHandler = router.setResultListener(ARG_PHONE_FIELD_UPDATE_KEY, ::handlePhoneResult)
    }

    override fun onDestroy() {
        emailResultHandler?.dispose()
        emailResultHandler = null
        phoneResultHandler?.dispose()
        phoneResultHandler = null
        super.onDestroy()
    }

    /**
     * The router passes results as Any, so anything that is not a MyInfoEmailState is ignored.
     * CANCELED and ERROR both return focus to the email field and leave pendingAction untouched.
     */
    private fun handleEmailResult(result: Any) {
        if (result is MyInfoEmailState) {
            when (result) {
                MyInfoEmailState.CONFIRMED -> {
                    pendingAction?.invoke()
                    pendingAction = null
                    viewState.onEmailConfirmationSuccess()
                }

                MyInfoEmailState.CANCELED -> {
                    viewState.requestFocusForEmailField()
                    return
                }

                MyInfoEmailState.ERROR -> {
                    viewState.requestFocusForEmailField()
                    return
                }

                else -> {}
            }
        }
    }

    /**
     * On CANCELED, a set pendingAction makes the view act as if confirmation succeeded, but the
     * action is neither run nor cleared. With no pending action, CANCELED does nothing.
     */
    private fun handlePhoneResult(result: Any) {
        if (result is MyInfoPhoneState) {
            when (result) {
                MyInfoPhoneState.CONFIRMED -> {
                    pendingAction?.invoke()
                    pendingAction = null
                    viewState.onPhoneConfirmationSuccess()
                }

                MyInfoPhoneState.CANCELED -> {
                    if (pendingAction != null) {
                        viewState.onPhoneConfirmationSuccess()
                        return
                    }
                }

                MyInfoPhoneState.ERROR -> {
                    // Returns focus to the phone field so the user can correct it.
                    viewState.requestFocusForPhoneField()
                    return
                }

                else -> {}
            }
        }
    }

    private fun navigateToPhoneConfirmation(maskedPhone: String) {
        router.navigateTo(screens.toPhoneScreen(maskedPhone))
    }

    override fun onStart() {
        super.onStart()
        // Listeners are registered after the base start logic.
        subscribeToResults()
    }

    override fun onBackPressed() {
        // Cancels interactor work before leaving, so no edit still in progress outlives the
        // screen.
        personalDataInteractor.cancel()
        router.exit()
    }

    fun uploadFile(file: File?) {
        // A null file is passed through to the interactor as is.
        personalDataInteractor.setImage(file)
    }

    fun openEmailConfirmation(email: String) {
        router.navigateTo(screens.toEmailScreen(email))
    }

    fun openPhoneConfirmation(maskedPhone: String) {
        navigateToPhoneConfirmation(maskedPhone)
    }

    fun emitEmail(value: String) { emailFlow.emit(value) }

    fun emitLastName(value: String) { lastNameFlow.emit(value) }

    /**
     * Records a ProfileInfo page view with analytics.
     */
    fun trackProfileInfo() = analytics.trackPageIncrement(PageType.ProfileInfo, true)

    fun emitName(value: String) { nameFlow.emit(value) }

    fun emitPhone(value: String) { phoneFlow.emit(value) }

    /**
     * Resets the phone flow by delegating to the interactor's retry.
     */
    fun resetPhone() { personalDataInteractor.retry() }

    fun openAuthScreen(){
        router.navigateTo(AuthScreens.deactivateCodeScreen())
    }

    private companion object {
        /**
         * Router result key used for the phone confirmation result.
         */
        const val ARG_PHONE_FIELD_UPDATE_KEY = "ARG_PHONE_FIELD_UPDATE_KEY"
    }
}
