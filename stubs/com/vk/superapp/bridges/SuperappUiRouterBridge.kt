// Stand-in for com.vk.superapp.bridges.SuperappUiRouterBridge of VK SuperApp Kit, which no registry serves: the host app's bridge, set by its setter; only the members the carried code calls.
package com.vk.superapp.bridges

import android.content.Context

interface SuperappUiRouterBridge {
    fun openDebugLogs(context: Context)

    fun openApp(appId: String, action: String, launchParams: String)
}
