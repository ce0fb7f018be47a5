/*
 * Bundles libverify settings: scope names built from a prefix, tags, a fixed isEnabled flag and a
 * lambda that checkEnabled re-evaluates on every call.
 */
package com.vk.auth.main

class VkClientLibverifyInfo private constructor(
    private val checkEnabled: () -> Boolean,
    scopePrefix: String,
    val tags: Array<String>,
    val isEnabled: Boolean,
) {

    /**
     * With prefix "x_" this gives "x_passwordless_auth". The notify scope puts the prefix in the
     * middle instead: "notify_x_verification".
     */
    val passwordlessAuthScope = "${scopePrefix}passwordless_auth"
    val otpAuthScope = "${scopePrefix}otp_auth"
    val registrationScope = "${scopePrefix}registration"
    val fastRestoreScope = "${scopePrefix}fast_restore"
    val notifyVerificationScope = "notify_${scopePrefix}verification"

    fun checkEnabled(): Boolean = checkEnabled.invoke()

    companion object {
        // The constructor is private, so this disabled default is the only instance shown.
        fun createDefault(): VkClientLibverifyInfo =
            VkClientLibverifyInfo({ false }, "", arrayOf(), false)
    }
}
