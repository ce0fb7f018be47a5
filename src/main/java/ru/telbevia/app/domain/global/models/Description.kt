/*
 * Describes an item with free text, special property strings and feature entries; each feature may
 * carry an image and application links.
 */
package ru.telbevia.app.domain.global.models

data class Description(
    val description: String,
    val specialProperties: List<String>,
    val features: List<Feauture>
) {
    data class Feauture(
        val title: String,
        val description: String,
        val image: String?,
        val applicationLink: ApplicationLink?
    ) {
        /**
         * Both platform links are required once this object exists; a feature without links uses a
         * null applicationLink instead.
         */
        data class ApplicationLink(
            val ios: String,
            val android: String
        )
    }
}
