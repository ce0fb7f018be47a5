/*
 * Singleton UiAction with no payload, raised for the add-review click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnAddReviewClick : UiAction()
