/*
 * Object UiAction that carries no data itself, only its type.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnShareClick : UiAction()
