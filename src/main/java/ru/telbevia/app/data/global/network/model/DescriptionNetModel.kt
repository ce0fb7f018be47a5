/*
 * Describes a network payload as kotlinx.serialization classes: a description, special properties
 * and a list of features, each of which may carry a link per platform.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DescriptionNetModel(
    val description: String,
    val specialProperties: List<String>,
    val features: List<FeautureNetModel>
) {
    @Serializable
    data class FeautureNetModel(
        val title: String,
        val description: String,
        val image: String?,
        val applicationLink: ApplicationLinkNetModel? = null
    ) {
        /**
         * Both platform strings have no default, so decoding a link object that lacks either field
         * fails.
         */
        @Serializable
        data class ApplicationLinkNetModel(
            val ios: String,
            val android: String
        )
    }
}
