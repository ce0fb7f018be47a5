/*
 * Toggle manager that defaults configs to an anonymous target and refreshes when a login starts.
 */
package com.vk.toggle.anonymous

import android.text.TextUtils
import com.vk.toggle.internal.ToggleManager

class AnonymousFeatureManager(
    private val ignoreLoggedInState: Boolean
) : ToggleManager() {

    fun onLoginStarted(isLoggedIn: Boolean) {
        // Nothing happens before initialization; after that it refreshes unless the user is logged
        // in, and it always refreshes when ignoreLoggedInState is true.
        if (!isInited()) return
        if (ignoreLoggedInState || !isLoggedIn) {
            refresh()
        }
    }

    // Без заданного target конфиг переключается на "anonymous"
    @Synchronized
    override fun updateConfig(config: ToggleManager.Config) {
        if (!TextUtils.isEmpty(config.target)) {
            // The config is copied in both branches, so the base manager receives a new instance
            // rather than the caller's.
            super.updateConfig(config.copy())
        } else {
            super.updateConfig(config.copy(target = "anonymous"))
        }
    }
}
