// Stand-in for com.vk.api.sdk.VKApiProgressListener of the VK Android SDK core, whose published build
// has no members under the names called here: a file upload's progress listener. Only the members the
// carried code calls, under the names it calls them (a.a(): the listener that does nothing).
package com.vk.api.sdk

interface VKApiProgressListener {
    fun onProgress(progress: Int, total: Int)

    companion object a {
        fun a(): VKApiProgressListener = object : VKApiProgressListener {
            override fun onProgress(progress: Int, total: Int) = Unit
        }
    }
}
