/*
 * Wraps the two deactivation calls, requesting a code and submitting it, as single-value flows
 * over AuthRepository. Each method chooses the email or the phone route from the profile's
 * confirmation flags and passes the matching contact to the repository. Nothing runs until the
 * returned flow is collected, and each collection calls the repository again.
 */
package ru.telbevia.app.domain.screens.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import ru.telbevia.app.data.screens.auth.AuthRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.domain.ProfileGlobal

class DeactivateProfileInteractor(
    private val authRepository: AuthRepository,
    private val dispatchers: DispatcherProvider
) {

    // A confirmed email takes priority over a confirmed phone
    suspend fun deactivateByCode(profile: ProfileGlobal, code: String): Flow<BaseResponse> =
        flow {
            // Each collection emits exactly one BaseResponse, or fails when neither flag is set.
            when {
                profile.emailConfirm -> {
                    emit(authRepository.userDeactivateByEmail(profile.email, code))
                }
                profile.phoneConfirm -> {
                    emit(authRepository.userDeactivateByPhone(profile.phone, code))
                }
                else -> {
                    // error throws IllegalStateException, so the collector gets a failed flow
                    // instead of an empty one.
                    error("User should have confirmed phone or email")
                }
            }
        }
            .flowOn(dispatchers.main)

    // A confirmed email takes priority over a confirmed phone
    suspend fun requestDeactivateCode(profile: ProfileGlobal): Flow<BaseResponse> =
        flow {
            when {
                profile.emailConfirm -> {
                    emit(authRepository.sendEmailCodeCodeForUserDeactivate(profile.email))
                }
                profile.phoneConfirm -> {
                    emit(authRepository.sendSmsCodeForUserDeactivate(profile.phone))
                }
                else -> {
                    error("User should have confirmed phone or email")
                }
            }
        }
            .flowOn(dispatchers.main)
}
