package com.vk.superapp.api.dto.auth

/**
 * Wraps a single access token string; the empty companion allows companion extension functions.
 */
data class CheckAccessResponse(val token: String) {
    companion object
}
