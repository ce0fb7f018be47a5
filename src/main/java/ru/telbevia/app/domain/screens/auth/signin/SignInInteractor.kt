/*
 * Wraps the auth repository for sign-in. The suspending calls check a contact, send a code and
 * confirm it, each on the dispatcher from dispatchers.main. The Rx pair serves the
 * e-mail-and-password flow through the same repository calls. After sign-in or sign-out, the
 * caller reports the result through onAuthenticated or setAuthorized. That call stores the flag,
 * resets the shared policy checks, and refreshes the push token only on sign-in. saveToken stores
 * the token separately.
 */
package ru.telbevia.app.domain.screens.auth.signin

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.model.auth.CheckContact
import ru.telbevia.app.data.screens.auth.AuthRepository
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.services.push.PushWrapper

class SignInInteractor(
    private val authRepository: AuthRepository,
    private val dispatchers: DispatcherProvider,
    private val prefs: SharedPreferenceStorage,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks
) {

    /**
     * Both contacts default to null and are passed through as they are, so the caller chooses
     * which one identifies the user.
     */
    suspend fun checkContact(phone: String? = null, email: String? = null): CheckContact = withContext(dispatchers.main) {
        authRepository.checkContact(phone, email)
    }

    /**
     * Send the same phone or e-mail that sendSmsOrEmailCode used, together with the code it
     * delivered.
     */
    suspend fun confirmSmsCode(phone: String?, email: String?, smsCode: String): Profile = withContext(dispatchers.main) {
        authRepository.confirmSmsOrEmailCode(phone, email, smsCode)
    }

    suspend fun sendSmsOrEmailCode(phone: String? = null, email: String? = null): BaseResponse = withContext(dispatchers.main) {
        authRepository.sendSmsOrEmailCode(phone, email)
    }

    fun onAuthenticated(value: Boolean) {
        prefs.isLogged = value
        // The injected checks are the app's one shared instance.
        bonusCardPolicyChecks.reset()
        // Only signing in refreshes the push token; signing out leaves it untouched.
        if (value) {
            PushWrapper.actualizeToken(PushWrapper.TriggeredBy.USER_AUTH)
        }
    }

    fun saveToken(token: String?) {
        prefs.token = token
    }

    /**
     * The older sign-in by e-mail and password: the password it asks for is the code the built
     * sign-in sends to the e-mail, and signing in with it confirms that code.
     */
    fun requestPassword(email: String): Single<BaseResponse> = rxSingle(dispatchers.main) {
        // Phone is passed as null, so only the e-mail identifies the contact.
        authRepository.sendSmsOrEmailCode(null, email)
    }

    fun authorize(email: String, password: String): Single<Profile> = rxSingle(dispatchers.main) {
        authRepository.confirmSmsOrEmailCode(null, email, password)
    }

    /**
     * Same effects as onAuthenticated, including the policy reset and push refresh.
     */
    fun setAuthorized(value: Boolean) = onAuthenticated(value)

}
