/*
 * Keeps one process-wide WidgetsComponent, built from the first config passed in; configs passed
 * on later calls are ignored. requireComponent throws IllegalStateException until
 * getOrCreateComponent has run once.
 */
package com.yandex.pay.widgets.info.internal.di

import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig

internal object WidgetsComponentHolder {
    @Volatile
    var component: WidgetsComponent? = null
        private set

    fun getOrCreateComponent(config: WidgetsConfig): WidgetsComponent {
        // The volatile read skips the lock once a component exists, and the second null check
        // under the lock stops two racing threads from each building a graph.
        return component ?: synchronized(this) {
            component ?: createComponent(config).also { component = it }
        }
    }

    fun requireComponent(): WidgetsComponent {
        return checkNotNull(value = component) { "Widget component not initialized" }
    }

    private fun createComponent(config: WidgetsConfig): WidgetsComponent {
        return DaggerWidgetsComponent.create()
            .create(config)
    }
}
