/*
 * Singleton UiAction with no payload, raised for the all-questions click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnAllQuestionsClick : UiAction()
