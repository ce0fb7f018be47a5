// Stand-in for com.vk.auth.oauth.esia.VkEsiaOauthManager of VK SuperApp Kit's ESIA (Gosuslugi) sign-in
// module, which no registry serves: no ESIA client is set here, so its parameters are empty and no ESIA
// sign-in runs.
package com.vk.auth.oauth.esia

import android.content.Context

object VkEsiaOauthManager {
    fun getEsiaClientId(context: Context): String = ""

    fun getEsiaRedirectUrl(context: Context): String = ""
}
