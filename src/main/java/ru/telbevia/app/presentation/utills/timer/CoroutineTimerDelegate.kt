package ru.telbevia.app.presentation.utills.timer

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineTimerDelegate(
    private val coroutineScope: CoroutineScope,
    private val tickInterval: Duration
) {

    private var job: Job? = null
    private var isRunning = false
    private var remainingTime: Long = 0L

    fun start(countdownMillis: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        // A restart stops the old loop first, so two loops never decrement the same remainingTime.
        cancel()

        val duration = countdownMillis.coerceAtLeast(0L)
        // A zero or negative countdown finishes at once on the caller's thread, with no tick.
        if (duration == 0L) {
            onFinish()
            return
        }

        remainingTime = duration
        isRunning = true

        job = coroutineScope.launch(Dispatchers.Default) {
            while (isActive && remainingTime > 0 && isRunning) {
                delay(tickInterval)
                // После паузы таймер мог быть остановлен
                if (!isActive || !isRunning) break
                // With 2500 ms and a 1 s tick the ticks report 1500, 500, then 0 (clamped from
                // -500).
                remainingTime -= tickInterval.inWholeMilliseconds
                val value = remainingTime.coerceAtLeast(0L)
                withContext(Dispatchers.Main) { onTick(value) }
            }

            // A cancel must not trigger onFinish, so it runs only when the countdown reached zero.
            if (isActive && isRunning && remainingTime <= 0) {
                withContext(Dispatchers.Main) { onFinish() }
            }
        }
    }

    fun cancel() {
        isRunning = false
        job?.cancel()
        job = null
        remainingTime = 0L
    }
}
