/*
 * Lists one silent-token check step; value is a single fixed string.
 */
package com.vk.superapp.api.dto.auth

enum class VkCheckSilentTokenStep {
    PHONE_VALIDATION;

    val value = "phone_validation_required"
}
