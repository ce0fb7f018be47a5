/*
 * Decodes from JSON a title plus a list of services, each with code, name, link and icon, using
 * the property names as keys.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PlashkaNetModel(
    var title: String,
    var services: List<Service>
) {
    /**
     * Needs its own annotation so that the services list can be decoded.
     */
    @Serializable
    data class Service(
        var code: String,
        var name: String,
        var link: String,
        var icon: String
    )

}
