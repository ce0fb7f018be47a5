package com.yandex.pay.widgets.badge.api

import android.content.Context
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.di.BadgesComponentHolder

/**
 * Entrypoint for initializing libraries for displaying PaymentBadge
 * example:
 *
 * ```
 * YPayBadges.show(context, config)
 * ```
 **/
@Deprecated("Pay cashback information intergration")
public object YPayBadges {
    /**
     * Initializes the library with the given configuration.
     *
     * @param context - standard android context
     * @param config - Badges configuration
     * */
    public fun show(context: Context, config: BadgesConfig) {
        // The returned component is discarded; the call matters only for its effect inside
        // BadgesComponentHolder.
        BadgesComponentHolder.getOrCreateComponent(context, config)
    }
}
