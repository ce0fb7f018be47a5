// Stand-in for com.vk.superapp.SuperappKit of VK SuperApp Kit, which no registry serves. Only the
// members the app calls: it keeps the config; no VK session is ever opened (not signed in).
package com.vk.superapp

object SuperappKit {
    @Volatile
    private var config: SuperappKitConfig? = null

    @JvmStatic
    fun init(config: SuperappKitConfig) {
        this.config = config
    }

    @JvmStatic
    fun isInitialized(): Boolean = config != null
}
