// Stand-in for com.vk.auth.oauth.vk.VkExternalAuthUriBuilder of VK SuperApp Kit (VK external auth), which
// no registry serves: a plain builder of the provider app's auth URI from the values the carried code
// sets; no VK app answers it here.
package com.vk.auth.oauth.vk

import android.net.Uri

class VkExternalAuthUriBuilder {

    private val params = LinkedHashMap<String, String>()

    fun setUuid(uuid: String): VkExternalAuthUriBuilder = apply { params["uuid"] = uuid }

    fun setRedirectUri(redirectUri: String): VkExternalAuthUriBuilder = apply { params["redirect_uri"] = redirectUri }

    fun setRedirectUrl(redirectUrl: String): VkExternalAuthUriBuilder = setRedirectUri(redirectUrl)

    fun enablePkce(): VkExternalAuthUriBuilder = apply { params["code_challenge_method"] = "s256" }

    fun setState(state: String?): VkExternalAuthUriBuilder = apply { state?.let { params["state"] = it } }

    fun setCodeChallenge(codeChallenge: String?): VkExternalAuthUriBuilder =
        apply { codeChallenge?.let { params["code_challenge"] = it } }

    fun build(hostPackage: String): Uri =
        createProviderUri(hostPackage).buildUpon().apply { params.forEach { (k, v) -> appendQueryParameter(k, v) } }.build()

    companion object {
        fun createProviderUri(hostPackage: String): Uri =
            Uri.Builder().scheme("vkexternalauth").authority(hostPackage).path("auth").build()
    }
}
