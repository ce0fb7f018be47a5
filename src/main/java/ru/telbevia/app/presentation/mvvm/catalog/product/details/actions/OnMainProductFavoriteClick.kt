/*
 * Singleton UiAction with no payload; unlike OnChangeFavoriteStatusClick it carries no product.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnMainProductFavoriteClick : UiAction()
