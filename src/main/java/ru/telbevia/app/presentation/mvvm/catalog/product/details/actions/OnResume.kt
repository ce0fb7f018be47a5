/*
 * Stateless singleton UiAction; every use refers to the same object.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnResume : UiAction()
