/*
 * UiAction with one isRemove flag, which defaults to false when callers omit it.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnAddMainItemClick(
    val isRemove: Boolean = false,
) : UiAction()
