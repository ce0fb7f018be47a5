/*
 * Parses a JSON object into scope descriptions, granted permission names and two document links,
 * with the static fromJson as the only entry point. Missing arrays are tolerated rather than
 * rejected.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.extensions.toStringList
import com.vk.superapp.api.dto.auth.VkAuthAppScope

import org.json.JSONObject

data class AppPermissions(
    val vkConnectPermissions: List<VkAuthAppScope>?,
    val grantedPermissions: List<String>,
    val termsLink: String?,
    val privacyPolicyLink: String?,
) {

    companion object {
        fun fromJson(json: JSONObject): AppPermissions {
            // An absent vk_connect_permissions array yields null, which keeps it distinct from a
            // present but empty array, which yields an empty list.
            val vkConnectPermissionsArray = json.optJSONArray("vk_connect_permissions")
            val vkConnectPermissions = if (vkConnectPermissionsArray != null) {
                val list = ArrayList<VkAuthAppScope>(vkConnectPermissionsArray.length())
                for (i in 0 until vkConnectPermissionsArray.length()) {
                    val item = vkConnectPermissionsArray.optJSONObject(i)
                    // Entries that are not JSON objects are skipped, so an array holding an
                    // object, the number 5 and another object produces two scopes.
                    if (item != null) {
                        list.add(VkAuthAppScope.fromJson(item))
                    }
                }
                list
            } else {
                null
            }
            // A missing permissions array becomes an empty list, never null.
            val grantedPermissions = json.optJSONArray("permissions")?.toStringList() ?: emptyList()
            val termsLink = json.optString("terms")
            val privacyPolicyLink = json.optString("privacy_policy")

            return AppPermissions(
                vkConnectPermissions = vkConnectPermissions,
                grantedPermissions = grantedPermissions,
                termsLink = termsLink,
                privacyPolicyLink = privacyPolicyLink
            )
        }
    }
}
