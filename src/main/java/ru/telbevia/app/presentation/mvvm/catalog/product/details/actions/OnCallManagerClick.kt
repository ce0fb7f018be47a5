/*
 * Singleton UiAction with no payload, raised for the call-manager click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnCallManagerClick : UiAction()
