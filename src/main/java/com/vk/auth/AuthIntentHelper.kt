/*
 * Reads and writes the "openLoginPass" flag and the auth payload as intent extras. A null bundle
 * or a missing key reads as false, and the writers return the same intent so calls can be chained.
 */
package com.vk.auth

import android.content.Intent
import android.os.Bundle
import com.vk.superapp.api.dto.auth.AuthPayload

internal object AuthIntentHelper {

    fun readOpenLoginPass(data: Bundle?): Boolean {
        return data?.getBoolean("openLoginPass", false) ?: false
    }

    fun putOpenLoginPass(
        intent: Intent,
        openLoginPass: Boolean
    ): Intent {
        return intent.putExtra("openLoginPass", openLoginPass)
    }

    fun putAuthPayload(
        intent: Intent,
        authPayload: AuthPayload?
    ): Intent {
        return intent.putExtra("authPayload", authPayload)
    }
}
