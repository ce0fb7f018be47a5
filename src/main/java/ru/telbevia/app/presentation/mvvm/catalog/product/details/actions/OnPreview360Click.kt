/*
 * UiAction carrying the image URL string for the 360 preview click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnPreview360Click(
    val imageUrl: String,
) : UiAction()
