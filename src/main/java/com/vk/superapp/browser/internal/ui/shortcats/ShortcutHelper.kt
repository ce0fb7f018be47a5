/*
 * Creates, pins and looks up home-screen shortcuts for web apps. createShortcutInfo pads an app
 * bitmap into an adaptive icon, and pinShortcut wraps it in a launcher shortcut whose id is
 * "web_app_<appId>_<shortcutId>". isShortcutPinned splits those ids back apart, so the format must
 * match in both places. When the launcher accepts a pin, it broadcasts to ShortcutSuccessReceiver.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build

import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.shortcutBridge

import kotlin.math.max

object ShortcutHelper {

    @UiThread
    fun pinShortcut(context: Context, webAppShortcut: ShortcutInfo, shortcutId: String?) {
        val app = webAppShortcut.app
        // With app id 42 and shortcutId "menu", the id is "web_app_42_menu", and a null shortcutId
        // becomes the text "null".
        val shortcutUniqueId = "web_app_${app.id}_$shortcutId"
        val intent = shortcutBridge.createShortcutIntent(context, app)
        intent.putExtra("ref", "home_screen")
        val shortcutInfo = ShortcutInfoCompat.Builder(context, shortcutUniqueId)
            .setShortLabel(app.title)
            .setLongLabel(app.title)
            .setIcon(webAppShortcut.icon)
            .setIntent(intent)
            .build()
        // The explicit receiver class and package keep the success broadcast inside this app.
        val arrangementResultIntent = Intent(context, ShortcutSuccessReceiver::class.java)
        arrangementResultIntent.setPackage(context.applicationContext.packageName)
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every request.
        // FLAG_IMMUTABLE is needed because recent Android versions require a mutability flag.
        ShortcutManagerCompat.requestPinShortcut(
            context,
            shortcutInfo,
            PendingIntent.getBroadcast(
                context,
                1,
                arrangementResultIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ).intentSender
        )
    }

    @WorkerThread
    fun createShortcutInfo(bitmapIcon: Bitmap, app: WebApiApplication): ShortcutInfo {
        // Padding is a fifth of the longer side on every edge, so 100x80 gets 20 and becomes
        // 140x120. This way, launchers that mask the outer part of adaptive icons leave the
        // artwork whole.
        val padding = (max(bitmapIcon.width, bitmapIcon.height) * 0.2).toInt()
        val resultBitmap = Bitmap.createBitmap(bitmapIcon.width + 2 * padding, bitmapIcon.height + 2 * padding, bitmapIcon.config).also { bitmap ->
            Canvas(bitmap).apply {
                drawColor(Color.TRANSPARENT)
                drawBitmap(bitmapIcon, padding.toFloat(), padding.toFloat(), null)
            }
        }
        return IconCompat.createWithAdaptiveBitmap(resultBitmap).run {
            ShortcutInfo(app, this)
        }
    }

    fun getLauncherIconSize(context: Context): Int {
        // ShortcutManager exists only from API 25 (N_MR1), so older versions fall back to
        // ActivityManager's large launcher icon size.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.launcherLargeIconSize
        } else {
            val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            max(shortcutManager.iconMaxWidth, shortcutManager.iconMaxHeight)
        }
    }

    fun isShortcutPinned(context: Context, id: Long, shortcutAdditionalId: String? = null): Boolean {
        // Below API 25 there is no ShortcutManager to query, so the answer is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false
        }

        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false

        return manager.pinnedShortcuts.any { shortcutInfo ->
            // Shortcut ids have the form "web_app_<appId>_<additionalId>"
            val shortcutId = shortcutInfo.id

            // Splitting "web_app_42_menu" on "_" gives web, app, 42 and menu. Index 2 is the app
            // id, and index 3 is the additional id, which is empty when absent.
            val appId = shortcutId.split("_").getOrNull(2)?.toLongOrNull()
            val shortcutAdditionalIdLocal = shortcutInfo.id.split("_").getOrNull(3) ?: ""

            // A null shortcutAdditionalId matches any pinned shortcut of the app.
            ShortcutHelperPublic.isWebAppId(shortcutInfo.id)
                    && appId != null && appId == id
                    && (shortcutAdditionalId == null || shortcutAdditionalIdLocal == shortcutAdditionalId)
        }
    }

}
