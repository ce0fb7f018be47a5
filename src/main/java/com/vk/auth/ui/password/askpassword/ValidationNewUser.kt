/*
 * An AskPasswordEvent with ValidationDone's token fields plus a UserId.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.dto.common.id.UserId

internal class ValidationNewUser(
    val userId: UserId,
    val newToken: String,
    val expiresInSec: Int,
    val createdMs: Long
) : AskPasswordEvent()
