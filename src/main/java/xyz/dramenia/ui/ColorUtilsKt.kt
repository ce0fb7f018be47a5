/*
 * Provides two standalone helpers. One formats a packed 32-bit int as an uppercase hex colour
 * string. The other finds the current process name, trying the platform API first, then reflection
 * on ActivityThread, then the ActivityManager process list.
 */
package xyz.dramenia.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import java.lang.reflect.Method

fun Int.toHexString(): String {
    var rHex = Integer.toHexString(this shr 24 and 0xFF)
    if (rHex.length == 1) rHex = "0$rHex"
    // An opaque top byte is dropped, so 0xFF336699 gives #336699 while 0x80336699 gives #80336699.
    if (rHex == "ff") rHex = ""
    var gHex = Integer.toHexString(this shr 16 and 0xFF)
    if (gHex.length == 1) gHex = "0$gHex"
    var bHex = Integer.toHexString(this shr 8 and 0xFF)
    if (bHex.length == 1) bHex = "0$bHex"
    var aHex = Integer.toHexString(this and 0xFF)
    if (aHex.length == 1) aHex = "0$aHex"
    return "#$rHex$gHex$bHex$aHex".uppercase()
}

fun Application.getCurrentProcessName(): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    // Using reflection since ActivityThread is an internal API
    try {
        @SuppressLint("PrivateApi") val activityThread =
            Class.forName("android.app.ActivityThread")
        val getProcessName: Method = activityThread.getDeclaredMethod("currentProcessName")
        getProcessName.isAccessible = true
        val name = getProcessName.invoke(null)
        // A null or non-String result, like any thrown exception, falls through to the
        // process-list lookup.
        if (name is String) return name
    } catch (throwable: Throwable) {
        Log.d(
            "TAG",
            "Unable to check ActivityThread for processName",
            throwable
        )
    }
    // As a last resort, this pid is matched against the running app processes; the result is null
    // when the service or list is missing or no entry matches.
    val pid = Process.myPid()
    val manager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    manager?.runningAppProcesses?.let {
        if (it.isNotEmpty()) {
            for (processInfo in it) {
                if (processInfo.pid == pid) return processInfo.processName
            }
        }
    }
    return null
}
