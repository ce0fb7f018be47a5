package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Tag

/**
 * The tag the popup describes.
 */
data class ShowTagDetailsPopup(val tagParamsBundle: Tag) : SideEffect()
