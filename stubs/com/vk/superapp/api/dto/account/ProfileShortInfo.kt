// Stand-in for com.vk.superapp.api.dto.account.ProfileShortInfo of VK SuperApp Kit, which no
// registry serves: the short profile of a signed-in VK user, as the client storage keeps it.
package com.vk.superapp.api.dto.account

data class ProfileShortInfo(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val photo: String?,
    val email: String?,
    val userHash: String?,
    val tokenPayload: Any?
)
