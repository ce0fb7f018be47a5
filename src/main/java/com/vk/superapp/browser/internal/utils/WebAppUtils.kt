/*
 * Launches another installed app by package name, or opens its store page as a fallback. Both
 * paths use the application context, and each reports with a Boolean whether an activity was
 * started.
 */
package com.vk.superapp.browser.internal.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object WebAppUtils {

    fun openApp(context: Context, packageName: String, openPlayMarket: Boolean): Boolean {
        val appContext = context.applicationContext
        // A blank name, or this app's own package, skips every attempt and returns false.
        if (packageName.isNotBlank() && packageName != appContext.packageName) {
            // This is null when the package is not installed or has no launcher activity; the
            // store is then tried only if openPlayMarket is set.
            val appIntent: Intent? = appContext.packageManager.getLaunchIntentForPackage(packageName)
            if (appIntent != null) {
                appContext.startActivity(appIntent)
                return true
            } else if (openPlayMarket) {
                return openPlayMarket(appContext, packageName)
            }
        }
        return false
    }

    fun openPlayMarket(context: Context, packageName: String): Boolean {
        val ctx = context.applicationContext
        // The market: scheme is tried first, then the https store page in a browser; false only
        // when neither can be resolved.
        return try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
            true
        } catch (ignored: ActivityNotFoundException) {
            try {
                val uri = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                true
            } catch (ignored: ActivityNotFoundException) {
                false
            }
        }
    }
}
