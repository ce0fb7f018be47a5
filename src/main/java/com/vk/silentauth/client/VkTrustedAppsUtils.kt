package com.vk.silentauth.client

import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider

/**
 * Class for fetching list of app with SilentAuth available
 */
internal object VkTrustedAppsUtils {

    /**
     * Returns a list of info about trusted apps that match passed service info list and backend trusted apps list.
     * We have 2 list: trusted app list that backend has, and packages installed on the current device.
     *
     * @param context - context
     * @param resolveInfoItems - current device packages
     * @param force - boolean flag that notify that network request can be executed
     */
    fun findTrustedProviders(
        context: Context,
        resolveInfoItems: Collection<ResolveInfo>,
        force: Boolean
    ): List<VkExternalAuthProviderInfo> {
        // When force is true and nothing is cached yet, this blocks on a network request, so call
        // it off the main thread.
        val filteredServiceInfo = VkTrustedProvidersCache.getProviders(force)
        val serviceInfos = mutableListOf<ServiceInfo>().apply {
            for (resolveInfo in resolveInfoItems) {
                // Matches without a serviceInfo are skipped.
                if (resolveInfo.serviceInfo != null) add(resolveInfo.serviceInfo)
            }
        }

        val result = mutableListOf<VkExternalAuthProviderInfo>()

        for (serviceInfo in serviceInfos) {
            val serviceAppPackageName = serviceInfo.packageName
            // A service is trusted only when both its package name and signing hash match one
            // entry; the first match wins, so each service adds at most one result.
            val signature = SilentAuthInfoUtils.getSha(context, serviceAppPackageName)
            var silentAuthProvider: VkAuthSilentAuthProvider? = null
            for (silentAuthProviderLocal in filteredServiceInfo) {
                if (serviceInfo.packageName == silentAuthProviderLocal.packageName &&
                    signature == silentAuthProviderLocal.sha
                ) {
                    silentAuthProvider = silentAuthProviderLocal
                    break
                }
            }
            // Unmatched services are dropped; the result keeps the order of resolveInfoItems, not
            // priority order.
            val providerInfo = silentAuthProvider?.let {
                VkExternalAuthProviderInfo(
                    componentName = ComponentName(
                        serviceInfo.packageName,
                        serviceInfo.name
                    ),
                    weight = it.priority
                )
            }
            providerInfo?.let { result.add(it) }
        }
        return result
    }
}
