/*
 * Base type for an account; by default it exposes no user data.
 */
package com.vk.auth.multiaccount

abstract class MultiAccountUser {
    open fun getUserData(): MultiAccountUserData? = null
}
