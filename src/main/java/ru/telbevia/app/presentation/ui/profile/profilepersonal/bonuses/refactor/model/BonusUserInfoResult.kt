/*
 * Result of the bonus user info flow: either closed, or done with a card number.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model

sealed class BonusUserInfoResult {
	object Close : BonusUserInfoResult()
	data class Done(
		val cardNumber: String
	) : BonusUserInfoResult()
}
