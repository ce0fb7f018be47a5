/*
 * Batches per-image load timings and reports them as summary events instead of one event per
 * badge. Callers record either a load with its data source or a skipped load. Each record goes,
 * under a lock, to an inner aggregator that counts and sums durations per category. When the
 * number of records reaches a buffer size read from remote config, the aggregator emits a skipped
 * summary, then a rendered summary, clears its totals and reads the buffer size again.
 */
package com.yandex.pay.widgets.badge.internal.metrica

import coil.decode.DataSource
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.widgets.badge.internal.metrica.events.BadgeEvent
import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig
import java.util.EnumSet

internal class BadgesMetricaAggregator(
    private val badgesMetrica: BadgesMetrica,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * The lambda lets the aggregator read the remote buffer size again after each flush rather
     * than keeping the first value.
     */
    private val eventsAggregator = EventsAggregator({ readBufferSize() }, badgesMetrica)

    private fun readBufferSize(): Long {
        val bufferSize = remoteConfig.getConfig().eventBufferSize
        DebugLog.debug("BadgesMetrica", "Updated buffer size: $bufferSize")
        return bufferSize
    }

    internal enum class EventType {
        SKIPPED,
        HOT_CACHE,
        MEM_CACHE,
        DISK_CACHE,
        NETWORK,
    }

    /**
     * Holds plain mutable state, so the outer record methods lock on this instance around every
     * call.
     */
    internal class EventsAggregator(
        private val bufferSizeProvider: () -> Long,
        private val badgesMetrica: BadgesMetrica,
    ) {

        private val counts = mutableMapOf<EventType, Long>()
        private val durations = mutableMapOf<EventType, Long>()

        private val trackedTypes = EnumSet.of(
            EventType.HOT_CACHE,
            EventType.MEM_CACHE,
            EventType.DISK_CACHE,
            EventType.NETWORK,
        )

        private var eventCount: Long = 0
        /**
         * Read at construction and again after each flush. A value of zero or less makes every
         * event flush at once.
         */
        private var bufferSize = bufferSizeProvider()

        fun aggregateEvent(eventType: EventType, timeTaken: Long) {
            counts.merge(eventType, 1L, Long::plus)
            durations.merge(eventType, timeTaken, Long::plus)

            eventCount += 1
            if (eventCount >= bufferSize) {
                flush()
            }
        }

        fun flush() {
            reportSkipped()
            reportRendered()
            reset()
        }

        private fun reset() {
            counts.clear()
            durations.clear()
            eventCount = 0L
            bufferSize = bufferSizeProvider()
        }

        private fun reportRendered() {
            var totalCount: Long = 0L
            var totalDuration: Long = 0L

            // Every tracked type gets an entry, set to "0" for types not seen in this batch.
            val cacheCounts = HashMap<String, String>()

            trackedTypes.forEach { eventType ->
                val count = counts.getOrDefault(eventType, 0L)
                val duration = durations.getOrDefault(eventType, 0L)
                totalCount += count
                totalDuration += duration
                cacheCounts[eventType.name] = count.toString()
            }

            if (totalCount > 0L && totalDuration > 0L) {
                // Integer division; for example, 3 network loads of 40 ms and 1 disk load of 20 ms
                // give 140 / 4 = 35. A batch whose durations add up to zero is not reported.
                val averageDuration = totalDuration / totalCount
                badgesMetrica.report(BadgeEvent.BadgeRendered(totalCount, averageDuration, cacheCounts))
            }
        }

        private fun reportSkipped() {
            val count = counts.getOrDefault(EventType.SKIPPED, 0L)
            val duration = durations.getOrDefault(EventType.SKIPPED, 0L)

            // Skipped loads are reported on their own, so their timings never affect the rendered
            // average.
            if (count > 0L && duration > 0L) {
                val averageDuration = duration / count
                badgesMetrica.report(BadgeEvent.BadgeSkipped(count, averageDuration))
            }
        }
    }

    fun recordDataSource(timeTaken: Long, dataSource: DataSource) {
        synchronized(eventsAggregator) {
            // The when has no else branch, so it must cover every coil DataSource value, and a new
            // value would stop this from compiling.
            val eventType = when (dataSource) {
                DataSource.MEMORY_CACHE -> EventType.HOT_CACHE
                DataSource.MEMORY -> EventType.MEM_CACHE
                DataSource.DISK -> EventType.DISK_CACHE
                DataSource.NETWORK -> EventType.NETWORK
            }
            eventsAggregator.aggregateEvent(eventType, timeTaken)
        }
    }

    fun recordSkipped(timeTaken: Long) {
        synchronized(eventsAggregator) {
            eventsAggregator.aggregateEvent(EventType.SKIPPED, timeTaken)
        }
    }
}
