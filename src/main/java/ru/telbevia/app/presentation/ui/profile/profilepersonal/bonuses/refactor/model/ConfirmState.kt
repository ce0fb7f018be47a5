/*
 * Confirmation code state: counting down, resend available, or an error holding a code string.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model

sealed class ConfirmState {
	object CountDown : ConfirmState()
	object Resend : ConfirmState()
	class Error(val code: String) : ConfirmState()
}
