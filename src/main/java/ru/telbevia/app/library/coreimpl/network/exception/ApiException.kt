/*
 * An IOException with an optional message and optional integer status code.
 */
package ru.telbevia.app.library.coreimpl.network.exception

import java.io.IOException

class ApiException(message: String? = null, val statusCode: Int? = null) : IOException(message)
