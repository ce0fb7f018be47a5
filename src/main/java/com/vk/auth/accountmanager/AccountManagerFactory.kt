/*
 * Builds the account repository as layered decorators, with encryption over migration over the
 * base implementation, all wrapped in a proxy that is given a device-support check. It also builds
 * the sync manager from that repository. Any exception while building the repository is logged and
 * yields null, which createSyncManager accepts.
 */
package com.vk.auth.accountmanager

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.vk.auth.accountmanager.encryption.AccountManagerEncryptionDecorator
import com.vk.auth.common.R
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.WebLogger

internal class AccountManagerFactory {

    fun createRepository(contextProvider: () -> Context = { SuperappApiCore.context }): AccountManagerRepository? {
        return try {
            val encryptionDecorator = AccountManagerEncryptionDecorator(
                AccountManagerMigrationDecorator(
                    AccountManagerRepositoryImpl(contextProvider)
                )
            )
            // The support check is handed over as a lambda rather than evaluated here.
            AccountManagerRepositoryProxy(encryptionDecorator) {
                isSupportedOnDevice(contextProvider)
            }
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    fun createSyncManager(
        repository: AccountManagerRepository?,
        syncWithInternalAction: VkAuthSyncManager.SyncWithInternalAction = VkAuthSyncManager.SyncWithInternalAction.AlwaysBlocking
    ): VkAuthSyncManager {
        return VkAuthSyncManager(repository, syncWithInternalAction)
    }

    private fun isSupportedOnDevice(contextProvider: () -> Context): Boolean {
        return try {
            // Needs both the resource flag and API 22 or newer; a missing resource is logged and
            // treated as unsupported.
            contextProvider().resources.getBoolean(R.bool.vk_account_manager_enabled) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        } catch (e: Resources.NotFoundException) {
            WebLogger.e(e)
            false
        }
    }
}
