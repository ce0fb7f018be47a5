/*
 * Payload-free singleton UiAction, a separate type from OnToCartClick.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object ToBasketFromRelatedDialogClick : UiAction()
