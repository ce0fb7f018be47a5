/*
 * UiAction naming one feedback item by its Long id.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnShowMoreAnswersClick(
    val feedbackItemId: Long
) : UiAction()
