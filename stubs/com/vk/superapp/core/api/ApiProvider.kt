// Stand-in for com.vk.superapp.core.api.ApiProvider of VK SuperApp Kit, which no registry serves:
// makes the kit's API manager. Only the members the carried code calls, under the names it calls
// them (a: the manager).
package com.vk.superapp.core.api

import com.vk.api.sdk.VKApiManager

fun interface ApiProvider {
    fun a(): VKApiManager
}
