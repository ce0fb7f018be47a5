/*
 * Singleton UiAction with no payload, raised when the AR info is closed.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnCloseArInfoClick : UiAction()
