/*
 * Wraps a repository and forwards every member to it except clearAccounts. That method first
 * removes the first account of this type whose name parses as a numeric id other than
 * UserId.DEFAULT, then still calls the delegate's clearAccounts. Errors during that removal are
 * logged and do not stop the delegate call.
 */
package com.vk.auth.accountmanager

import android.accounts.Account
import android.os.Build
import androidx.annotation.RequiresApi
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

internal class AccountManagerMigrationDecorator(
    private val delegate: AccountManagerRepository
) : AccountManagerRepository by delegate {

    // First account of this type whose name parses to a non-default user id
    private fun findAccountWithUserId(): Account? {
        val accounts = accountManager.getAccountsByTypeForPackage(accountType, contextProvider().packageName)
        return accounts.firstOrNull {
            val uid = it.name
            // A non-numeric name such as "abc" gives null, falls back to DEFAULT and is skipped.
            val userId = uid.toLongOrNull()?.let { id -> UserId(id) } ?: UserId.DEFAULT
            userId != UserId.DEFAULT
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun clearAccounts(): Boolean {
        try {
            val account = findAccountWithUserId()
            if (account != null) {
                accountManager.removeAccountExplicitly(account)
            }
        } catch (e: Exception) {
            WebLogger.logThrowable(e)
        }
        return delegate.clearAccounts()
    }
}
