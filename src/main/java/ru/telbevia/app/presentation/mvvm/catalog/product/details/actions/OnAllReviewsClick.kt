package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * source names the place on the screen the click came from, for analytics.
 */
data class OnAllReviewsClick(val source: String) : UiAction()
