package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * articul of the chosen variant; blockId and blockName of the block it was chosen in.
 */
data class OnOtherProductVariantClick(
    val articul: String?,
    val blockId: String,
    val blockName: String,
) : UiAction()
