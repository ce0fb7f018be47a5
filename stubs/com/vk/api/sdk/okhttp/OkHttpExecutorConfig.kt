// Stand-in for com.vk.api.sdk.okhttp.OkHttpExecutorConfig of the VK Android SDK core, whose
// published build has no members under the names called here: the executor's settings, from the
// API config. Only the constructor the carried code calls.
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKApiConfig

class OkHttpExecutorConfig(val apiConfig: VKApiConfig)
