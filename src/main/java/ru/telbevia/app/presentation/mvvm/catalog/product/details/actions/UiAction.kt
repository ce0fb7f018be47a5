/*
 * Sealed root for user actions; its direct subclasses must be declared in this package and module.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

sealed class UiAction
