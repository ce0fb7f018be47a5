// Stand-in for com.vk.toggle.internal.ToggleManager of VK SuperApp Kit's feature toggles, which no
// registry serves. Only the members the carried code calls. No toggle source is ever set up here,
// so the manager is never inited and every feature is off.
package com.vk.toggle.internal

import com.vk.toggle.FeatureManager

open class ToggleManager {

    data class Config(val target: String? = null)

    private var config: Config = Config()

    fun isInited(): Boolean = false

    fun refresh() {}

    @Synchronized
    open fun updateConfig(config: Config) {
        this.config = config
    }

    fun hasFeature(type: FeatureManager.FeatureType): Boolean = false

    fun getToggle(type: FeatureManager.FeatureType): FeatureManager.Toggle? = null
}
