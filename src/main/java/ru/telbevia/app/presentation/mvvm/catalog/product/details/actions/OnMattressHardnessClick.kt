/*
 * Singleton UiAction with no payload, raised for the mattress hardness click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnMattressHardnessClick : UiAction()
