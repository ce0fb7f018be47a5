/*
 * UiAction carrying a single feedbackByColor Boolean flag with no default.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnFeedbackByColorClick(
    val feedbackByColor: Boolean,
) : UiAction()
