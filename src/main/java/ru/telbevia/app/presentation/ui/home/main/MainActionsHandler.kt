/*
 * Forwards each action to the fragment's handleAction, suspending the caller until that call
 * returns.
 */
package ru.telbevia.app.presentation.ui.home.main

class MainActionsHandler(private val fragment: MainFragment) {
    suspend operator fun invoke(actions: MainActions) {
        fragment.handleAction(actions)
    }
}
