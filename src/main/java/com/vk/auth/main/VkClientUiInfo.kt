/*
 * Holds the app name and two icon sizes. The secondary constructor reuses one drawable for both
 * sizes.
 */
package com.vk.auth.main

import android.graphics.drawable.Drawable

data class VkClientUiInfo(
    val icon48: Drawable,
    val icon56: Drawable,
    val appName: String,
) {

    constructor(icon: Drawable, appName: String) : this(icon, icon, appName)
}
