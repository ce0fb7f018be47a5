/*
 * Passes the given block unchanged to invokeReplaceToProfileMenuResult and adds nothing else.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

internal suspend fun AuthPresenter.launchReplaceToProfileMenu(block: () -> Unit) {
    invokeReplaceToProfileMenuResult(block)
}
