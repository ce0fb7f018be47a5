/*
 * Stateless singleton UiAction; one shared instance, compared by identity.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

object OnRecordFormConsultationClick : UiAction()
