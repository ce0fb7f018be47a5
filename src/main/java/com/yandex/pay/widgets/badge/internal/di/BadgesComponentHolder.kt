/*
 * Keeps one process-wide badges component and creates it lazily on first request, using
 * double-checked locking.
 */
package com.yandex.pay.widgets.badge.internal.di

import android.content.Context
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig

internal object BadgesComponentHolder {

    /**
     * Volatile so that a component written inside the lock is visible to threads that read it on
     * the unlocked fast path.
     */
    @Volatile
    private var component: BadgesComponent? = null

    /**
     * Returns null until getOrCreateComponent has run at least once.
     */
    fun getComponent(): BadgesComponent? = component

    private fun createComponent(context: Context, badgesConfig: BadgesConfig): BadgesComponent {
        return DaggerBadgesComponent.factory().create(context, badgesConfig)
    }

    fun getOrCreateComponent(context: Context, badgesConfig: BadgesConfig): BadgesComponent {
        val readResult = component
        return if (readResult != null) {
            readResult
        } else {
            synchronized(this) {
                // The second check under the lock stops two racing threads from both building a
                // component. Once a component exists, later context and config arguments are
                // ignored.
                val writeResult = component ?: createComponent(context, badgesConfig)
                component = writeResult
                writeResult
            }
        }
    }
}
