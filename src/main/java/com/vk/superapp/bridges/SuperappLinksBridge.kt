package com.vk.superapp.bridges

import android.content.Context
import android.net.Uri

/**
 * Бридж модуля который содержит работу со ссылками
 */
interface SuperappLinksBridge {
    /**
     * Takes the url as a String, while the open methods take a Uri.
     */
    fun shouldOpenInApp(context: Context, url: String): Boolean
    fun openInBrowser(context: Context, uri: Uri)
    fun openLink(context: Context, uri: Uri)
}
