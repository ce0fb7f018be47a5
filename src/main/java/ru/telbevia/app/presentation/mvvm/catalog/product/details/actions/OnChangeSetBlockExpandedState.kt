/*
 * UiAction carrying the set block's new state as one isCollapsed flag.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnChangeSetBlockExpandedState(
    val isCollapsed: Boolean,
) : UiAction()
