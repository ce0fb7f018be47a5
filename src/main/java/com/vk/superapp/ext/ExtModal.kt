package com.vk.superapp.ext

import com.vk.core.extensions.findActivity
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.bridges.internalUiBridge
import com.vk.superapp.bridges.uiDesignBridge

/**
 * Applies the SDK bottom sheet theme unless the activity theme of the builder
 * already defines the superapp attribute.
 */
fun ModalBottomSheet.Builder.withSuperappBridge() = apply {

    // Without an activity the theme is null, and the SDK theme is applied.
    val theme = context.findActivity()?.theme

    // "!= true" treats a null theme the same as a missing attribute.
    if (theme?.hasSuperappAttr() != true) {
        setThemeId(
            internalUiBridge.getThemeId(uiDesignBridge)
        )
    }
}
