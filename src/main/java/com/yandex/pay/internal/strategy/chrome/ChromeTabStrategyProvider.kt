/*
 * Picks a browser that supports custom tabs and, when it finds one, builds a ChromeTabStrategy for
 * it. Browsers are found by resolving a VIEW intent for an https URL and are kept only if their
 * package also exposes the custom tabs service. The survivors are then ordered by a fixed priority
 * list. A query with MATCH_ALL runs first, and the plain query runs only when that finds nothing.
 * The strategy also needs a client id from the app's manifest metadata, so createStrategy returns
 * null when either the browser or that id is missing.
 */
package com.yandex.pay.internal.strategy.chrome

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.yandex.pay.core.utils.ext.getApplicationInfoCompat
import com.yandex.pay.core.utils.ext.queryIntentActivitiesCompat
import com.yandex.pay.core.utils.ext.queryIntentActivitiesCompat
import com.yandex.pay.core.utils.ext.resolveServiceCompat
import com.yandex.pay.internal.strategy.PaymentStrategy

internal class ChromeTabStrategyProvider(private val context: Context) {

    /**
     * Keeps a resolved activity only when its package also resolves a service for the custom tabs
     * service action, and the input order is preserved.
     */
    private fun filterCustomTabsPackages(packages: List<ResolveInfo>): List<ResolveInfo> {
        val pm = context.packageManager
        val customTabsPackages = mutableListOf<ResolveInfo>()
        for (info in packages) {
            val serviceIntent = Intent()
                .setAction("android.support.customtabs.action.CustomTabsService")
                .setPackage(info.activityInfo.packageName)
            if (pm.resolveServiceCompat(serviceIntent) != null) {
                customTabsPackages.add(info)
            }
        }
        return customTabsPackages
    }

    /**
     * MATCH_ALL turns off any filtering the platform would apply to the matching activities.
     */
    private fun queryDefaultBrowsers(): List<ResolveInfo> {
        val uri = Uri.parse("https://yandex.ru")
        val viewBrowserIntent = Intent(Intent.ACTION_VIEW, uri)
        return context.packageManager.queryIntentActivitiesCompat(
            viewBrowserIntent,
            PackageManager.MATCH_ALL.toLong()
        )
    }

    /**
     * Runs the same intent without explicit flags and is reached only as the fallback.
     */
    private fun queryAllBrowsers(): List<ResolveInfo> {
        val uri = Uri.parse("https://yandex.ru")
        val viewBrowserIntent = Intent(Intent.ACTION_VIEW, uri)
        return context.packageManager.queryIntentActivitiesCompat(viewBrowserIntent)
    }

    /**
     * Unlisted packages rank at Int.MAX_VALUE, after all listed ones, and sortedWith is stable, so
     * ties keep query order. For example, com.android.chrome (Int.MAX_VALUE / 2) sorts after
     * com.yandex.browser (1) but before any unlisted browser.
     */
    private fun sortByPriority(infos: List<ResolveInfo>): List<ResolveInfo> {
        return infos.sortedWith(
            java.util.Comparator { a, b ->
                val priorityA = priorityPackages.find { it.packageName == a.activityInfo?.packageName }?.priorityOrder
                    ?: Int.MAX_VALUE
                val priorityB = priorityPackages.find { it.packageName == b.activityInfo?.packageName }?.priorityOrder
                    ?: Int.MAX_VALUE
                priorityA.compareTo(priorityB)
            }
        )
    }

    fun createStrategy(): PaymentStrategy? {
        val customTabsDefaultBrowsers = filterCustomTabsPackages(queryDefaultBrowsers())
        val sortedInstalledBrowsers = sortByPriority(customTabsDefaultBrowsers)
        val installedBrowsersNames = sortedInstalledBrowsers.map { it.activityInfo.packageName }
        // The first entry after sorting is the target. installedBrowsersNames comes from the first
        // query only, even when the fallback ends up picking the browser.
        var targetBrowserPackageName = sortedInstalledBrowsers.firstOrNull()?.activityInfo?.packageName

        if (targetBrowserPackageName == null) {
            // Fall back to the second browser query when the first one finds no custom tabs browser
            val customTabsBrowsers = filterCustomTabsPackages(queryAllBrowsers())
            val sortedAllBrowsers = sortByPriority(customTabsBrowsers)
            targetBrowserPackageName = sortedAllBrowsers.firstOrNull()?.activityInfo?.packageName
        }

        if (targetBrowserPackageName == null) {
            return null
        }

        val packageManager = context.packageManager
        val packageName = context.packageName
        // Missing metadata or a missing CLIENT_ID entry makes the whole strategy unavailable.
        val clientId =
            packageManager.getApplicationInfoCompat(packageName, PackageManager.GET_META_DATA)
                .metaData
                ?.getString("com.yandex.auth.CLIENT_ID")
                ?: return null

        return ChromeTabStrategy(
            packageName = targetBrowserPackageName,
            availablePackagesNames = installedBrowsersNames,
            clientId = clientId
        )
    }

    /**
     * A lower priorityOrder places the package earlier in the sorted list.
     */
    data class PriorityPackage(
        val packageName: String,
        val priorityOrder: Int
    )

    private companion object {

        /**
         * Only the relative order of these numbers matters, so the gaps between them have no
         * effect.
         */
        private val priorityPackages = listOf(
            PriorityPackage("com.yandex.searchapp", 0),
            PriorityPackage("com.yandex.browser", 1),
            PriorityPackage("ru.yandex.searchplugin", 2),
            PriorityPackage("com.android.chrome", Int.MAX_VALUE / 2),
        )
    }
}
