/*
 * Appends one query parameter for each requested name to a Uri.Builder, resolving each name to a
 * device fact. Any name it does not know gets the value "nodata".
 */
package xyz.dramenia.ui

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import java.util.Locale

object DeviceQueryParams {
    fun Uri.Builder.appendDeviceParams(
        params: Array<out String>
    ) {
        for (param in params) {
            val value = when (param) {
                "device" -> {
                    val metrics = Resources.getSystem().displayMetrics
                    val heightPxs = metrics.heightPixels
                    val widthPxs = metrics.widthPixels
                    val heightIns = (heightPxs / metrics.ydpi).toDouble()
                    val widthIns = widthPxs / metrics.xdpi
                    // Gets the screen diagonal in inches from the pixel counts and the dpi of each
                    // axis. For example, 1080x2340 px at 400 dpi gives 2.7 by 5.85 in, a diagonal
                    // of about 6.44 in, so the value is "mobile".
                    val diagonalIns = kotlin.math.sqrt(heightIns * heightIns + widthIns * widthIns)
                    if (diagonalIns >= 6.8) "tablet" else "mobile"
                }
                "deviceVendor" -> Build.MANUFACTURER
                "os" -> "android" + Build.VERSION.RELEASE
                "deviceModel" -> Build.MODEL
                "language" -> Locale.getDefault().isO3Language
                else -> "nodata"
            }
            appendQueryParameter(param, value)
        }
    }
}
