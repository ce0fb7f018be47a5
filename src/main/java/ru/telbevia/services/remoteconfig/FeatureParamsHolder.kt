/*
 * Holds the app version and flavor channel, both empty until update sets them together.
 */
package ru.telbevia.services.remoteconfig

class FeatureParamsHolder {

    var appVersion: String = ""
        private set

    var flavorChannel: String = ""
        private set

    fun update(
        flavorChannel: String,
        appVersion: String
    ) {
        this.flavorChannel = flavorChannel
        this.appVersion = appVersion
    }
}
