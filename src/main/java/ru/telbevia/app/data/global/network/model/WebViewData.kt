/*
 * Serializable Data payload with an optional web view URL, which stays null when the key is
 * absent.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class WebViewData(
    val webviewUrl: String? = null
) : Data
