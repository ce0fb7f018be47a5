package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * isReviewTab is the index of the chosen feedback tab; 0 or null is the reviews tab.
 */
data class OnSwitchFeedbackTabClick(val isReviewTab: Int?) : UiAction()
