/*
 * Singleton UiAction with no payload, raised for the mini banner click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnMiniBannerClick : UiAction()
