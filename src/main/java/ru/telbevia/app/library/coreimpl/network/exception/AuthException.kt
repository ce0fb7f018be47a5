/*
 * Two IOException subtypes that carry the request URL; TokenAuthenticator throws both, and callers
 * tell them apart by type.
 */
package ru.telbevia.app.library.coreimpl.network.exception

import java.io.IOException

sealed class AuthException(val url: String) : IOException() {
    class AuthRequiredException(url: String) : AuthException(url)
    class AuthRequiredQratorException(url: String) : AuthException(url)
}
