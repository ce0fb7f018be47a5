/*
 * Declares seven account callbacks whose parameters match Android's AbstractAccountAuthenticator
 * methods, plus signOut. All seven return null by default, so an implementation overrides only
 * what it supports. signOut has no default and must always be implemented.
 */
package com.vk.superapp.bridges

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.os.Bundle

interface SuperappAccountManagerBridge {
    fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null
    /**
     * The only callback that returns a String instead of a Bundle; its default of null means no
     * label.
     */
    fun getAuthTokenLabel(authTokenType: String?): String? = null
    fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle? = null

    fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<String>?): Bundle? = null

    fun signOut()
}
