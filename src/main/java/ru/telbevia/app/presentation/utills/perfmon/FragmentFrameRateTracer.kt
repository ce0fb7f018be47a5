package ru.telbevia.app.presentation.utills.perfmon

import android.app.Activity
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Используется для измерения производительности фрагментов приложениям.
 * Подсчитывает количество / процент медленных и замороженных кадры, а также общее количество кадров рендеренные фрагментом.
 * Измерение начинается при вызове [start] и заканчивается при вызове [stop2].
 *
 * @param scope область применения корутинов, к которой должны быть привязаны их жизненные циклы.
 * @param tag имя, под которым следует зафиксировать трассировку производительности фрагмента в Firebase.
 */
class FragmentFrameRateTracer internal constructor(
    private val scope: LifecycleCoroutineScope,
    private val tag: String
) : CoroutineScope by scope {
    /** Мьтекс для синхронизации работы с счетчиками кадров и объектом трейсера. */
    private val mutex = Mutex()

    /** Текущий используемый трейсер.*/
    private var trace: Trace? = null

    /** Агрегатор метрик отрисованных кадров. */
    private val aggregator = FrameMetricsAggregator()

    /** Счетчик общего количества кадров рендеренные фрагментом.*/
    private var totalFrames = 0L

    /** Счетчик медленных кадров рендеренные фрагментом. */
    private var slowFrames = 0L

    /** Счетчик замороженных отрисованных фрагментом.*/
    private var frozenFrames = 0L

    /** Функция для начала измерения производительности фрагменте.*/
    fun start(context: Activity): Job = launch {
        // start and stop2 run as coroutines in the given scope. The shared mutex keeps their
        // bodies from interleaving. If the scope is cancelled first, nothing is started.
        mutex.withLock {
            // Frame counting and the trace begin together, so both cover the same interval.
            aggregator.add(context)
            trace = FirebasePerformance.startTrace(tag)
        }
    }

    /** Функция для окончания измерения производительности фрагмента.*/
    fun stop2(): Job = launch {
        mutex.withLock {
            // A null result leaves the counters and the trace untouched, and no metrics are
            // written.
            val frameMetrics = aggregator.stop() ?: return@withLock

            // The counters are reset on every stop, so each interval reports only its own frames.
            totalFrames = 0
            slowFrames = 0
            frozenFrames = 0

            // Each entry maps a frame duration in ms to the number of frames that took that long.
            with(frameMetrics[TOTAL_INDEX]) {
                for (i in 0 until size()) {
                    val frameTime: Int = keyAt(i)
                    val numFrames = valueAt(i).toLong()
                    totalFrames += numFrames

                    // The thresholds overlap: a frame over 700 ms also counts as slow. For
                    // example, 94 frames at 10 ms, 5 at 20 ms and 1 at 800 ms give total 100, slow
                    // 6 and frozen 1.
                    if (frameTime > FROZEN_FRAME_TIME) {
                        frozenFrames += numFrames
                    }
                    if (frameTime > SLOW_FRAME_TIME) {
                        slowFrames += numFrames
                    }
                }
            }

            // Remove data already recorded
            aggregator.reset()

            // Zero values are never written, so a metric may be absent from the trace.
            trace?.run {
                if (totalFrames > 0) {
                    putMetric(TOTAL_FRAME_METRIC_NAME, totalFrames)
                }

                if (slowFrames > 0) {
                    putMetric(SLOW_FRAME_COUNT_METRIC_NAME, slowFrames)
                }

                if (totalFrames > 0 && slowFrames > 0) {
                    // The percentage is truncated by toLong(). For example, 6 of 100 gives 6, and
                    // 1 of 300 gives 0.33, which is stored as 0.
                    val slowPercentage = slowFrames.toFloat() / totalFrames * 100

                    putMetric(SLOW_FRAME_RATIO_METRIC_NAME, slowPercentage.toLong())
                }

                if (frozenFrames > 0) {
                    putMetric(FROZEN_FRAME_COUNT_METRIC_NAME, frozenFrames)
                }

                if (totalFrames > 0 && frozenFrames > 0) {
                    val frozenPercentage = frozenFrames.toFloat() / totalFrames * 100

                    putMetric(FROZEN_FRAME_RATIO_METRIC_NAME, frozenPercentage.toLong())
                }
                // The trace is stopped only after all metrics are put.
                stop()
            }
        }
    }

    companion object {
        /** Индекс метрик общей длительности кадров. */
        private const val TOTAL_INDEX = 0

        /**
         * A frame longer than 16 ms is counted as slow.
         */
        private const val SLOW_FRAME_TIME = 16 // 16 ms = 60 fps

        /** Длительность кадра в мс, после которой кадр считается замороженным. */
        private const val FROZEN_FRAME_TIME = 700

        private const val TOTAL_FRAME_METRIC_NAME = "total_frame_count"
        private const val SLOW_FRAME_COUNT_METRIC_NAME = "slow_rendering_count"
        private const val SLOW_FRAME_RATIO_METRIC_NAME = "slow_rendering_ratio"
        private const val FROZEN_FRAME_COUNT_METRIC_NAME = "frozen_frame_count"
        private const val FROZEN_FRAME_RATIO_METRIC_NAME = "frozen_frame_ratio"
    }
}
