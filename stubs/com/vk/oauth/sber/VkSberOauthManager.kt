// Stand-in for com.vk.oauth.sber.VkSberOauthManager of VK SuperApp Kit's Sber ID sign-in module
// (oauth-sber), which no registry serves: no Sber ID client is set here, so its parameters are empty and
// no Sber ID sign-in runs.
package com.vk.oauth.sber

import android.content.Context

object VkSberOauthManager {
    fun getCliendId(context: Context): String = ""

    fun getRedirectUri(context: Context): String = ""
}
