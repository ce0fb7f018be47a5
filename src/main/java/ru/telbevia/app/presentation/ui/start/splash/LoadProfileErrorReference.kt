/*
 * Function object that hands an error message to showErrorFrom on the receiver, cast to
 * SplashLoadActivity.
 */
package ru.telbevia.app.presentation.ui.start.splash

internal class LoadProfileErrorReference(private val receiver: Any) :
    Function1<String, Unit> {
    /**
     * A receiver of another type fails the cast with ClassCastException.
     */
    override fun invoke(message: String) {
        (receiver as SplashLoadActivity).showErrorFrom(message)
    }
}
