/*
 * Collects the OS name and version, device model, device class and app version, and converts them
 * to a string map with fixed snake_case keys for analytics. The secondary constructor reads all of
 * these from Build and the given Context.
 */
package ru.telbevia.app.analytic.properties

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import ru.telbevia.core_ui.getAppVersionName

data class DeviceProperties(
    private val osName: String,
    private val osVersion: String,
    private val deviceModel: String,
    private val deviceType: String,
    private val appVersion: String
) {

    /**
     * Конвертирует установленные свойства в коллекцию, которую можно отправить в аналитику.
     */
    fun toMap(): HashMap<String, String> {
        return hashMapOf(
            "os_name" to osName,
            "os_version" to osVersion,
            "device_model" to deviceModel,
            "device_type" to deviceType,
            "app_version" to appVersion
        )
    }

    /**
     * Fixes the OS name to Android and takes the release and model from Build.
     */
    constructor(context: Context) : this(
        osName = "Android",
        osVersion = Build.VERSION.RELEASE,
        deviceModel = Build.MODEL,
        deviceType = getDeviceType(context),
        appVersion = context.getAppVersionName(context)
    )

    companion object {

        /**
         * @return возвращает значение mobile/tablet в зависимости от размера экрана на мобильном устройстве.
         */
        private fun getDeviceType(context: Context): String {
            // This holds the screen size class, not a width. A normal phone reports
            // SCREENLAYOUT_SIZE_NORMAL, which is below LARGE, so it gives mobile. Large and xlarge
            // screens give tablet.
            val widthDp =
                context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            return if (widthDp >= Configuration.SCREENLAYOUT_SIZE_LARGE) DEVICE_TYPE_TABLET
            else DEVICE_TYPE_MOBILE
        }

    }

}

private const val DEVICE_TYPE_MOBILE = "mobile"
private const val DEVICE_TYPE_TABLET = "tablet"
