// Stand-in for com.vk.superapp.api.exceptions.AuthExceptions of VK SuperApp Kit, which no registry
// serves: the auth server's errors the carried auth code tells apart, with the fields it reads (the
// ban, validation, wrong-login, bad-request, exchange-token, sign-up, deactivated-user, silent-token,
// phone-validation, e-mail sign-up and anonymous-token errors); no VK server here, so none is ever
// thrown.
package com.vk.superapp.api.exceptions

import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

object AuthExceptions {
    class BannedUserException(val banInfo: BanInfo) : Exception()

    class NeedValidationException(val authAnswer: AuthAnswer, val authState: VkAuthState) : Exception()

    class IncorrectLoginDataException(val authState: VkAuthState, val authAnswer: AuthAnswer) : Exception()

    class InvalidRequestException(val authState: VkAuthState, val authAnswer: AuthAnswer) : Exception()

    class ExchangeTokenException(val authAnswer: AuthAnswer) : Exception()

    class NeedSignUpException(
        val signUpFields: List<SignUpField>,
        val sid: String,
        val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        val isForceSignUp: Boolean
    ) : Exception()

    class DeactivatedUserException(val accessToken: String, val authCredentials: VkAuthCredentials?) : Exception()

    class ExchangeSilentTokenException(val recoverable: Boolean, message: String?, cause: Throwable?) :
        Exception(message, cause)

    class PhoneValidationRequiredException : Exception()

    class EmailSignUpRequiredException(
        val isAdsAccepted: Boolean,
        val isAdsAcceptanceShown: Boolean
    ) : Exception()

    class InvalidAnonymousTokenException : Exception()

    class ExpiredAnonymousTokenException : Exception()
}
