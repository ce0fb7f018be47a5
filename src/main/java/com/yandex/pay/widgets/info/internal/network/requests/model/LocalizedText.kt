/*
 * Serializable text in Russian and English; both fields are non-null and have no defaults.
 */
package com.yandex.pay.widgets.info.internal.network.requests.model

import kotlinx.serialization.Serializable

@Serializable
internal data class LocalizedText(
    val ru: String,
    val en: String
)
