/*
 * Decides whether a configured host app can act as the account-manager payment host and, if so,
 * builds its strategy. Activities handling the YA_PAY action are queried once, when the provider
 * is constructed, and reused by every createStrategy call. A candidate must pass a chain of
 * checks, each returning null on failure. Any exception during the checks is logged and treated as
 * no match. A strategy also needs this app's own client id from its manifest metadata.
 */
package com.yandex.pay.internal.strategy.accountmanager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.text.TextUtils
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.core.utils.ext.getApplicationInfoCompat
import com.yandex.pay.core.utils.ext.queryIntentActivitiesCompat
import com.yandex.pay.data.redirection.models.HostApp
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.accountmanager.utils.AmHostInfo
import com.yandex.pay.internal.strategy.utils.StrategyUtils

internal class AccountManagerStrategyProvider(
    private val context: Context
) {

    private val packageManager: PackageManager = context.packageManager

    /**
     * GET_META_DATA is needed so that applicationInfo.metaData below is filled in for the version
     * checks.
     */
    private val resolveInfos: List<ResolveInfo> =
        packageManager.queryIntentActivitiesCompat(
            Intent("com.yandex.passport.action.YA_PAY"),
            PackageManager.GET_META_DATA.toLong()
        )

    private fun findHostInfo(
        priority: Int,
        requiredHostApp: HostApp
    ): AmHostInfo? {
        try {
            // Only the first handler whose application package equals the configured package name
            // is considered.
            val resolveInfo = resolveInfos
                .firstOrNull {
                    TextUtils.equals(
                        requiredHostApp.packageName,
                        it.activityInfo.applicationInfo.packageName
                    )
                } ?: return null

            val applicationInfo = resolveInfo.activityInfo.applicationInfo

            if (!applicationInfo.enabled) {
                return null
            }

            val metaData = applicationInfo.metaData

            if (metaData == null) {
                return null
            }

            if (!metaData.containsKey("com.yandex.auth.VERSION")) {
                return null
            }

            if (!metaData.containsKey("com.yandex.auth.INTERNAL_VERSION")) {
                return null
            }

            // A null hash list rejects the host before any fingerprints are compared.
            val signatures = StrategyUtils.getSignatureHashes(
                packageManager = packageManager,
                packageName = applicationInfo.packageName
            ) ?: return null

            // проверяем, что в списке скачанных сертификатов есть хотя бы 1 совпадение
            // со списком из конфигурации на конкретный host app
            val appFingerprintMatch = requiredHostApp
                .fingerprints
                .any { fingerprint -> signatures.contains(fingerprint) }

            if (!appFingerprintMatch) {
                return null
            }

            val amInternalVersion = metaData.getInt("com.yandex.auth.INTERNAL_VERSION")

            // For example, a configured minimum of 70000 gives 74306, so a host at 74000 is
            // rejected; a minimum of 80000 is used as is.
            if (amInternalVersion < minVersionFor(requiredHostApp.minAmVersionForRedirect)) {
                return null
            }

            return AmHostInfo(
                packageName = resolveInfo.activityInfo.packageName,
                priority = priority,
                amVersion = amInternalVersion
            )
        } catch (e: Exception) {
            DebugLog.error("YANDEX_PAY", "Error resolving AM host '${requiredHostApp.packageName}': ${e.message}")
            return null
        }
    }

    fun createStrategy(
        priority: Int,
        requiredHostApp: HostApp
    ): PaymentStrategy? {
        val hostInfo = findHostInfo(priority, requiredHostApp) ?: return null

        // The client id comes from this app's own manifest, not the host's. Without it no strategy
        // is made, even though the host passed every check.
        val clientId = packageManager.getApplicationInfoCompat(
            packageName = context.packageName,
            flags = PackageManager.GET_META_DATA
        ).metaData?.getString("com.yandex.auth.CLIENT_ID") ?: return null

        // The package list is always empty for strategies built here, so the selection event
        // reports no packages.
        return AccountManagerStrategy(
            amHostInfo = hostInfo,
            availablePackagesNames = emptyList(),
            clientId = clientId
        )
    }

    private companion object {
        // The required AM internal version is never below 74306.
        private fun minVersionFor(minAmVersion: Int): Int {
            return maxOf(minAmVersion, 74306)
        }
    }
}
