// Stand-in for com.vk.api.sdk.internal.ApiCommand of the VK Android SDK core, whose published build
// has no members under the names called here: a command the API manager runs. Only the members
// the carried code calls, under the names it calls them (c: run it with the manager; a command of
// another kit version runs as onExecute instead).
package com.vk.api.sdk.internal

import com.vk.api.sdk.VKApiManager

abstract class ApiCommand<T> {
    open fun c(manager: VKApiManager): T = onExecute(manager)

    open fun onExecute(manager: VKApiManager): T = throw UnsupportedOperationException("no command")
}
