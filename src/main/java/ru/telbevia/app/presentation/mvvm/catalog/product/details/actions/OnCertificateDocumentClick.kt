package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * url is opened as it is, with no check here.
 */
data class OnCertificateDocumentClick(val url: String) : UiAction()
