package com.yandex.pay.widgets.info.internal.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сontent theme
 */
@Serializable
internal enum class RenderTheme {
    /**
     * light theme
     */
    @SerialName("light")
    LIGHT,

    /**
     * dark theme
     */
    @SerialName("dark")
    DARK,
}
