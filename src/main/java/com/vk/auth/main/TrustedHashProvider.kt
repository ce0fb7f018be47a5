/*
 * Defines where a trusted hash is read and saved per user.
 */
package com.vk.auth.main

import com.vk.dto.common.id.UserId

interface TrustedHashProvider {
    companion object {
        /**
         * get always returns null and saves are dropped.
         */
        private val DUMMY = object : TrustedHashProvider {
            override fun get(): String? = null
            override fun saveTrustedHash(uid: UserId, trustedHash: String?) = Unit
        }

        val dummy: TrustedHashProvider
            get() = DUMMY
    }

    fun get(): String?
    fun saveTrustedHash(uid: UserId, trustedHash: String?)
}
