/*
 * Logs a message as an error through Timber under the ProfileViewModel tag, with a fixed
 * cart-notify prefix.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import timber.log.Timber

internal object LogoutUserErrorLogger : (String) -> Unit {

    override fun invoke(msg: String) {
        Timber.tag("ProfileViewModel").e("Cart notify error: $msg")
    }
}
