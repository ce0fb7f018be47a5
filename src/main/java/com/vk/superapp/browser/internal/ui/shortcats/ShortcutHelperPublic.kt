/*
 * True for ids that start with the web_app prefix pinShortcut writes.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import kotlin.jvm.JvmStatic

object ShortcutHelperPublic {

    @JvmStatic
    fun isWebAppId(id: String): Boolean {
        return id.startsWith("web_app")
    }

}
