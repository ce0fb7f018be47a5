/*
 * A mini banner's image and link; either may be absent and then stays null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerMiniNetModel(
    val image: String? = null,
    val link: String? = null,
)
