/*
 * Singleton UiAction with no payload, signalling that back was pressed.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnBackPressed : UiAction()
