// Stand-in for com.vk.superapp.api.exceptions.AuthExceptions of VK SuperApp Kit, which no registry
// serves: the auth server's errors the carried auth code tells apart, with the fields it reads; no VK
// server here, so none is ever thrown.
package com.vk.superapp.api.exceptions

object AuthExceptions {
    class EmailSignUpRequiredException(
        val isAdsAccepted: Boolean,
        val isAdsAcceptanceShown: Boolean
    ) : Exception()
}
