// Stand-in for com.vk.core.apps.BuildInfo of VK's core libraries, which no registry serves: what
// kind of build the kit runs in. Only the members the carried code calls, under the names it calls
// them (g: a debug build, e: a beta build); this app is a release build.
package com.vk.core.apps

object BuildInfo {
    @JvmStatic
    fun g(): Boolean = false

    @JvmStatic
    fun e(): Boolean = false
}
