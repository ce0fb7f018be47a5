// Stand-in for com.vk.oauth.ok.VkOkOauthManager of VK SuperApp Kit's OK sign-in module (oauth-ok), which
// no registry serves: no OK app id is set here, so its parameters are empty and no OK sign-in runs.
package com.vk.oauth.ok

import android.content.Context

object VkOkOauthManager {
    fun getAppId(context: Context): String = ""

    fun getOkRedirectUri(): String = ""
}
