/*
 * Object UiAction carrying no data, matched by its type or identity.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnSearchCleared : UiAction()
