/*
 * Names the two resting positions of a swipeable pickup item.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

internal enum class PickupSwipeAnchor { Settled, Revealed }
