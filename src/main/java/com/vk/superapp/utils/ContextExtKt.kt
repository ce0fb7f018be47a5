/*
 * Returns a context whose theme has the superapp attributes: the receiver itself if its theme
 * already has them, otherwise a ContextThemeWrapper over the bridge's theme.
 */
package com.vk.superapp.utils

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.vk.superapp.bridges.internalUiBridge
import com.vk.superapp.bridges.uiDesignBridge
import com.vk.superapp.ext.hasSuperappAttr
import com.vk.superapp.ui.R

internal val Context.styledContext: Context
    get() {
        val resource: Int = try {
            if (theme.hasSuperappAttr()) return this
            internalUiBridge.getThemeRes(uiDesignBridge)
        } catch (e: Throwable) {
            R.style.SuperappFallbackTheme
        }
        return ContextThemeWrapper(this, resource)
    }
