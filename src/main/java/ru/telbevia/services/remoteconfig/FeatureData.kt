/*
 * A feature flag's state; variation stays null unless a source sets it.
 */
package ru.telbevia.services.remoteconfig

data class FeatureData(
    val id: Feature,
    val isEnabled: Boolean,
    val variation: String? = null
)
