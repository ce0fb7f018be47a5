/*
 * Drives a phone-number sign-in as a state machine held in a StateFlow: Anonymous for phone entry,
 * NeedConsent for numbers with no account, NeedCode while a one-time code is pending, and
 * UserVerified once a profile arrives. Public actions read the current state, log a warning and do
 * nothing when it does not fit, and otherwise launch work on a private IO scope whose results
 * reach observers through publishState. Code request times are stored per phone in preferences, so
 * the 180-second resend window survives restarts. finishAuth persists the verified profile and
 * token and notifies other app components.
 */
package ru.telbevia.app.domain.screens.auth

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.rxSingle

import ru.telbevia.app.data.screens.auth.CheckPhoneExistsRepositoryImpl
import ru.telbevia.app.data.screens.auth.RequestCodeRepositoryImpl
import ru.telbevia.app.data.screens.auth.VerifyCodeRepositoryImpl
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.useCase.favorites.PushLocalFavoritesUseCase
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.ChangeTextActionBonus
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.services.push.PushWrapper

import timber.log.Timber

/**
 * Interactor is a mediator between the presentation layer and the domain
 * It holds current state and get data from repositories for manipulating them
 */
class AuthInteractor(
    private val checkPhoneExistsRepository: CheckPhoneExistsRepositoryImpl,
    private val requestCodeRepository: RequestCodeRepositoryImpl,
    private val verifyCodeRepository: VerifyCodeRepositoryImpl,
    private val profileGlobal: ProfileGlobal,
    private val prefs: PreferenceStorage,
    private var bonusCardPolicyChecks: BonusCardPolicyChecks,
    private val syncFavoritesTracking: SyncFavoritesTracking,
    private val updateProfileTracking: UpdateProfileTracking,
    private val errorHandler: ErrorHandler,
    private val pushLocalFavorites: PushLocalFavoritesUseCase,
) {
    companion object {
        /**
         * Matches only the whole string "+79" followed by exactly nine digits, for example
         * "+79123456789"; spaces, brackets or a leading 8 fail.
         */
        private val PHONE_PATTERN =
            Pattern.compile("\\+79([0-9]{9})")
    }

    /**
     * SupervisorJob keeps one failed child, such as a failed code request, from cancelling the
     * scope and every later action.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts at the phone step with no phone and no error.
     */
    private val mutableState = MutableStateFlow<State>(State.Anonymous())
    val state = mutableState.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    /**
     * Set when the consent step is first shown and cleared by resetToPhone and clear; state
     * changes alone do not reset it.
     */
    private var consentPending = false

    private fun isAgreed(phone: String): Boolean =
        prefs.isPrivacyPolicyAgreed(phone)

    private fun isCodeExpired(phone: String): Boolean {
        val requestTime = getRequestTime(phone)
        // The comparison is strict: at exactly 180000 ms since the stored request the code is not
        // yet expired, and restoreTimer then reports 0 seconds left.
        return System.currentTimeMillis() - requestTime > TimeUnit.SECONDS.toMillis(180)
    }

    private fun isValidPhone(phone: String): Boolean =
        PHONE_PATTERN.matcher(phone).matches()

    private fun launchFlow(flow: Flow<State>) {
        scope.launch {
            mutableLoading.emit(true)
            // Each state is forwarded through publishState, which starts its own coroutine, so
            // loading turns false once collection ends, not once observers see the state.
            flow.collect { state -> publishState(state) }
            mutableLoading.emit(false)
        }
    }

    private fun createNeedConsent(phone: String): State.NeedConsent {
        // Side effect: calling this marks consent as pending even before the state is published.
        consentPending = true
        return State.NeedConsent(phone, isAgreed(phone))
    }

    private fun publishState(state: State) {
        scope.launch {
            Timber.d("New state - $state")
            mutableState.emit(state)
        }
    }

    /**
     * Within 180 seconds of the last request for this phone, no API call is made and the running
     * timer is restored instead.
     */
    private fun requestCode(phone: String, isReRequest: Boolean): Flow<State> =
        if (isCodeExpired(phone))
            requestCodeFromApi(phone, isReRequest)
        else
            restoreTimer(phone, isReRequest)

    private fun requestCodeFromApi(phone: String, isReRequest: Boolean): Flow<State> =
        flow<State> {
            // If this throws, nothing is emitted, so onEach below never saves a request time and
            // catch turns the failure into an Anonymous error state.
            requestCodeRepository.requestCode(phone)
            emit(
                State.NeedCode(
                    phone = phone,
                    timeStart = System.currentTimeMillis(),
                    timeLeft = 180,
                    isReRequest = isReRequest,
                )
            )
        }
            .flowOn(Dispatchers.IO)
            .onEach { saveRequestTime(phone) }
            .catch { throwable -> emit(anonymousError(phone, throwable)) }

    private fun restoreTimer(phone: String, isReRequest: Boolean): Flow<State> {
        val requestTime = getRequestTime(phone)
        val diff: Long = System.currentTimeMillis() - requestTime
        // toSeconds truncates: a request made 50,500 ms ago gives 50 elapsed seconds and 130
        // seconds left.
        val secondsLeft: Long = 180L - TimeUnit.MILLISECONDS.toSeconds(diff)
        return flow {
            emit(
                State.NeedCode(
                    phone = phone,
                    timeStart = requestTime,
                    timeLeft = secondsLeft,
                    isReRequest = isReRequest
                )
            )
        }
    }

    private fun saveRequestTime(phone: String) {
        // The key includes the phone, so each number has its own timer.
        prefs.putLongValue("phone_auth_$phone", System.currentTimeMillis())
    }

    private fun verifyCodeFlow(phone: String, code: String): Flow<AuthInteractorContract.VerifyCodeResult> {
        return flow {
            emit(verifyCodeRepository.verifyCode(phone, code))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun finishAuth(profile: Profile, loggedStatus: UserLoggedEnum = UserLoggedEnum.PHONE) {
        // The order matters to readers of these values: the profile and token are stored before
        // the tracking events below tell listeners to reload.
        profileGlobal.map(profile)
        prefs.token = profile.token
        prefs.isLogged = true
        prefs.userPhone = profile.phone

        // Swaps in a fresh instance, discarding any bonus-card checks made for the previous
        // session.
        bonusCardPolicyChecks = BonusCardPolicyChecks()
        prefs.userLoggedStatus = loggedStatus.value

        syncFavoritesTracking.emit(true)
        updateProfileTracking.publish(
            UpdatedProfileModel(
                isUpdatedProfile = true,
                isUpdatedAuthUser = true,
                isUpdatedProfileGlobal = true
            )
        )
        BonusCardConfirmationState.setConfirmed(false)
        ChangeTextActionBonus.setTextChangeEnabled(false)

        PushWrapper.actualizeToken(PushWrapper.TriggeredBy.USER_AUTH)

        val handler = CoroutineExceptionHandler { _, exception ->
            scope.launch(Dispatchers.Main) { Timber.e(exception, "PUSH_LOCAL_FAVORITES_ERROR") }
        }
        // Runs in the background after finishAuth returns; a failure is only logged and does not
        // affect the published state.
        scope.launch(handler + Dispatchers.IO) {
            pushLocalFavorites.pushLocalFavorites()
        }
    }

    private fun anonymousError(phone: String, throwable: Throwable): State.Anonymous {
        val errorWrapper = errorHandler.mapError(throwable)
        val errorMessage = errorWrapper.getErrorMessage()

        // Any non-empty server message is shown as the reach-limit error with that text; all other
        // failures become the general error.
        return if (!errorMessage.isNullOrEmpty())
            State.Anonymous(
                phone = phone,
                error = AuthInteractorContract.VerifyPhoneError.ERROR_REACH_LIMIT,
                errorMessage = errorMessage,
            )
        else
            State.Anonymous(
                phone = phone,
                error = AuthInteractorContract.VerifyPhoneError.ERROR_GENERAL
            )
    }

    private fun ErrorWrapper.getErrorMessage(): String? {
        return when (this) {
            is ErrorWrapper.BusinessError -> this.message
            is ErrorWrapper.EmptyResponseError -> this.message
            is ErrorWrapper.MessagedError -> this.message
            else -> null
        }
    }

    /**
     * Picks the code-step error: a non-empty message gives ERROR_WITH_MESSAGE, a missing
     * connection gives NO_CONNECTION, anything else WRONG. The timer fields keep their defaults.
     */
    private fun needCodeError(phone: String, throwable: Throwable): State.NeedCode {
        val errorWrapper = errorHandler.mapError(throwable)
        val errorMessage = errorWrapper.getErrorMessage()

        return if (!errorMessage.isNullOrEmpty())
            State.NeedCode(
                phone = phone,
                error = AuthInteractorContract.VerifyCodeError.ERROR_WITH_MESSAGE,
                errorMessage = errorMessage,
            )
        else {
            val error = if (errorWrapper is ErrorWrapper.NoConnection)
                AuthInteractorContract.VerifyCodeError.NO_CONNECTION
            else
                AuthInteractorContract.VerifyCodeError.WRONG
            State.NeedCode(phone, error = error)
        }
    }

    private fun getRequestTime(phone: String): Long =
        prefs.getLongValue("phone_auth_$phone")

    // public functions

    fun isNeedConsent() = state.value is State.NeedConsent

    fun isConsentPending() = consentPending

    fun resendCode() {
        when (val state = state.value) {
            is State.NeedCode -> {
                // Passes isReRequest = true, but within the 180-second window this only restores
                // the current timer.
                launchFlow(requestCode(state.phone, true))
            }
            else -> {
                Timber.w("Wrong action for the current state $state")
            }
        }
    }

    fun saveConsent(phone: String, isAgreed: Boolean) =
        prefs.setPrivacyPolicyAgreed(phone, isAgreed)

    fun signIn(phone: String) {
        when (val state = state.value) {
            is State.Anonymous -> {
                if (isValidPhone(phone)) {
                    val handler = CoroutineExceptionHandler { _, exception ->
                        scope.launch(Dispatchers.Main) { publishState(anonymousError(phone, exception)) }
                    }
                    // Any exception from the existence check reaches the handler and returns the
                    // user to the phone step with a mapped error.
                    scope.launch(handler + Dispatchers.IO) {
                        val isUserExists = checkPhoneExistsRepository.isUserExists(phone)
                        if (isUserExists)
                            // Existing users go straight to the code step; unknown numbers must
                            // pass the consent step first.
                            launchFlow(requestCode(phone, false))
                        else
                            publishState(createNeedConsent(phone))
                    }
                } else {
                    publishState(
                        state.copy(
                            phone = phone,
                            error = AuthInteractorContract.VerifyPhoneError.WRONG_FORMAT
                        )
                    )
                    // Makes sure the loading flag is cleared, because no request was started for a
                    // malformed phone.
                    scope.launch { mutableLoading.emit(false) }
                }
            }
            else -> {
                Timber.w("Wrong action for the current state $state")
            }
        }
    }

    fun clearCodeError() {
        when (val state = state.value) {
            is State.NeedCode -> {
                // Publishes only when an error is present, so repeated calls do not emit duplicate
                // states.
                if (state.error != null) publishState(state.copy(error = null))
            }
            else -> Unit
        }
    }

    fun verifyCode(code: String) {
        // The phone is taken from the state at call time; later state changes do not affect this
        // verification.
        val state = state.value
        if (state is State.NeedCode) {
            scope.launch {
                mutableLoading.emit(true)

                verifyCodeFlow(state.phone, code)
                    .catch { throwable ->
                        Timber.e(throwable, "Error verifying code")
                        // Network or mapping failures keep the user on the code step with an error
                        // instead of ending the flow.
                        publishState(needCodeError(state.phone, throwable))
                        mutableLoading.emit(false)
                    }
                    .collect { result ->
                        val newState = result.profile?.let { profile ->
                            finishAuth(profile)
                            // finishAuth finishes storing the session before UserVerified is
                            // published.
                            State.UserVerified
                        } ?: State.NeedCode(
                            phone = state.phone,
                            error = result.error
                        )
                        publishState(newState)
                        mutableLoading.emit(false)
                    }
            }
        } else Timber.w("Wrong action for the current state $state")
    }

    fun resetToPhone() {
        consentPending = false
        // Keeps the entered phone so the phone step can show it again; after verification no phone
        // is kept.
        val phone: String? = when (val state = state.value) {
            is State.Anonymous -> state.phone
            is State.NeedCode -> state.phone
            is State.NeedConsent -> state.phone
            is State.UserVerified -> ""
        }
        publishState(State.Anonymous(phone.orEmpty()))
    }

    fun clear() {
        consentPending = false
        scope.launch {
            // Drops the phone and any error, unlike resetToPhone.
            publishState(State.Anonymous())
            mutableLoading.emit(false)
        }
    }

    fun continueAfterConsent() {
        // The agreement flag is not read here; it is only stored through saveConsent.
        when (val state = state.value) {
            is State.NeedConsent -> launchFlow(requestCode(state.phone, false))
            else -> Timber.w("Wrong action for the current state $state")
        }
    }

    fun isPhoneStep(): Boolean = state.value is State.Anonymous

    fun isCodeStep(): Boolean = state.value is State.NeedCode

    /**
     * Sets the password of the account signed in with [email]; the server answers with the
     * customer's profile.
     */
    fun setNewPassword(email: String, password: String) =
        rxSingle { verifyCodeRepository.setNewPassword(email = email, password = password) }
}
