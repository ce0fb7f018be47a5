package ru.telbevia.app.presentation.checkout

/** Пустой булев колбэк адаптера оформления. */
object NoOpBooleanListener : (Boolean) -> Unit {

	/**
	 * Ignores the flag: true and false both have no effect.
	 */
	override fun invoke(value: Boolean) {

	}
}
