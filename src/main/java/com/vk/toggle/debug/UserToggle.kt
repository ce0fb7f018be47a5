/*
 * Toggle subclass whose companion provides user-toggle comparison bound to FeatureManager.
 */
package com.vk.toggle.debug

import com.vk.toggle.FeatureManager

class UserToggle protected constructor() : FeatureManager.Toggle(key = "", enable = false) {
    companion object : UserToggleManager(FeatureManager)
}
