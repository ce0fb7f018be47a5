package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * rightOrLeft is the direction of the swipe over user images.
 */
data class OnSwipeUserImage(val rightOrLeft: String) : UiAction()
