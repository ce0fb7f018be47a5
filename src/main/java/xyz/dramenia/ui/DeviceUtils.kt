/*
 * Gathers display, build, locale and network details into a DeviceInfo, and also offers helpers
 * for screen size and a repeatable device identifier. getDeviceInfo reads the system display
 * metrics, build constants and default locale, then calls the two private network helpers. Both
 * helpers check ACCESS_NETWORK_STATE first and return the literal "permission denied" instead of
 * failing. getScreenSize chooses its path by API level, and getDeviceId hashes build fields plus
 * the Android ID into a name-based UUID.
 */
package xyz.dramenia.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.core.content.ContextCompat
import feedback.shared.sdk.api.network.entities.DeviceInfo
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlin.math.sqrt

fun Context.getDeviceInfo(): DeviceInfo {
    // System resources are used, so the values describe the default display rather than this
    // Context's own resources.
    val width = Resources.getSystem().displayMetrics.widthPixels
    val height = Resources.getSystem().displayMetrics.heightPixels
    val osString = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    val displayMetrics = Resources.getSystem().displayMetrics
    // Inches per axis are pixels divided by pixels-per-inch, e.g. 2400 px at 400 ydpi gives 6.0
    // in.
    val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
    val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
    // Screen diagonal in inches
    val screenInches = sqrt(heightInches.toDouble() * heightInches + widthInches * widthInches)

    // Example: 1080x2400 px at 400 dpi gives 2.7 and 6.0 in, a diagonal of about 6.58, so the
    // device counts as "mobile"; 6.8 or more counts as "tablet".
    val deviceType = if (screenInches >= 6.8) {
        "tablet"
    } else {
        "mobile"
    }

    val brand = Build.BRAND
    val model = Build.MODEL
    val ipAddress = getIpAddress(this)

    // Only a strictly wider screen is landscape, so a square screen reports portrait.
    val orientation = if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
        "landscape"
    } else {
        "portrait"
    }

    val connectionType = getConnectionType(this)

    // This is the three-letter ISO 639-2 code, such as "eng", not the two-letter one.
    val languageIso = Locale.getDefault().isO3Language

    // The arguments are positional, so their order must match DeviceInfo's constructor parameters.
    return DeviceInfo(
        width,
        height,
        osString,
        deviceType,
        brand,
        model,
        ipAddress,
        orientation,
        connectionType,
        languageIso
    )
}

// Returns the first non-loopback IPv4 address of the device
private fun getIpAddress(context: Context): String {
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_NETWORK_STATE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return "permission denied"
    }
    try {
        // Interfaces and their addresses are scanned in enumeration order, and the first
        // non-loopback IPv4 address wins; IPv6 addresses are skipped.
        val interfaces = NetworkInterface.getNetworkInterfaces()
        while (interfaces.hasMoreElements()) {
            val addresses = interfaces.nextElement().inetAddresses
            while (addresses.hasMoreElements()) {
                val address = addresses.nextElement()
                val isLoopbackAddress = address.isLoopbackAddress
                if (!isLoopbackAddress) {
                    if (address is Inet4Address) {
                        return address.hostAddress ?: "unknown"
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any exception during enumeration becomes the marker "error" instead of propagating to
        // getDeviceInfo.
        return "error"
    }
    // This is reached when only loopback or non-IPv4 addresses exist.
    return "unknown"
}

private fun getConnectionType(context: Context): String {
    val type: String
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no capabilities object, the result falls through to "unknown".
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        type = if (capabilities != null) {
            // The order of checks sets the priority, so a network that reports both Wi-Fi and
            // cellular transport is reported as "wifi".
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                "wifi"
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                "mobile"
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                "ethernet"
            } else {
                "unknown"
            }
        } else {
            "unknown"
        }
    } else {
        type = "permission denied"
    }
    return type
}

internal fun getScreenSize(context: Context): Size {
    // API 30 and later use the current window's bounds. Older versions use the real metrics of the
    // default display, or the system metrics if no WindowManager is available.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = context.getSystemService(WindowManager::class.java).currentWindowMetrics
        val bounds = windowMetrics.bounds

        Size(bounds.width(), bounds.height())
    } else {
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
        val defaultDisplay = windowManager?.defaultDisplay
        val dm = if (defaultDisplay != null) {
            DisplayMetrics().also { defaultDisplay.getRealMetrics(it) }
        } else {
            Resources.getSystem().displayMetrics
        }
        Size(dm.widthPixels, dm.heightPixels)
    }
}

internal fun getDeviceId(context: Context): String {
    // The build fields are joined with no separators before hashing.
    val details = (Build.BOARD + Build.BRAND +
            Build.DEVICE + Build.DISPLAY +
            Build.HOST + Build.ID +
            Build.MANUFACTURER + Build.MODEL +
            Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER)

    @SuppressLint("HardwareIds")
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val digest = MessageDigest.getInstance("SHA-1")
    // A constant fallback stands in for a null Android ID, so the digest input is never missing
    // that part.
    digest.update((details + (androidId ?: "23oiugsdfnmb23")).encodeToByteArray())
    // nameUUIDFromBytes hashes the SHA-1 digest again with MD5 and marks it as a version 3 UUID,
    // so the same inputs always give the same string.
    val deviceId = UUID.nameUUIDFromBytes(digest.digest()).toString()
    return deviceId
}
