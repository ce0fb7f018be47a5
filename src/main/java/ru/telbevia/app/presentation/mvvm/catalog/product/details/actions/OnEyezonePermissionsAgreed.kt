/*
 * Singleton UiAction with no payload, signalling that Eyezone permissions were agreed.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnEyezonePermissionsAgreed : UiAction()
