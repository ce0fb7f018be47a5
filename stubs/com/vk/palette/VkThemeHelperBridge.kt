// Stand-in for com.vk.palette.VkThemeHelperBridge of VK's palette library, which no registry
// serves: the listener of the kit's theme changes. The theme never changes here (one app theme).
package com.vk.palette

object VkThemeHelperBridge {

    fun interface OnThemeChangedObserver {
        fun onThemeChanged()
    }
}
