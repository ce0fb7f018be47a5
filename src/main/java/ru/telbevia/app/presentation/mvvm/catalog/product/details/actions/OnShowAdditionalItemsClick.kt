/*
 * No-argument UiAction declared as an object and shared by all senders.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnShowAdditionalItemsClick : UiAction()
