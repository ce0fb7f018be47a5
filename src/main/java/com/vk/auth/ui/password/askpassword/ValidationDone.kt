/*
 * An AskPasswordEvent carrying a token, an expiry in seconds and a creation time in ms.
 */
package com.vk.auth.ui.password.askpassword

internal class ValidationDone(
    val newToken: String,
    val expiresInSec: Int,
    val createdMs: Long
) : AskPasswordEvent()
