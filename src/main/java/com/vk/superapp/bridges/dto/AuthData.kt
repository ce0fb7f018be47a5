/*
 * Auth session data keyed by a UserId: token, secret, lifetime in seconds and creation time in
 * milliseconds.
 */
package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId

public data class AuthData(
    val accessToken: String?,
    val userId: UserId,
    val secret: String?,
    val expiresInSec: Int,
    val createdMs: Long,
) {

    /**
     * Secondary constructor for callers with a raw Long user id, which it converts through
     * toUserId.
     */
    public constructor(
        accessToken: String?,
        userId: Long,
        secret: String?,
        expiresIn: Int,
        createdMs: Long
    ) : this(accessToken, toUserId(userId), secret, expiresIn, createdMs)
}
