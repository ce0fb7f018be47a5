/*
 * Singleton UiAction with no payload, raised for the all-attributes click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnAllAttributesClick : UiAction()
