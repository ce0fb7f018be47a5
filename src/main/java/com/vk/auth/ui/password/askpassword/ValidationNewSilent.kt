/*
 * An AskPasswordEvent that wraps exactly one VkAuthExtendedSilentToken value.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken

internal class ValidationNewSilent(
    val authExtendedSilentToken: VkAuthExtendedSilentToken
) : AskPasswordEvent()
