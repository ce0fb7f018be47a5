/*
 * UiAction carrying a name, an image string and an Int rating together.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnContinueAddReviewClick(
    val name: String,
    val image: String,
    val rating: Int,
) : UiAction()
