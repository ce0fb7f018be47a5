// Stand-in for com.vk.auth.ui.consent.VkConsentScreenContract of VK SuperApp Kit's auth UI (the VK
// Connect consent screen), which no registry serves: the scope and app rows its adapters show, with
// the members they read; the kit's consent screen is not built here, so no row is made.
package com.vk.auth.ui.consent

interface VkConsentScreenContract {

    data class ScopeUI(
        val title: String,
        val description: String?,
        val iconResId: Int?
    )

    class App(val title: String, val description: String?)

    data class ConsentAppUI(val app: App, val isSelected: Boolean)
}
