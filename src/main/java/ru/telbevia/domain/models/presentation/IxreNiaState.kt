/*
 * Holds two mutable flags for whether auth and catalog feedback show.
 */
package ru.telbevia.domain.models.presentation

data class IxreNiaState(var showAuthFeedBack: Boolean, var showCatalogFeedBack: Boolean)
