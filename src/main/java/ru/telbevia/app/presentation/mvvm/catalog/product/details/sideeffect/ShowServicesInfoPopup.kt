package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Plashka

/**
 * The services block of the product.
 */
data class ShowServicesInfoPopup(val services: Plashka) : SideEffect()
