/*
 * Retry callback that calls fetchJwt and then loadInit on the activity.
 */
package ru.telbevia.app.presentation.ui.core

class JwtRetryAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchJwt()
        activity.loadInit()
    }
}
