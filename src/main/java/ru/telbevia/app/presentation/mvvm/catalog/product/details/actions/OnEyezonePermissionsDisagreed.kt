/*
 * Singleton UiAction with no payload, signalling that Eyezone permissions were disagreed.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnEyezonePermissionsDisagreed : UiAction()
