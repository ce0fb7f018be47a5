// Stand-in for com.vk.superapp.core.api.models.AuthAnswer of VK SuperApp Kit, which no registry serves:
// the auth server's answer to a sign-in, with its error code and message; no VK server here, so none is
// ever read. The OAuth host's answer also under the names the carried sign-in commands read (error,
// description, access token).
package com.vk.superapp.core.api.models

class AuthAnswer(
    val errorCode: String = "",
    val errorMessage: String = "",
    val error: String = "",
    val errorDescription: String = "",
    val accessToken: String = ""
)
