/*
 * Singleton UiAction with no payload, raised for the delivery location click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnDeliveryLocationClick : UiAction()
