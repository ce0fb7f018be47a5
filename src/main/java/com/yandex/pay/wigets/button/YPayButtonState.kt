/*
 * Groups everything the pay button needs to render into one snapshot: which content is showing,
 * the user personalization and the appearance settings supplied by the host. createDefault gives
 * the starting snapshot.
 */
package com.yandex.pay.wigets.button

import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

/**
 * hostConfiguration is the only var, so it can be replaced on an existing instance. Because it is
 * a constructor property, it still takes part in equals, hashCode and copy.
 */
internal data class YPayButtonState(
    val contentState: ContentState,
    val personalizationConfig: YPayButtonPersonalization,
    var hostConfiguration: HostConfiguration
) {

    /**
     * Equality covers all four fields, so two configurations differ even when only the corner
     * radius differs.
     */
    data class HostConfiguration(
        val colorScheme: YPayButtonColorScheme,
        val cornerRadius: Float,
        val hasOutline: Boolean,
        val locale: YPayButtonLocale
    )

    /**
     * Button content state
     */
    enum class ContentState {
        /**
         * Button content is displaying correctly
         */
        CONTENT,

        /**
         * Loading in progress
         */
        LOADING,

        /**
         * Error during loading
         */
        ERROR
    }

    companion object {
        /**
         * Starting state: content shown, no cashback and no split, system colour scheme and
         * locale, square corners (radius 0) and an outline.
         */
        fun createDefault(): YPayButtonState = YPayButtonState(
            contentState = ContentState.CONTENT,
            personalizationConfig = YPayButtonPersonalization(cashback = null, hasSplit = false),
            hostConfiguration = HostConfiguration(
                colorScheme = YPayButtonColorScheme.SYSTEM,
                cornerRadius = 0.0f,
                hasOutline = true,
                locale = YPayButtonLocale.SYSTEM
            )
        )
    }
}
