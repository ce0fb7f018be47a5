/*
 * Runs auth and account-deactivation network calls on the IO dispatcher and returns each service
 * result unchanged. Code sending, confirmation and password calls go to the auth service;
 * deactivation calls go to the general API service. Confirmation also reads stored state: whether
 * preferences hold a phone decides between a sign-in call and a contact-confirm call.
 */
package ru.telbevia.app.data.screens.auth

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.AuthApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.localstorage_api.PreferenceStorage

class AuthRepository(
    private val apiService: ApiService,
    private val authService: AuthApiService,
    private val dispatchers: DispatcherProvider,
    private val prefs: PreferenceStorage
) {

    suspend fun sendSmsOrEmailCode(phone: String?, email: String?): BaseResponse {
        return withContext(dispatchers.io) {
            // A non-null phone sends the SMS code; the email call is the fallback, reached when
            // phone is null, and email may itself be null there.
            phone?.let { authService.sendSmsCode(phone = it) }
            ?: authService.sendEmailCode(email = email)
        }
    }

    suspend fun confirmSmsOrEmailCode(phone: String?, email: String?, smsOrEmailCode: String): Profile {
        return withContext(dispatchers.io) {
            // Only email set with phone null takes the email branch; every other mix, including
            // both null, takes the phone branch with phone possibly null.
            if (email != null && phone == null) {
                // A missing or empty stored phone selects sign-in; a stored one selects the
                // confirm call instead, and the phone branch below follows the same rule.
                if (prefs.userPhone.isNullOrEmpty()) {
                    authService.signInByEmail(email, smsOrEmailCode)
                } else {
                    authService.confirmEmailCode(email = email, code = smsOrEmailCode)
                }
            } else {
                if (prefs.userPhone.isNullOrEmpty()) {
                    authService.signInByPhone(phone, smsOrEmailCode)
                } else {
                    authService.confirmSmsCode(phone = phone, smsCode = smsOrEmailCode)
                }
            }
        }
    }

    suspend fun setNewPassword(email: String?, password: String): Profile = withContext(dispatchers.io) {
        authService.setNewPassword(email = email, password = password)
    }

    suspend fun checkContact(phone: String?, email: String?) = withContext(dispatchers.io) {
        authService.checkContact(phone = phone, email = email)
    }

    /**
     * The deactivation methods use apiService rather than authService.
     */
    suspend fun sendEmailCodeCodeForUserDeactivate(email: String) = withContext(dispatchers.io) {
        apiService.sendEmailCodeForUserDeactivate(email = email)
    }

    suspend fun sendSmsCodeForUserDeactivate(phone: String) = withContext(dispatchers.io) {
        apiService.sendSmsCodeForUserDeactivate(phone = phone)
    }

    suspend fun userDeactivateByEmail(email: String, smsCode: String) = withContext(dispatchers.io) {
        apiService.userDeactivateByEmail(email = email, code = smsCode)
    }

    suspend fun userDeactivateByPhone(phone: String, smsCode: String) = withContext(dispatchers.io) {
        apiService.userDeactivateByPhone(phone = phone, code = smsCode)
    }
}
