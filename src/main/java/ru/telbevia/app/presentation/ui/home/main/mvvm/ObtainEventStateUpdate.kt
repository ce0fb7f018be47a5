/*
 * Reduces a pin-click event into state by toggling open banner pins. Opening keeps at most one pin
 * per bannerId, and closing removes only the exact triple.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainEvents
import ru.telbevia.app.presentation.ui.home.main.MainState

internal class ObtainEventStateUpdate(
    private val event: MainEvents
) : (MainState) -> MainState {

    override fun invoke(state: MainState): MainState {
        // This cast throws ClassCastException for any other event type, so only
        // OnBannerWithPinsClickOnPin may be passed.
        event as MainEvents.OnBannerWithPinsClickOnPin
        val openedPins = state.openedPinProducts.toMutableList()
        return if (event.pinProduct.needOpenCart) {
            // Only one opened pin per banner: drop any previous one first
            openedPins.removeAll { it.second == event.bannerId }
            openedPins.add(Triple(event.blockId, event.bannerId, event.pinProduct))
            state.copy(openedPinProducts = openedPins)
        } else {
            openedPins.remove(Triple(event.blockId, event.bannerId, event.pinProduct))
            state.copy(openedPinProducts = openedPins)
        }
    }
}
