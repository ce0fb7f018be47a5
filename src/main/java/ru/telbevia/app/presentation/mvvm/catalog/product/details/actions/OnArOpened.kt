/*
 * Singleton UiAction with no payload, signalling that AR was opened.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnArOpened : UiAction()
