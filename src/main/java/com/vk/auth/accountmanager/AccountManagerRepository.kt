/*
 * Contract for account storage: AccountManager, context, account type and current data, plus
 * create, save and clear operations that decorators wrap.
 */
package com.vk.auth.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

internal interface AccountManagerRepository {
    val accountManager: AccountManager
    val accountData: AccountManagerData?
    fun contextProvider(): Context
    val accountType: String

    fun createAccount(data: AccountManagerData): Account?
    fun saveAccount(data: AccountManagerData): Account?
    fun clearAccounts(): Boolean
}
