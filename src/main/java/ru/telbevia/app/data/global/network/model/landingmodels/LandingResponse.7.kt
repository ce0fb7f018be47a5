package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Landing page response: nested content, data and banner types, where a banner
 * carries an optional countdown timer and link.
 */
@Serializable
class LandingResponse private constructor() {

    @Serializable
    class Content private constructor() {

        /**
         * Every field defaults to null, so a missing key decodes as null instead of failing.
         */
        @Serializable
        class Data private constructor() {
            /**
             * Keys come from the property names here, so renaming a field changes which JSON key
             * is read; Link and Timer pin their keys with SerialName.
             */
            val link: String? = null
            val title: String? = null
            val text: String? = null

            @Serializable
            class Banner private constructor() {
                val title: String? = null
                val timer: Timer? = null
                val link: Link? = null

                @Serializable
                data class Link(
                    @SerialName("text")
                    val text: String? = null,
                    @SerialName("url")
                    val url: String? = null,
                    @SerialName("target")
                    val target: String? = null,
                    @SerialName("title")
                    val title: String? = null
                )

                /**
                 * An absent isActive stays null, distinct from false.
                 */
                @Serializable
                data class Timer(
                    @SerialName("isActive")
                    val isActive: Boolean? = null,
                    @SerialName("activeTo")
                    val activeTo: String? = null,
                    @SerialName("theme")
                    val theme: String? = null,
                    @SerialName("title")
                    val title: String? = null
                )
            }
        }
    }
}
