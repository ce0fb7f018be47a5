/*
 * An IOException that marks a request as needing authentication, optionally with its URL.
 */
package ru.telbevia.app.library.coreimpl.network.exception

import java.io.IOException

class AuthRequiredException(val url: String? = null) : IOException()
