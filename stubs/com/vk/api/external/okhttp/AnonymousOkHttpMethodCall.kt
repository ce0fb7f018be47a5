// Stand-in for com.vk.api.external.okhttp.AnonymousOkHttpMethodCall of the VK Android SDK, which
// the repo does not carry: a method call as the anonymous executor sends it. Only the members the
// carried code calls (Builder.from: copy a VKMethodCall).
package com.vk.api.external.okhttp

import com.vk.api.sdk.VKMethodCall

class AnonymousOkHttpMethodCall(val method: String, val params: Map<String, String>) {

    class Builder {
        fun from(call: VKMethodCall): AnonymousOkHttpMethodCall = AnonymousOkHttpMethodCall(call.method, call.params)
    }
}
