/*
 * Binds the pickup-point RecyclerView in the same way as the delivery binder, reading the
 * available pickup points from the view model's current state.
 */
package ru.telbevia.app.presentation.checkout

import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.core_ui.intOrZero

/** Колбэк привязки списка пунктов самовывоза к RecyclerView из адаптера оформления. */
class PickupListBinder(
	private val fragment: CheckoutFragment,
) : (RecyclerView) -> Unit {

	override fun invoke(recycler: RecyclerView) {
		val pickupPoints = fragment.viewModel.viewState.value.orderRegistration?.delivery?.available?.pickup

		// With fewer than two pickup points, such as one (size 1 < 2), the decoration at index 0
		// is removed.
		if (pickupPoints?.size.intOrZero() < 2) {
			recycler.removeItemDecorationAt(0)
		}

		recycler.adapter = fragment.adapterPickupButton
		fragment.adapterPickupButton.submitList(pickupPoints)
	}
}
