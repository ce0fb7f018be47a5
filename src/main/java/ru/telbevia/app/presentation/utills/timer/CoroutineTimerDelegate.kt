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

    fun start(countdownMillis: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        // A restart stops the old loop first. Each loop counts down its own remainder, so an old loop
        // that is still finishing never shortens the new countdown.
        cancel()

        val duration = countdownMillis.coerceAtLeast(0L)
        // A zero or negative countdown finishes at once on the caller's thread, with no tick.
        if (duration == 0L) {
            onFinish()
            return
        }

        isRunning = true

        job = coroutineScope.launch(Dispatchers.Default) {
            var left = duration
            while (isActive && left > 0 && isRunning) {
                delay(tickInterval)
                // После паузы таймер мог быть остановлен
                if (!isActive || !isRunning) break
                // With 2500 ms and a 1 s tick the ticks report 1500, 500, then 0 (clamped from
                // -500).
                left -= tickInterval.inWholeMilliseconds
                val value = left.coerceAtLeast(0L)
                withContext(Dispatchers.Main) { onTick(value) }
            }

            // A cancel must not trigger onFinish, so it runs only when the countdown reached zero.
            if (isActive && isRunning && left <= 0) {
                withContext(Dispatchers.Main) { onFinish() }
            }
        }
    }

    fun cancel() {
        isRunning = false
        job?.cancel()
        job = null
    }
}
