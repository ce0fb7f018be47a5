// Stand-in for com.vk.id.auth.VKIDAuthUiParams of VK ID (com.vk.id:vkid), which no registry
// serves. The builder fields the app sets.
package com.vk.id.auth

class VKIDAuthUiParams private constructor(
    val state: String?,
    val scopes: Set<String>,
    val codeChallenge: String?
) {
    class Builder {
        var state: String? = null
        var scopes: Set<String> = emptySet()
        var codeChallenge: String? = null

        fun build(): VKIDAuthUiParams = VKIDAuthUiParams(state, scopes, codeChallenge)
    }
}
