/*
 * Adapts a no-argument callback to an error listener, ignoring the throwable, which may be null.
 */
package ru.telbevia.app.presentation.checkout

internal class SamsungAndSberPayErrorCallback(
    private val onError: () -> Unit
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        onError()
    }
}
