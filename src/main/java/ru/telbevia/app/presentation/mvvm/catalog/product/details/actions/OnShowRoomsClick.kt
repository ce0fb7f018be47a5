/*
 * Singleton UiAction with no fields, compared by identity rather than value.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnShowRoomsClick : UiAction()
