// Stand-in for com.vk.log.L of the VK core libraries, which no registry serves: logs to logcat.
// Only the members the carried code calls, under the names it calls them (f/g debug, x/y
// warning, i/j error, v/w verbose; the first of each pair with a throwable) and warn.
package com.vk.log

import android.util.Log

object L {
    private const val TAG = "VK"

    @JvmStatic fun f(t: Throwable, msg: String) { Log.d(TAG, msg, t) }
    @JvmStatic fun g(msg: String) { Log.d(TAG, msg) }
    @JvmStatic fun x(t: Throwable, msg: String) { Log.w(TAG, msg, t) }
    @JvmStatic fun y(msg: String) { Log.w(TAG, msg) }
    @JvmStatic fun i(t: Throwable, msg: String) { Log.e(TAG, msg, t) }
    @JvmStatic fun j(msg: String) { Log.e(TAG, msg) }
    @JvmStatic fun v(t: Throwable, msg: String) { Log.v(TAG, msg, t) }
    @JvmStatic fun w(msg: String) { Log.v(TAG, msg) }
    @JvmStatic fun warn(msg: String) { Log.w(TAG, msg) }
}
