/*
 * Receives an Rx stream of auth results and turns each known AuthExceptions subtype from onError
 * into a call to a dedicated protected handler. Anything unmatched goes to onGenericError.
 * onComplete and onNext do nothing here. Apart from the two anonymous-token handlers, the default
 * handlers throw, so a subclass overrides each handler it can reach.
 */
package com.vk.auth.base

import androidx.annotation.CallSuper

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.exceptions.AuthExceptions
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

import io.reactivex.rxjava3.observers.DisposableObserver

import java.io.IOException

open class SimpleAuthObserver : DisposableObserver<AuthResult>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        // Only the first matching branch runs; an exception matching no listed type ends in
        // onGenericError.
        when (e) {
            is AuthExceptions.BannedUserException -> onBanned(e.banInfo)
            is AuthExceptions.NeedValidationException -> onNeedValidation(e.authAnswer, e.authState)
            is AuthExceptions.IncorrectLoginDataException -> onIncorrectLoginData(e.authState, e.authAnswer)
            is AuthExceptions.InvalidRequestException -> onInvalidRequest(e.authState, e.authAnswer)
            is AuthExceptions.ExchangeTokenException -> onExchangeTokenFailed(e.authAnswer)
            is AuthExceptions.NeedSignUpException -> onNeedSignUp(e.signUpFields, e.sid, e.signUpIncompleteFieldsModel, e.isForceSignUp)
            is AuthExceptions.DeactivatedUserException -> onDeactivated(e.accessToken, e.authCredentials)
            is AuthExceptions.ExchangeSilentTokenException -> if (e.cause is IOException) {
                // A silent-token exchange caused by an IOException is reported as a generic error.
                // Any other cause passes the exception message, possibly null, to
                // onExchangeSilentTokenError.
                onGenericError(e = e)
            } else {
                onExchangeSilentTokenError(e.message)
            }
            is AuthExceptions.PhoneValidationRequiredException -> onPhoneValidationRequired(e)
            is AuthExceptions.EmailSignUpRequiredException -> onEmailSignUpRequired(e)
            is AuthExceptions.InvalidAnonymousTokenException -> onInvalidAnonymousToken(e)
            is AuthExceptions.ExpiredAnonymousTokenException -> onExpiredAnonymousToken(e)
            else -> onGenericError(e)
        }
    }

    /**
     * Overrides must call super, as BaseAuthObserver does before its own callback.
     */
    @CallSuper
    override fun onNext(authResult: AuthResult) {
        /* no-op */
    }

    /**
     * Each throwing default below means the matching error reaches a subclass override or fails
     * loudly.
     */
    protected open fun onBanned(banInfo: BanInfo) {
        throw NullPointerException()
    }

    protected open fun onEmailSignUpRequired(exception: AuthExceptions.EmailSignUpRequiredException) {
        throw NullPointerException()
    }

    protected open fun onExchangeSilentTokenError(message: String?) {
        throw NullPointerException()
    }

    protected open fun onIncorrectLoginData(authState: VkAuthState, answer: AuthAnswer) {
        throw NullPointerException()
    }

    protected open fun onExchangeTokenFailed(authAnswer: AuthAnswer) {
        throw NullPointerException()
    }

    protected open fun onInvalidRequest(authState: VkAuthState, answer: AuthAnswer) {
        throw NullPointerException()
    }

    protected open fun onNeedSignUp(
        signUpFields: List<SignUpField>,
        sid: String,
        signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        isForceSignUp: Boolean
    ) {
        throw NullPointerException()
    }

    protected open fun onNeedValidation(answer: AuthAnswer, authState: VkAuthState) {
        throw NullPointerException()
    }

    protected open fun onGenericError(e: Throwable) {
        throw NullPointerException()
    }

    protected open fun onPhoneValidationRequired(exception: AuthExceptions.PhoneValidationRequiredException) {
        throw NullPointerException()
    }

    protected open fun onDeactivated(accessToken: String, authCredentials: VkAuthCredentials?) {
        throw NullPointerException()
    }

    /**
     * The two anonymous-token cases are ignored unless a subclass overrides them.
     */
    protected open fun onInvalidAnonymousToken(e: Throwable) {}

    protected open fun onExpiredAnonymousToken(e: Throwable) {}
}
