/*
 * Object UiAction with no fields, so all senders share one instance.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnReviewsCountClick : UiAction()
