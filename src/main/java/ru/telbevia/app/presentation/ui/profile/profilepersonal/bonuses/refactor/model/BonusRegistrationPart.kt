/*
 * Models each part of the bonus registration screen as a sealed hierarchy. Every part passes one
 * Type tag to the base class, so callers can branch either on the tag or on the subclass.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model

import ru.telbevia.app.presentation.model.Phone

sealed class BonusRegistrationPart(val type: Type) {
	/**
	 * Each part has its own tag. The loading placeholder for questions uses QUESTIONS_LOADING,
	 * separate from QUESTIONS.
	 */
	enum class Type { PROMO, PHONE, CONFIRM, STATEMENTS, INFO, QUESTIONS, QUESTIONS_LOADING, PROGRAM_RULES, NEW, ADD, CARD, ERROR }

	companion object {}

	// up

	object OpenPromo : BonusRegistrationPart(Type.PROMO)

	object ProgramRules : BonusRegistrationPart(Type.PROGRAM_RULES)

	sealed class Main(type: Type) : BonusRegistrationPart(type) {
		object Add : Main(Type.ADD)
		data class PhoneEnter(val phone: Phone? = null) : Main(Type.PHONE)
		/**
		 * timeLeft defaults to 3 * 60 * 1000 = 180000, three minutes in milliseconds. state,
		 * timeLeft and attemptsLeft are var, so one instance can be updated in place.
		 */
		data class ConfirmCode(
			val phone: Phone,
			var state: ConfirmState = ConfirmState.CountDown,
			var timeLeft: Long = 3 * 60 * 1000,
			var attemptsLeft: Int = 3
		) : Main(Type.CONFIRM)

		data class NetworkError(val message: String) : Main(Type.ERROR)
	}

	sealed class Statements(type: Type) : BonusRegistrationPart(type) {
		data class StatementsItems(val items: List<BonusStatement>) : Statements(Type.STATEMENTS)
	}

	sealed class Info(type: Type) : BonusRegistrationPart(type) {
		data class InfoItems(val items: List<BonusInfo>) : Statements(Type.INFO)
	}

	sealed class Questions(type: Type) : BonusRegistrationPart(type) {
		object Loading : Questions(type = Type.QUESTIONS_LOADING)
		/**
		 * items is var, so the list can be replaced on the same object; equals and hashCode then
		 * follow the new list.
		 */
		data class QuestionsItems(var items: List<BonusQuestion>) : Questions(type = Type.QUESTIONS)
	}

	// down
	sealed class Finish(type: Type) : BonusRegistrationPart(type) {
		data class New(val cardNumber: String) : Finish(Type.NEW)
		data class Card(
			val cardNumber: String,
			val bonuses: Int,
			val nearlyBonuses: Int?
		): Finish(Type.CARD)
	}
}
