/*
 * Singleton UiAction with no payload, raised for the delivery info click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnDeliveryInfoClick : UiAction()
