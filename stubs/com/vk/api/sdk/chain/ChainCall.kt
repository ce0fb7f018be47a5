// Stand-in for com.vk.api.sdk.chain.ChainCall of the VK Android SDK core, whose published build
// has no members under the names called here: one link of a call's chain. Only the members the
// carried code calls, under the names it calls them (a: run the link).
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager

abstract class ChainCall<T>(val manager: VKApiManager) {
    abstract fun a(args: ChainArgs): T
}
