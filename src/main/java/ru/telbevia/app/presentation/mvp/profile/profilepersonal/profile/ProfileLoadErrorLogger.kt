/*
 * Logs a profile load error through Timber at debug level, tagged ProfileViewModel.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import timber.log.Timber

fun logProfileLoadError(e: Throwable) {
    Timber.tag("ProfileViewModel").d(e)
}
