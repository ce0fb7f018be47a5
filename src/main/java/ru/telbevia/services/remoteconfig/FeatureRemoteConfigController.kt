/*
 * Extends the remote feature source with setup, fetch stopping, activation and raw config access.
 */
package ru.telbevia.services.remoteconfig

interface FeatureRemoteConfigController : FeatureRemoteConfig {

    fun configure(appVersion: String, flavorChannel: String)

    fun stopFetching()

    fun activate()

    fun getConfigs(): Map<String, Any>
}
