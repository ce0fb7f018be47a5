// Stand-in for com.vk.api.sdk.utils.log.Logger of the VK Android SDK core, whose published build
// has no members under the names called here: a logger an app hands to the SDK. Only the members
// the carried code calls, under the names it calls them (a: log).
package com.vk.api.sdk.utils.log

interface Logger {
    enum class LogLevel { NONE, VERBOSE, DEBUG, WARNING, ERROR }

    fun a(level: LogLevel, msg: String?, t: Throwable?)
}
