/*
 * UiAction carrying one Long id; data-class equality compares that id.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnSpecialPropertyClick(
    val id: Long
) : UiAction()
