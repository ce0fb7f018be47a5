/*
 * Groups the URI, open mode and identifiers for starting external OAuth.
 */
package com.vk.auth.oauth.vk

import android.net.Uri

data class VkExternalOauthStartParams(
    val uri: Uri,
    val openUriInApp: Boolean,
    val uuid: String,
    val codeVerifier: String,
    val state: String
)
