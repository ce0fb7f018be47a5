/*
 * Payload-free UiAction declared as an object, one instance in total.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnScrollToReviewsClick : UiAction()
