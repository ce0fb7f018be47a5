/*
 * Snapshot of one stored account: id, name, token, optional secret and hash, lifetime and creation
 * time.
 */
package com.vk.auth.accountmanager

import com.vk.dto.common.id.UserId

internal data class AccountManagerData(
    val uid: UserId,
    val username: String,
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int,
    val trustedHash: String?,
    val createdMs: Long
)
