// Stand-in for com.vk.auth.loginconfirmation.VkLoginConfirmationStatusType of VK SuperApp Kit's
// auth UI, which no registry serves: the outcomes of confirming a sign-in on another device, the
// entries the carried code names.
package com.vk.auth.loginconfirmation

enum class VkLoginConfirmationStatusType {
    SUCCESS_ALLOW,
    SUCCESS_DENY,
    ERROR_ALLOW,
    ERROR_DENY,
    ALREADY_ALLOWED,
    ALREADY_DENIED,
    ALREADY_CONFIRMED,
    UNKNOWN_CONFIRMATION
}
