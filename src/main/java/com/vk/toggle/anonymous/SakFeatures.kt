/*
 * Declares a fixed set of toggle keys as a feature set, and lets each key check itself against a
 * process-wide manager. The constructor stores its manager in a static field, so it must run
 * before any Type.isEnabled call.
 */
package com.vk.toggle.anonymous

import com.vk.toggle.FeatureManager
import com.vk.toggle.garbage.FeatureSet
import com.vk.toggle.internal.ToggleManager

class SakFeatures(manager: ToggleManager) : FeatureSet {

    /**
     * Each new instance replaces the static manager, so the last one constructed wins.
     */
    init {
        Companion.managerSak = manager
    }

    /**
     * The keys follow enum declaration order.
     */
    override val featureKeys: List<String> =
        Type.values().mapTo(ArrayList<String>(Type.values().size)) { it.key }

    enum class Type(override val key: String) : FeatureManager.FeatureType {

        FEATURE_TEST_TOGGLE("test_sak_toggle"),
        FEATURE_OAUTH_TOGGLE("vkc_oauth_enable"),
        FEATURE_STRONG_PASSWORD("vkc_strong_password_android"),
        FEATURE_CONTINUE_OTP_DISABLED("vkc_otp_continue_disabled"),
        FEATURE_SIGN_ANONYMOUS_TOKEN("sak_sign_anonymous_token");

        fun isEnabled(): Boolean {
            return managerSak.hasFeature(this)
        }
    }

    companion object {
        /**
         * Reading this before any instance exists throws UninitializedPropertyAccessException.
         */
        lateinit var managerSak: ToggleManager
            private set
    }
}
