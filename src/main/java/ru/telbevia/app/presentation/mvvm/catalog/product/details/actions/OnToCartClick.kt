/*
 * Singleton UiAction with no parameters, a separate type from ToBasketFromRelatedDialogClick.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnToCartClick : UiAction()
