package com.yandex.pay.data.rum

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.RumReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the RUM record of an event (the default RUM config's fields, the base params and the
 * event's own params) off the main thread. The RUM transport is not part of this SDK copy, so the
 * record goes no further than this reporter.
 */
internal class RumReporterImpl(
    private val dispatchers: CoroutineDispatchers,
) : RumReporter {

    private val config = RumReporterConfig.createDefault()

    override suspend fun reportRumEvent(event: Event, baseParams: Map<String, Any?>) {
        withContext(dispatchers.io) {
            buildMap {
                put("path", config.path)
                put("project", config.project)
                put("page", config.page)
                put("service", config.service)
                put("rumId", config.rumId)
                put("env", config.environment.value)
                config.uid?.let { put("uid", it) }
                putAll(baseParams)
                putAll(event.params)
                put("name", event.name)
            }
        }
    }
}
