package ru.telbevia.app.presentation.utills.timer

import android.content.Context
import java.text.DecimalFormat
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.TimerType
import ru.telbevia.app.domain.global.models.main.TimeLeft
import ru.telbevia.core_ui.getCurrentCalendar
import ru.telbevia.core_ui.parseCalendar

/**
 * Управляет отображением таймера в хедере Главной страницы.
 *
 * Проверяет три состояния через календарь:
 * - `currentTime < startDate` → показывает время до начала акции
 * - `startDate <= currentTime < endDate` → показывает время до окончания акции
 * - `currentTime >= endDate` → показывает дефолтный текст
 *
 * По истечении таймера автоматически вызывает [onTimerFinish].
 * Использует формат времени "HH:MM:SS" и plurals для дней.
 */
class MainHeaderTimerManager(
    private val context: Context,
    private val timerDelegate: CoroutineTimerDelegate,
    private val onTimeUpdate: (String) -> Unit,
    private val onTimerFinish: () -> Unit,
) {

    companion object

    /**
     * Pads to at least two digits, e.g. 7 becomes "07".
     */
    private val decimalFormat = DecimalFormat("#00")
    private var timerType: TimerType? = null

    /**
     * Рассчитывает оставшееся время до начала/конца действия таймера.
     *
     * @param timerType тип таймера (AFTER_START или BEFORE_START)
     * @return TimeLeft с разложением времени по полям
     */
    private fun calculateTimeLeft(millisInFuture: Long, timerType: TimerType): TimeLeft {
        // Whole hours only. For example, 80 h 30 min left gives 80.
        val totalHours = millisInFuture / 3600000L

        // Дни выделяются, если часов больше порога: 71 для AFTER_START, 23 для остальных
        val hoursThreshold = when (timerType) {
            TimerType.AFTER_START -> 71L
            else -> 23L
        }

        var timeField = millisInFuture
        val days = if (totalHours > hoursThreshold) {
            val wholeDays = timeField / 86400000L
            timeField -= 86400000L * wholeDays
            wholeDays
        } else {
            0L
        }

        val hours = timeField / 3600000L
        val remainder = timeField - 3600000L * hours
        val minutes = remainder / 60000L
        val seconds = (remainder - 60000L * minutes) / 1000L

        return TimeLeft(
            days = days,
            hours = hours,
            minutes = minutes,
            seconds = seconds
        )
    }

    /**
     * Форматирует текст таймера для отображения в хедере.
     *
     * Дни: количество дней через plurals и подпись таймера
     * Часы: "HH:MM:SS" и подпись таймера
     *
     * @param time оставшееся время
     * @param timerType AFTER_START или BEFORE_START
     * @return отформатированная строка
     */
    private fun formatTimerText(time: TimeLeft?, timerType: TimerType): String {
        // When any whole day is left, only the day count is shown and the hours, minutes and
        // seconds are dropped.
        val days = time?.days?.toInt() ?: 0

        return when {
            days > 0 -> {
                context.resources.getQuantityString(
                    R.plurals.home_header_timer,
                    days,
                    days
                ) + " ${getTimerLabel(timerType)}"
            }

            else -> {
                val hours = decimalFormat.format(time?.hours ?: 0L)
                val minutes = decimalFormat.format(time?.minutes ?: 0L)
                val seconds = decimalFormat.format(time?.seconds ?: 0L)
                "$hours:$minutes:$seconds ${getTimerLabel(timerType)}"
            }
        }
    }

    /**
     * Возвращает подпись таймера для отображения в хедере.
     *
     * @param timerType тип таймера
     */
    private fun getTimerLabel(timerType: TimerType): String {
        return when (timerType) {
            TimerType.AFTER_START -> context.getString(R.string.header_timer_after_start)
            TimerType.BEFORE_START -> context.getString(R.string.header_timer_before_start)
            // The when must be exhaustive, so EXPIRED needs a label even though updateSchedule
            // never starts a countdown with it.
            TimerType.EXPIRED -> context.getString(R.string.header_default_timer_text)
        }
    }

    /**
     * Показывает текст таймера по умолчанию из ресурсов.
     */
    private fun showDefaultTimerText() {
        val defaultText = context.getString(R.string.header_default_timer_text)
        onTimeUpdate(defaultText)
    }

    /**
     * Запускает таймер обратного отсчёта.
     *
     * @param millisInFuture миллисекунды до окончания таймера
     * @param timerType тип таймера (AFTER_START или BEFORE_START)
     */
    private fun startCountdown(millisInFuture: Long, timerType: TimerType) {
        // The delegate is never started here, so timerType keeps its previous value.
        if (millisInFuture <= 0) {
            showDefaultTimerText()
            return
        }

        this.timerType = timerType
        // Nothing is shown until the first tick, one tickInterval after start. Both callbacks run
        // on Dispatchers.Main.
        timerDelegate.start(millisInFuture, { timeChange ->
            val time = calculateTimeLeft(timeChange, timerType)
            val text = formatTimerText(time, timerType)
            onTimeUpdate(text)
        }, {
            // The type is cleared before onTimerFinish, so a schedule update from that callback
            // starts from a clean state.
            this.timerType = null
            onTimerFinish()
        })
    }

    /**
     * Обновляет расписание акции и перезапускает таймер.
     *
     * Логика:
     * 1. Если акция не активна → показывает дефолтный текст
     * 2. Если currentTime < startDate → таймер до начала (BEFORE_START)
     * 3. Если startDate <= currentTime < endDate → таймер до конца (AFTER_START)
     * 4. Если currentTime >= endDate → показывает дефолтный текст
     *
     * @param startDate дата начала в формате yyyy-MM-dd'T'HH:mm:ssXXX (или null)
     * @param endDate дата окончания в формате yyyy-MM-dd'T'HH:mm:ssXXX (или null)
     * @param isActive флаг активности акции
     */
    fun updateSchedule(startDate: String?, endDate: String?, isActive: Boolean) {
        // Stops the previous countdown first, so it can neither overwrite the new text nor fire
        // onTimerFinish.
        timerDelegate.cancel()

        if (isActive.not()) {
            showDefaultTimerText()
            return
        }
        val currentTime = getCurrentCalendar()
        val startCalendar = startDate?.let { it.parseCalendar("yyyy-MM-dd'T'HH:mm:ssXXX") }
        val endCalendar = endDate?.let { it.parseCalendar("yyyy-MM-dd'T'HH:mm:ssXXX") }

        when {
            // A future start wins even when an end date is set. When the start countdown ends,
            // only onTimerFinish is called, and the end countdown is not started from here.
            startCalendar != null && currentTime < startCalendar -> {
                val diff = startCalendar.timeInMillis - currentTime.timeInMillis
                startCountdown(diff, TimerType.BEFORE_START)
            }

            // Reached when the start date is null or has already passed.
            endCalendar != null && currentTime < endCalendar -> {
                val diff = endCalendar.timeInMillis - currentTime.timeInMillis
                startCountdown(diff, TimerType.AFTER_START)
            }

            else -> showDefaultTimerText()
        }
    }

    /**
     * Сбрасывает таймер.
     */
    fun reset() {
        timerDelegate.cancel()
        timerType = null
    }
}
