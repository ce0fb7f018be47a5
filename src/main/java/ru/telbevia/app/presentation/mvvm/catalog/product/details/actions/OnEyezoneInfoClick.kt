/*
 * Singleton UiAction with no payload, raised for the Eyezone info click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnEyezoneInfoClick : UiAction()
