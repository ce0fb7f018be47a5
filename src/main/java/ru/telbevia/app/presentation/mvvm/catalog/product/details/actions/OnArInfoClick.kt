/*
 * Singleton UiAction with no payload, raised for the AR info click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnArInfoClick : UiAction()
