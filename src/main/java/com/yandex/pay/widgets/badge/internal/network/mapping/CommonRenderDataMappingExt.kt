/*
 * Converts the public alignment and theme into request-model values; alignment maps one to one,
 * while theme needs a Context because SYSTEM is resolved from the night mode current at the moment
 * of the call.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import android.content.Context
import android.content.res.Configuration
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeAlign
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeTheme
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.BadgeAlign as NetworkBadgeAlign
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.BadgeTheme as NetworkBadgeTheme

internal fun BadgeAlign.toNetworkBadgeAlign(): NetworkBadgeAlign = when (this) {
    BadgeAlign.CENTER -> NetworkBadgeAlign.CENTER
    BadgeAlign.LEFT -> NetworkBadgeAlign.LEFT
    BadgeAlign.RIGHT -> NetworkBadgeAlign.RIGHT
}

internal fun BadgeTheme.toNetworkBadgeTheme(context: Context): NetworkBadgeTheme {
    return when (this) {
        BadgeTheme.DARK -> NetworkBadgeTheme.DARK
        BadgeTheme.LIGHT -> NetworkBadgeTheme.LIGHT
        BadgeTheme.SYSTEM -> {
            // Keeps only the night bits of uiMode: for example, uiMode 0x21 (normal type 0x01 plus
            // night-yes 0x20) masked with 0x30 gives 0x20, so DARK is chosen; night-no or
            // undefined give LIGHT.
            val nightMask = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightMask == Configuration.UI_MODE_NIGHT_YES) {
                NetworkBadgeTheme.DARK
            } else {
                NetworkBadgeTheme.LIGHT
            }
        }
    }
}
