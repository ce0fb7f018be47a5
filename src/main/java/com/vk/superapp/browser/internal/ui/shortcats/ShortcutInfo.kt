/*
 * Pairs a web app with the icon its pinned shortcut will show.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import androidx.core.graphics.drawable.IconCompat

import com.vk.superapp.api.dto.app.WebApiApplication

data class ShortcutInfo(
    val app: WebApiApplication,
    val icon: IconCompat
)
