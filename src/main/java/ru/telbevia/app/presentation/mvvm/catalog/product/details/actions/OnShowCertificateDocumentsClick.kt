package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.domain.price.Document

/**
 * Carries the document list exactly as the block gave it.
 */
data class OnShowCertificateDocumentsClick(val certificates: List<Document>) : UiAction()
