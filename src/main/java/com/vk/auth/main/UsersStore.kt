/*
 * Declares storage of accounts known on the device, each a UserEntry with id, name, avatar,
 * exchange token, login flag and profile type. Callers load the list asynchronously through a
 * Single, or read, add, check and remove entries synchronously, with a Context passed to every
 * call. The add and remove results are Booleans. A do-nothing implementation is available from
 * getDummy.
 */
package com.vk.auth.main

import android.content.Context

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

import io.reactivex.rxjava3.core.Single

interface UsersStore {
    companion object {
        private val DUMMY = object : UsersStore {
            // Single.never() neither emits nor ends, so a subscriber to the dummy's loadUsers gets
            // no list and no error.
            override fun loadUsers(context: Context, fromCache: Boolean): Single<List<UserEntry>> = Single.never()

            override fun containsUser(context: Context, userId: UserId): Boolean = false

            // The dummy reports false for add, contains and remove, and an empty list from
            // getUsers.
            override fun addUser(
                context: Context, userId: UserId, name: String, avatar: String?, exchangeToken: String
            ): Boolean = false

            override fun removeUser(context: Context, userEntry: UserEntry): Boolean = false

            override fun getUsers(context: Context): List<UserEntry> = emptyList()

        }

        fun getDummy(): UsersStore = DUMMY
    }

    fun loadUsers(context: Context, fromCache: Boolean): Single<List<UserEntry>>

    fun addUser(context: Context, userId: UserId, name: String, avatar: String?, exchangeToken: String): Boolean

    fun containsUser(context: Context, userId: UserId): Boolean

    fun removeUser(context: Context, userEntry: UserEntry): Boolean

    fun getUsers(context: Context): List<UserEntry>

    /**
     * loggedIn is private yet still counts in equals, hashCode and toString.
     */
    class UserEntry(
        val userId: UserId,
        val name: String,
        val avatar: String?,
        val exchangeToken: String,
        private val loggedIn: Boolean,
        val profileType: AccountProfileType
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserEntry) return false

            if (userId != other.userId) return false
            if (name != other.name) return false
            if (avatar != other.avatar) return false
            if (exchangeToken != other.exchangeToken) return false
            if (loggedIn != other.loggedIn) return false
            if (profileType != other.profileType) return false

            return true
        }

        // Mixes fields in equals order with factor 31; a null avatar adds 0 and loggedIn adds 1 or
        // 0.
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (avatar?.hashCode() ?: 0)
            result = 31 * result + exchangeToken.hashCode()
            result = 31 * result + (if (loggedIn) 1 else 0)
            result = 31 * result + profileType.hashCode()
            return result
        }

        override fun toString(): String = "UserEntry(userId=$userId, name=$name, avatar=$avatar, exchangeToken=$exchangeToken, loggedIn=$loggedIn, profileType=$profileType)"
    }
}
