// Stand-in for com.vk.superapp.bridges.SuperappShortcutBridge of VK SuperApp Kit, which no registry serves: the host app's bridge, set by its setter; only the members the carried code calls.
package com.vk.superapp.bridges

import android.content.Context
import android.content.Intent
import com.vk.superapp.api.dto.app.WebApiApplication

interface SuperappShortcutBridge {
    fun createShortcutIntent(context: Context, app: WebApiApplication): Intent
}
