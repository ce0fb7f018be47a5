/*
 * Describes one question entry with text fields, two property strings and a mutable expanded flag.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model

data class BonusQuestion(
	val id: String,
	val title: String,
	val description: String,
	val propertyUsefulYes: String,
	val propertyUsefulNo: String,
	var expanded: Boolean,
)
