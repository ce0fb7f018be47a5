// Stand-in for com.vk.api.sdk.chain.ChainArgs of the VK Android SDK core, whose published build
// has no members under the names called here: what a chain's links pass on (a captcha answer).
// Only the members the carried code calls, under the names it calls them (a: captcha key, b:
// captcha sid, d: whether a captcha was answered).
package com.vk.api.sdk.chain

class ChainArgs {
    private var captchaKey: String? = null
    private var captchaSid: String? = null

    fun a(): String? = captchaKey

    fun b(): String? = captchaSid

    fun d(): Boolean = captchaKey != null && captchaSid != null
}
