/*
 * Accepts a package only when an ACTION_VIEW intent for its provider URI resolves to an activity
 * of that same package; no match or a different package gives false.
 */
package com.vk.auth.external

import android.content.Context
import android.content.Intent
import com.vk.auth.oauth.vk.VkExternalAuthUriBuilder
import com.vk.silentauth.client.VkProviderFilter

internal class VkExternalAuthProviderFilter(context: Context) : VkProviderFilter {

    private val packageManager = context.packageManager

    override fun accepts(hostPackage: String): Boolean {
        val uri = VkExternalAuthUriBuilder.createProviderUri(hostPackage)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName == hostPackage
    }

}
