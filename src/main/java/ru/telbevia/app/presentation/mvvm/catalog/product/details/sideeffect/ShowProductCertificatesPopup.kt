package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.price.Document

/**
 * The certificate documents the popup lists.
 */
data class ShowProductCertificatesPopup(val certificates: List<Document>) : SideEffect()
