package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * The video URL is passed on as it is.
 */
data class OnPreviewVideoClick(val url: String) : UiAction()
