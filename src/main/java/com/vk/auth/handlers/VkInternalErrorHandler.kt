/*
 * Routes authentication errors to recovery flows. handleAuthError checks the error's type.
 * Phone-validation errors go to PhoneValidationRequiredHandler. Sign-up, deactivated, banned and
 * email-required errors each register an AuthCallback with AuthLib, then ask the extra-validation
 * router to open the matching screen. That callback later calls onSuccess on an auth result or
 * onError when the screen is closed, removing itself either way.
 */
package com.vk.auth.handlers

import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.validation.VkBanRouterInfo
import com.vk.auth.validation.VkExtraValidationRouter
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.superapp.api.exceptions.AuthExceptions
import io.reactivex.rxjava3.core.Observable

/**
 * authAction consumes an Observable of AuthResult; it is handed to the phone-validation handler
 * and is the default for customAuthAction.
 */
class VkInternalErrorHandler(
    activity: FragmentActivity,
    private val authAction: (Observable<AuthResult>) -> Unit
) {
    private val extraValidationRouter: VkExtraValidationRouter = AuthLibBridge.extraValidationRouter(activity)
    private val phoneValidationHandler = PhoneValidationRequiredHandler(activity, authAction)

    /**
     * Returns true when the error type has a flow here and false for any other error, so the
     * caller can handle it instead; onSuccess and onError run later from callbacks, not during
     * this call.
     */
    fun handleAuthError(
        error: Throwable,
        authMetaInfo: VkAuthMetaInfo,
        onSuccess: (AuthResult) -> Unit,
        onError: () -> Unit,
        customAuthAction: (Observable<AuthResult>) -> Unit = authAction
    ): Boolean {
        when (error) {
            is AuthExceptions.PhoneValidationRequiredException -> {
                // onSuccess is not passed here, so for this error type only onError and the auth
                // action reach the phone-validation handler.
                phoneValidationHandler.handle(error, authMetaInfo, onError, customAuthAction)
            }

            is AuthExceptions.NeedSignUpException -> {
                val additionalSignUpData = with(error) {
                    // The sid and sign-up fields carried by the exception are bundled with the
                    // caller's meta info so the sign-up screen can continue the same session.
                    VkAdditionalSignUpData(signUpFields, sid, signUpIncompleteFieldsModel, authMetaInfo, signUpParams)
                }
                // The callback is registered before the screen is shown so a result from that
                // screen is not missed; each override removes it first, making it fire once and
                // keeping it from reacting to later flows.
                AuthLib.addCallback(object : AuthCallback {
                    override fun onAuthResult(res: AuthResult) {
                        AuthLib.removeCallback(this)
                        onSuccess(res)
                    }

                    override fun onNeedSignUpClosed() {
                        AuthLib.removeCallback(this)
                        onError()
                    }
                })
                extraValidationRouter.showSignUp(additionalSignUpData)
            }

            is AuthExceptions.DeactivatedUserException -> {
                val passportRouterInfo = VkPassportRouterInfo(
                    sid = error.sid,
                    accessToken = error.accessToken,
                    authMetaInfo = authMetaInfo
                )
                // Same one-shot pattern as the sign-up case, but the failure path is triggered by
                // onDeactivatedClosed.
                AuthLib.addCallback(object : AuthCallback {
                    override fun onAuthResult(res: AuthResult) {
                        AuthLib.removeCallback(this)
                        onSuccess(res)
                    }

                    override fun onDeactivatedClosed() {
                        AuthLib.removeCallback(this)
                        onError()
                    }
                })
                extraValidationRouter.showDeactivated(passportRouterInfo)
            }

            is AuthExceptions.BannedUserException -> {
                val banRouterInfo = VkBanRouterInfo(
                    accessToken = error.accessToken,
                    authMetaInfo = authMetaInfo
                )
                // Here the failure path is triggered by onBanClosed.
                AuthLib.addCallback(object : AuthCallback {
                    override fun onAuthResult(res: AuthResult) {
                        AuthLib.removeCallback(this)
                        onSuccess(res)
                    }

                    override fun onBanClosed() {
                        AuthLib.removeCallback(this)
                        onError()
                    }
                })
                extraValidationRouter.showBanned(banRouterInfo)
            }

            is AuthExceptions.EmailSignUpRequiredException -> {
                val emailData = VkEmailRequiredData.create(
                    exception = error,
                    email = AuthLibBridge.authModel.email,
                    meta = authMetaInfo
                )
                AuthLib.addCallback(object : AuthCallback {
                    override fun onAuthResult(res: AuthResult) {
                        AuthLib.removeCallback(this)
                        onSuccess(res)
                    }

                    override fun onEmailRequiredClosed() {
                        AuthLib.removeCallback(this)
                        onError()
                    }
                })
                extraValidationRouter.showEmailRequired(emailData)
            }

            else -> {
                // Unhandled errors return early, skipping the final true.
                return false
            }
        }
        return true
    }
}
