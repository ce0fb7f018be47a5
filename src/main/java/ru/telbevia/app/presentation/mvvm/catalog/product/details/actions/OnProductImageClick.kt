/*
 * UiAction holding an image list and a start index; both flags default to false.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnProductImageClick(
    val startPosition: Int,
    val images: List<String>,
    val isUserImages: Boolean = false,
    val fromSummaryBlock: Boolean = false
) : UiAction()
