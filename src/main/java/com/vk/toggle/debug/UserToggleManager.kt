/*
 * Decides whether a user-set toggle differs from the base toggle.
 */
package com.vk.toggle.debug

import android.text.TextUtils
import com.vk.toggle.FeatureManager
import com.vk.toggle.internal.ToggleManager

open class UserToggleManager(private val featureManager: ToggleManager) {

    /**
     * A missing user toggle never counts as changed and a missing base toggle always does;
     * otherwise the enable flags or values must differ, and two null values count as equal.
     */
    fun isChanged(toggle: FeatureManager.Toggle?, userToggle: FeatureManager.Toggle?): Boolean {
        if (userToggle == null) {
            return false
        }
        if (toggle == null) {
            return true
        }
        return toggle.enable != userToggle.enable || !TextUtils.equals(toggle.value, userToggle.value)
    }

}
