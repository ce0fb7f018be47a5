// Stand-in for com.vk.api.sdk.VK of the VK Android SDK core (com.vk:android-sdk-core), which no
// registry serves. Only the members the app calls, under the names it calls them (n: the app
// id).
package com.vk.api.sdk

import android.content.Context
import java.util.UUID

object VK {
    private const val PREFS = "com.vk.api.sdk.device"
    private const val KEY_DEVICE_ID = "device_id"

    /** An id made once per install and kept in the app's preferences. */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
    }

    /** The VK app id the app declares in its integer resource com_vk_sdk_AppId; 0 without one. */
    @JvmStatic
    fun n(context: Context): Int {
        val id = context.resources.getIdentifier("com_vk_sdk_AppId", "integer", context.packageName)
        return if (id == 0) 0 else context.resources.getInteger(id)
    }
}
