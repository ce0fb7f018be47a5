/*
 * Stateless object UiAction; a single instance serves every use.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnShowArInstructionsClick : UiAction()
