/*
 * Orders external auth providers so that packages accepted by VkExternalAuthProviderFilter come
 * first, higher weight comes first within each group, and nulls come last.
 */
package com.vk.auth.external

import android.content.Context
import com.vk.silentauth.client.VkExternalAuthProviderInfo
import java.util.Comparator

internal class VkExternalAuthProviderComparator(context: Context) : Comparator<VkExternalAuthProviderInfo> {

    private val filter = VkExternalAuthProviderFilter(context)

    override fun compare(first: VkExternalAuthProviderInfo?, second: VkExternalAuthProviderInfo?): Int {
        return if (first != null && second != null) {
            val isFirstPackageValid = filter.accepts(first.componentName.packageName)
            val isSecondPackageValid = filter.accepts(second.componentName.packageName)

            if (isFirstPackageValid == isSecondPackageValid) {
                // Example: two accepted providers with weights 3 and 7 give 7.compareTo(3), which
                // is positive, so the weight-7 provider sorts first.
                second.weight.compareTo(first.weight)
            } else {
                if (isFirstPackageValid) -1 else 1
            }
        } else {
            if (first == null &&  second == null) 0 else if (first != null) -1 else 1
        }
    }
}
