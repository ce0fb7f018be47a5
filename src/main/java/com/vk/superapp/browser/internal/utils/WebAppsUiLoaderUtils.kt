/*
 * Chooses the splash screen colour and image URL shown while a web app loads. Each method first
 * uses the value sent with the app itself. Otherwise it falls back to a built-in value keyed by
 * app type through AppTypeCodes and AppTypeMapper.
 */
package com.vk.superapp.browser.internal.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import com.vk.superapp.api.dto.app.WebApiApplication

object WebAppsUiLoaderUtils {

    @ColorInt
    fun getSplashColor(app: WebApiApplication): Int? = when {
        // A non-blank splash screen background colour takes priority; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        !app.splashScreen?.backgroundColor.isNullOrBlank() -> Color.parseColor(app.splashScreen?.backgroundColor)
        app.splashColor == null -> {
            // The first code whose app id matches is used only as a gate; a result of 0 counts the
            // same as no match.
            val appType = AppTypeCodes.codes(3)
                .firstOrNull { AppTypeMapper.appIdForCode(it) == app.appId }
                ?: 0
            if (appType != 0) {
                // The colour comes from the first type mapped to this app id, or null if there is
                // none.
                val type = AppTypeMapper.types().firstOrNull {
                    AppTypeMapper.appIdForType(it) == app.appId
                } ?: 0
                if (type != 0) {
                    AppTypeMapper.splashColorOf(type)
                } else {
                    null
                }
            } else {
                null
            }
        }

        else -> app.splashColor
    }

    /**
     * Only null or empty counts as missing here; any other splashUrl is returned unchanged.
     */
    fun getSplashUrl(app: WebApiApplication): String? = if (app.splashUrl.isNullOrEmpty().not()) {
        app.splashUrl
    } else {
        // This is the same two-step code and type lookup as the colour fallback above.
        val appType = AppTypeCodes.codes(3)
            .firstOrNull { AppTypeMapper.appIdForCode(it) == app.appId }
            ?: 0
        if (appType != 0) {
            val type = AppTypeMapper.types().firstOrNull {
                AppTypeMapper.appIdForType(it) == app.appId
            } ?: 0
            if (type != 0) {
                AppTypeMapper.splashUrlOf(type)
            } else {
                null
            }
        } else {
            null
        }
    }
}
