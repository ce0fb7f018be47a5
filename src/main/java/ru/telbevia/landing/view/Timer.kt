/*
 * Shows a banner image with a countdown to the item's activeTo moment, sized as a fraction of the
 * screen width. bind stores the ad callback, loads the image, sets up the ad frame and theme
 * colors, saves the item and then calls setupTimer. setupTimer either hides the countdown and
 * title or starts a CountDownTimer. Each tick writes the remaining days, hours, minutes and
 * seconds as two-digit text, and when the timer finishes setupTimer runs again. Detaching cancels
 * the timer and reattaching rebuilds it from the saved item.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.abs
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getCurrentCalendar
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isBeforeNow
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setMargins
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.show
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ViewTimerBinding
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.TimerItem
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.landing.model.timer.TimerTheme
import ru.telbevia.landing.utils.withDefaultHost

internal class Timer(context: Context) : FrameLayout(context) {

    /**
     * Remaining time split into whole units, where each field is the remainder left after the
     * larger units are taken out.
     */
    private data class TimeLeft(val days: Long, val hours: Long, val minutes: Long, val seconds: Long)

    private val binding = ViewTimerBinding.inflate(context.inflater(), this, true)

    private var countDownTimer: CountDownTimer? = null
    private var advertisingListener: ((timerItem: TimerItem) -> Unit)? = null
    /**
     * Last item passed to bind, kept so that a reattached view can rebuild its countdown.
     */
    private var boundTimerItem: TimerItem? = null

    /**
     * Pads to at least two digits, so 5 becomes 05 while 123 days stays 123.
     */
    private val decimalFormat = DecimalFormat("#00")

    @Suppress("MagicNumber")
    // functional stateless parsing
    private fun computeTimeLeft(timeInMillis: Long): TimeLeft {
        // Example: 90061000 ms gives 1 day, leaving 3661000; that gives 1 hour, leaving 61000;
        // then 1 minute, leaving 1000; then 1 second. Leftover milliseconds are dropped.
        val days = timeInMillis / 86400000
        val rest1 = timeInMillis - days * 86400000
        val hours = rest1 / 3600000
        val rest2 = rest1 - hours * 3600000
        val minutes = rest2 / 60000
        val rest3 = rest2 - minutes * 60000
        val seconds = rest3 / 1000

        return TimeLeft(days, hours, minutes, seconds)
    }

    @Suppress("MagicNumber")
    private fun startCountDown(timerItem: TimerItem, date: Calendar) {
        // An earlier countdown is cancelled first so that two timers of this view never write to
        // the same fields.
        countDownTimer?.cancel()
        countDownTimer = null

        // Shows 00 in every field until the first tick arrives.
        setTime(null)

        // вычисление через разницу текущего времени и даты окончания
        val timeInMillis = abs(getCurrentCalendar().timeInMillis - date.timeInMillis)

        countDownTimer = object : CountDownTimer(timeInMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                setTime(computeTimeLeft(millisUntilFinished))
            }

            // Re-running setupTimer hides the countdown if activeTo now counts as past, and
            // otherwise starts a new countdown.
            override fun onFinish() {
                // по окончании заново проверяем, активен ли таймер
                setupTimer(timerItem)
            }
        }

        countDownTimer?.start()
    }

    private fun setTime(time: TimeLeft?) {
        with(binding.timer) {
            dayValue.text = decimalFormat.format(time?.days ?: 0L)
            hourValue.text = decimalFormat.format(time?.hours ?: 0L)
            minuteValue.text = decimalFormat.format(time?.minutes ?: 0L)
            secondValue.text = decimalFormat.format(time?.seconds ?: 0L)
        }
    }

    private fun setupAd(timerItem: TimerItem) {
        if (timerItem.ad?.isActive == true) {
            binding.frame.visibility = VISIBLE
            binding.frame.setOnClickListener { advertisingListener?.invoke(timerItem) }
        } else {
            // INVISIBLE hides the frame but keeps its space in the layout.
            binding.frame.visibility = INVISIBLE
        }
    }

    private fun setupTheme(theme: TimerTheme) {
        val views = listOf(
            binding.text,
            binding.timer.dayValue, binding.timer.dayLabel,
            binding.timer.hourValue, binding.timer.hourLabel,
            binding.timer.minuteValue, binding.timer.minuteLabel,
            binding.timer.secondValue, binding.timer.secondLabel,
            binding.timer.separator1, binding.timer.separator2, binding.timer.separator3
        )
        val textColor = context.getColorFromRes(theme.textId)

        views.forEach { it.setTextColor(textColor) }

        (context.getDrawableCompat(R.drawable.timerBackground)?.mutate() as? GradientDrawable)?.let { background ->
            val width = context.getDimenPixelSize(R.dimen.timerStrokeWidth)
            background.setStroke(width, context.getColorFromRes(theme.strokeId))

            // All four cards share the one mutated drawable, so a single setStroke call styles all
            // of them.
            binding.timer.dayCard.background = background
            binding.timer.hourCard.background = background
            binding.timer.minuteCard.background = background
            binding.timer.secondCard.background = background
        }
    }

    private fun setupTimer(timerItem: TimerItem) {
        // An inactive or expired item hides both the countdown and the title and starts no timer.
        if (!timerItem.isActive || timerItem.activeTo.isBeforeNow()) {
            binding.timer.root.makeInvisible()
            binding.text.makeInvisible()
            return
        }

        with(binding.timer.root) {
            show()
            startCountDown(timerItem, timerItem.activeTo)
        }

        binding.text.text = timerItem.title
            ?.takeIf { it.isNotEmpty() }
            ?: context.resources.getString(R.string.timerDefaultTitle)

        binding.text.show()
    }

    fun bind(
        host: String,
        timerItem: TimerItem,
        isFirst: Boolean,
        onUrlClick: (LinkItem, UrlClickItem) -> Unit,
        clickAdvertising: (timerItem: TimerItem) -> Unit
    ) = apply {
        advertisingListener = clickAdvertising
        // With isFirst set, the card's top margin is set to 0. The banner width is the screen
        // width times BANNER_WIDTH_RATIO, and its height is that width times BANNER_HEIGHT_RATIO,
        // so a 1080 px screen gives 964 by 619 px.
        if (isFirst) binding.card.setMargins(top = 0)

        // размер баннера задаётся долей от ширины экрана
        binding.root.context?.resources?.displayMetrics?.widthPixels.intOrZero()
            .let { it * BANNER_WIDTH_RATIO }
            .let { binding.root.setSize(it.toInt(), (it * BANNER_HEIGHT_RATIO).toInt()) }

        Glide.with(context)
            .load(timerItem.imageUrl.withDefaultHost(host))
            .into(binding.image)

        with(binding.card) {
            // The click listener is set only when the item has a link, and the click event carries
            // the title text and the link's value.
            if (timerItem.link != null) setOnClickListener {
                onUrlClick(timerItem.link, UrlClickItem.TimerBanner(timerItem.title.toString(), timerItem.link.value))
            }
        }

        setupAd(timerItem)
        setupTheme(timerItem.theme)
        // Stored before setupTimer so that onAttachedToWindow can restart the countdown after a
        // detach.
        boundTimerItem = timerItem
        setupTimer(timerItem)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val item = boundTimerItem
        if (item != null && countDownTimer == null) setupTimer(item)
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        // Clearing the field lets onAttachedToWindow see that no countdown is running and start a
        // fresh one.
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val BANNER_WIDTH_RATIO = 0.8933333158493042
        private const val BANNER_HEIGHT_RATIO = 0.64179105f
    }
}
