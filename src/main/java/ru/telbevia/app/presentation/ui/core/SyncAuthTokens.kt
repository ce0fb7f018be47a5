/*
 * Suspending helper that hands token syncing to the activity's session manager.
 */
package ru.telbevia.app.presentation.ui.core

internal suspend fun syncAuthTokens(activity: MainActivity) {
    activity.sessionManager.syncAuthTokens()
}
