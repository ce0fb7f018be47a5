/*
 * Defines the sign-in flow's contract: a sealed State for the current step (phone entry, code
 * entry, consent, done), a Moxy view that renders it, and one presenter interface per step. Each
 * presenter takes only its own sealed action class through dispatch, while all steps share the
 * single View for state, busy flag, dialogs and errors.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.screens.auth.AuthInteractorContract.VerifyCodeError
import ru.telbevia.app.domain.screens.auth.AuthInteractorContract.VerifyPhoneError

interface AuthViewContainerContract {

    /**
     * The three data steps each carry the phone and the VK/Yandex flags, while Done carries
     * nothing. EnterPhone has no defaults, so every field must be passed, whereas EnterCode needs
     * only errorMessage.
     */
    sealed class State {
        data class EnterPhone(
                val phone: String,
                val error: VerifyPhoneError?,
                val errorMessage: String?,
                val isVkAuthEnabled: Boolean,
                val isYandexAuthEnabled: Boolean
        ) : State()

        /**
         * timer and timerStart are Longs that default to 0L; nothing here fixes their unit.
         */
        data class EnterCode(
                val phone: String = "",
                val timerStart: Long = 0L,
                val timer: Long = 0L,
                val error: VerifyCodeError? = null,
                val errorMessage: String?,
                val canGoNext: Boolean = false,
                val isVkAuthEnabled: Boolean = true,
                val isYandexAuthEnabled: Boolean = true,
                val isReRequest: Boolean = false
        ) : State()

        data class Consent(
                val phone: String = "",
                val canGoNext: Boolean = false,
                val isVkAuthEnabled: Boolean = true,
                val isYandexAuthEnabled: Boolean = true,
                val isPrivacyPolicyChecked: Boolean = false
        ) : State()

        object Done : State()
    }

    interface View : MvpView {
        /**
         * AddToEndSingleStrategy keeps only the latest call of this command in Moxy's view state
         * and replays it to a reattached view, so a recreated screen shows the last rendered
         * state.
         */
        @StateStrategyType(AddToEndSingleStrategy::class)
        fun renderState(state: State)

        @StateStrategyType(AddToEndSingleStrategy::class)
        fun renderBusy(isBusy: Boolean)

        @StateStrategyType(AddToEndSingleStrategy::class)
        fun showUserConsentDialog()

        /**
         * OneExecutionStateStrategy runs the command once and does not replay it, so an error is
         * not shown again after recreation.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showError(message: String)

        /**
         * The callback is handed to the view with this one-time command.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun setBasketQuantity(onComplete: () -> Unit)
    }

    interface EnterPhonePresenter {
        fun dispatch(action: EnterPhoneAction)
    }

    interface EnterCodePresenter {
        fun dispatch(action: EnterCodeAction)
    }

    interface ConsentPresenter {
        fun dispatch(action: ConsentAction)
    }

    sealed class EnterPhoneAction {
        data class TryToSignIn(val phone: String) : EnterPhoneAction()
        data class ShowUrl(val url: String) : EnterPhoneAction()
        object ShowUserConsent : EnterPhoneAction()
    }

    sealed class EnterCodeAction {
        data class TrackStartFilling(val smsSendTime: Long) : EnterCodeAction()
        data class VerifyCode(val code: String) : EnterCodeAction()
        object TrackCodeInput : EnterCodeAction()
        object RequestNewCode : EnterCodeAction()
        data class ShowUrl(val url: String) : EnterCodeAction()
        object ShowUserConsent : EnterCodeAction()
        object ChangePhone : EnterCodeAction()
    }

    sealed class ConsentAction {
        data class GrantConsent(val consent: Boolean) : ConsentAction()
        data class ShowUrl(val url: String) : ConsentAction()
        /**
         * Carries the phone with the checkbox value, matching Consent.phone and
         * isPrivacyPolicyChecked.
         */
        data class AgreedPrivacyPolicy(val phone: String, val isAgreed: Boolean) : ConsentAction()
        object ChangePhone : ConsentAction()
        object ShowUserConsent : ConsentAction()
    }
}
