/*
 * Contract for VK sign-in: it handles a received auth code with its verifier, state and device id,
 * resets, and reports availability.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import ru.telbevia.domain.models.analytic.SelectorMethods

interface VkAuthDelegate {

    fun handleAuthCode(
        whereFrom: SelectorMethods?,
        deeplinkParams: String?,
        deviceId: String,
        code: String,
        codeVerifier: String,
        state: String,
    )

    fun resetAuth()

    fun isAuthAvailable(): Boolean
}
