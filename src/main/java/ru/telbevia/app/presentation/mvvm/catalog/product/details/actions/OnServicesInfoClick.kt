/*
 * Singleton UiAction without fields; nothing is constructed per use.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnServicesInfoClick : UiAction()
