/*
 * Finds an installed host app that can handle the payment action and wraps it in a NativeStrategy.
 * Matching activities are queried once, at construction. Each createStrategy call then checks one
 * required host app against that list: it must be enabled, declare a version in its metadata, be
 * signed with one of the required fingerprints, and meet the minimum version. Any failed check or
 * exception gives null.
 */
package com.yandex.pay.internal.strategy.yandex

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.core.utils.ext.queryIntentActivitiesCompat
import com.yandex.pay.data.redirection.models.HostApp
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.utils.StrategyUtils
import com.yandex.pay.internal.strategy.yandex.utils.PayHostInfo
import kotlin.math.max

internal class NativeStrategyProvider(
    context: Context,
    private val requiredFeatureFlags: Set<String>
) {

    private val packageManager = context.packageManager
    /**
     * Snapshot taken in the constructor; apps installed or changed later are not seen by this
     * instance.
     */
    private val resolveInfos =
        packageManager.queryIntentActivitiesCompat(
            Intent("com.yandex.pay.PAYMENT"),
            PackageManager.GET_META_DATA.toLong()
        )

    private fun resolveHostInfo(priority: Int, requiredHostApp: HostApp): PayHostInfo? {
        try {
            val hostResolveInfo = resolveInfos.firstOrNull {
                // Only the first activity whose package matches is considered.
                TextUtils.equals(requiredHostApp.packageName, it.activityInfo.applicationInfo.packageName)
            } ?: return null
            val applicationInfo = hostResolveInfo.activityInfo.applicationInfo
            if (!applicationInfo.enabled) {
                return null
            }
            val metadata = applicationInfo.metaData ?: return null
            if (!metadata.containsKey("com.yandex.pay.VERSION")) {
                return null
            }
            // Validate signatures
            val packageName = applicationInfo.packageName
            val packageSignHashes = StrategyUtils.getSignatureHashes(packageManager, packageName)
                ?: return null
            val requiredHashes = requiredHostApp.fingerprints
            // Check if one of required hashes is present in actual hashes
            if (requiredHashes.none { packageSignHashes.contains(it) }) {
                return null
            }
            // Get host version
            val version = metadata.getInt("com.yandex.pay.VERSION")
            if (version < getRequiredVersion(requiredHostApp.minPaySdkVersionForRedirect, requiredFeatureFlags)) {
                return null
            }
            // Save resolved info
            val intent = createHostIntent(hostResolveInfo.activityInfo)
            return PayHostInfo(intent, hostResolveInfo.activityInfo.packageName, version, priority)
        } catch (ex: Exception) {
            DebugLog.error(
                "YANDEX_PAY",
                "Error resolving Pay host '${requiredHostApp.packageName}': ${ex.message}"
            )
        }
        return null
    }

    private fun createHostIntent(activityInfo: ActivityInfo): Intent {
        return Intent("com.yandex.pay.PAYMENT").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            component = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
        }
    }

    fun createStrategy(priority: Int, requiredHostApp: HostApp): PaymentStrategy? {
        return resolveHostInfo(priority, requiredHostApp)?.let {
            NativeStrategy(it, emptyList(), requiredFeatureFlags)
        }
    }

    private companion object {
        private fun getRequiredVersion(minPaySdkVersion: Int, featureFlags: Set<String>): Int {
            return if (featureFlags.isNotEmpty()) {
                // Example: a minimum of 3 with any feature flag requested gives 5, so a host of
                // version 4 is rejected; with no flags the minimum stays 3.
                max(minPaySdkVersion, 5)
            } else {
                minPaySdkVersion
            }
        }
    }
}
