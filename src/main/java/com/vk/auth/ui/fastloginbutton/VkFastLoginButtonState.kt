/*
 * Unknown means no load has finished; LoadedSilentUser's null user means none found.
 */
package com.vk.auth.ui.fastloginbutton

import com.vk.silentauth.SilentAuthInfo

sealed class VkFastLoginButtonState {
    object Unknown : VkFastLoginButtonState()
    data class LoadedSilentUser(val user: SilentAuthInfo?) : VkFastLoginButtonState()
}
