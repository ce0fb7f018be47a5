/*
 * Exposes one hook for recording a Google sign-in in analytics.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

interface GoogleAuthDelegate {

    fun trackGoogleAuth()

}
