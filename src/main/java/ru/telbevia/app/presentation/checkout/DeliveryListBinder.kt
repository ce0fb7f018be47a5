/*
 * Binds the delivery-options RecyclerView from the view model's current state: it reads the
 * available delivery variants, adjusts decorations, then attaches the fragment's delivery button
 * adapter and submits the list.
 */
package ru.telbevia.app.presentation.checkout

import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.core_ui.intOrZero

/** Колбэк привязки списка доставок к RecyclerView из адаптера оформления. */
class DeliveryListBinder(
	private val fragment: CheckoutFragment,
) : (RecyclerView) -> Unit {

	override fun invoke(recycler: RecyclerView) {
		val available = fragment.viewModel.viewState.value.orderRegistration?.delivery?.available

		// With fewer than two variants, such as a single option (size 1 < 2), the decoration at
		// index 0 is removed.
		if (available?.delivery?.size.intOrZero() < 2) {
			recycler.removeItemDecorationAt(0)
		}

		recycler.adapter = fragment.adapterDeliveryButton
		fragment.adapterDeliveryButton.submitList(available?.delivery)
	}
}
