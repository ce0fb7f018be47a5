/*
 * Models how an order attempt ends as a closed hierarchy, so any result is either the Success
 * singleton or one of the ErrorState singletons.
 */
package ru.telbevia.app.presentation.checkout

sealed class OrderingState {
	object Success : OrderingState()

	/**
	 * Nesting the failures under their own sealed parent lets callers handle every failure with
	 * one `is ErrorState` branch.
	 */
	sealed class ErrorState : OrderingState() {
		object PersonalDataNotFilled : ErrorState()

		object PhoneNotValid : ErrorState()

		object QuoteDeliveryNotFound : ErrorState()

		object AddressError : ErrorState()

		object FillEntityDataError : ErrorState()

		object PaymentMethodError : ErrorState()

		object UnavailablePaymentMethodError : ErrorState()

		object QuotaServiceNotFound : ErrorState()
	}
}
