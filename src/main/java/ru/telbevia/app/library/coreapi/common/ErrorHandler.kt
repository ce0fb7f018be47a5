/*
 * Single-method contract that turns any caught Throwable into an ErrorWrapper case.
 */
package ru.telbevia.app.library.coreapi.common

import ru.telbevia.app.library.coreapi.network.ErrorWrapper

fun interface ErrorHandler {
    fun mapError(throwable: Throwable): ErrorWrapper
}
