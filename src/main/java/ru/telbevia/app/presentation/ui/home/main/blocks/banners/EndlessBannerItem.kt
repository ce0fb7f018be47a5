/*
 * Binds one banner slider item: it sizes the card from the screen width, loads the banner image,
 * shows or hides an ad label and, when the banner carries a timer, colours the timer views and
 * runs a countdown to the timer's end date. The running CountDownTimer is kept in the timer root
 * view's tag, which is the only state shared between binds of a recycled view. Every bind first
 * cancels whatever timer that tag holds, then applies the theme, then decides visibility, which
 * may start a new countdown.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import coil.load
import coil.request.CachePolicy

import java.text.DecimalFormat
import java.util.Calendar


import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BannerItemRedesignBinding
import ru.telbevia.app.domain.global.enums.TimerTheme
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getCurrentCalendar
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.parseCalendar
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.BannerSliderItemModel
import ru.telbevia.domain.models.domain.TimerModel

class EndlessBannerItem(
    override val id: Long,
    val banner: BannerSliderItemModel
) : Diffable<Long> {

    /**
     * Compares only the listed banner fields and the timer end date, not the item id, so a timer
     * change other than activeTo does not make two items unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is EndlessBannerItem &&
                other.banner.id == banner.id &&
                other.banner.articul == banner.articul &&
                other.banner.name == banner.name &&
                other.banner.image == banner.image &&
                other.banner.imageRedesign == banner.imageRedesign &&
                other.banner.ad?.erid == banner.ad?.erid &&
                other.banner.timer?.activeTo == banner.timer?.activeTo &&
                other.banner.type == banner.type &&
                other.banner.link == banner.link &&
                other.banner.productId == banner.productId &&
                other.banner.category == banner.category
    }

    override fun hashCode() = banner.hashCode()

    override fun toString() = "EndlessBannerItem(id=$id, banner=$banner)"

    companion object {

        /**
         * Pads to at least two digits: 5 becomes "05", while 123 stays "123", so days are never
         * cut.
         */
        private val twoDigitFormat = DecimalFormat("#00")

        private data class TimeLeft(
            val days: Long,
            val hours: Long,
            val minutes: Long,
            val seconds: Long,
        )

        /**
         * Peels off whole days, hours, minutes and seconds by integer division, dropping leftover
         * milliseconds; for 90_061_000 ms that gives 1 day, 1 hour, 1 minute and 1 second, and
         * days have no upper bound.
         */
        private fun splitTimeLeft(timeInMillis: Long): TimeLeft {
            val days = timeInMillis / 86_400_000L
            val hours = (timeInMillis - days * 86_400_000L) / 3_600_000L
            val minute = (timeInMillis - days * 86_400_000L -
                    hours * 3_600_000L) / 60_000L
            val second = (timeInMillis - days * 86_400_000L -
                    hours * 3_600_000L -
                    minute * 60_000L) / 1_000L
            return TimeLeft(days, hours, minute, second)
        }

        /**
         * A null time shows "00" in all four fields, which is how the countdown is reset before
         * starting and after finishing.
         */
        private fun updateTimeViews(binding: BannerItemRedesignBinding, time: TimeLeft?) = with(binding.timer) {
            daysText.text = twoDigitFormat.format(time?.days ?: 0L)
            hoursText.text = twoDigitFormat.format(time?.hours ?: 0L)
            minutesText.text = twoDigitFormat.format(time?.minutes ?: 0L)
            secondsText.text = twoDigitFormat.format(time?.seconds ?: 0L)
        }

        /**
         * The theme's background colour serves as both placeholder and error image, so a failed
         * load still shows a solid themed card.
         */
        private fun applyTheme(binding: BannerItemRedesignBinding, theme: TimerTheme, imageUrl: String) {
            val context = binding.root.context

            binding.image.load(imageUrl) {
                crossfade(true)
                placeholder(ColorDrawable(context.getColorFromRes(theme.backgroundId)))
                error(ColorDrawable(context.getColorFromRes(theme.backgroundId)))
                memoryCachePolicy(CachePolicy.ENABLED)
            }

            val textViews = with(binding.timer) {
                listOf(
                    binding.titleText,
                    daysText,
                    daysName,
                    hoursText,
                    hoursName,
                    minutesText,
                    minutesName,
                    secondsText,
                    secondsName,
                    dividerFirst,
                    dividerSecond,
                    dividerThird
                )
            }

            val color = context.getColorFromRes(theme.textId)
            textViews.forEach { textView ->
                textView.setTextColor(color)
            }

            // mutate() lets the stroke change apply to this copy without touching other users of
            // the same drawable resource; if the drawable is not a GradientDrawable the containers
            // keep their old backgrounds.
            val drawable = context.getDrawableCompat(R.drawable.bg_timer)?.mutate() as? GradientDrawable ?: return
            drawable.setStroke(context.getDimenPixelSize(R.dimen.dimen_2),
                context.getColorFromRes(theme.strokeId)
            )
            // One drawable instance is shared by all four containers, so they always carry the
            // same stroke.
            with(binding.timer) {
                daysContainer.background = drawable
                hoursContainer.background = drawable
                minutesContainer.background = drawable
                secondsContainer.background = drawable
            }
        }

        /**
         * The timer and title are shown only when activeTo is present, yields a date, and isActive
         * is true; a missing activeTo or an inactive timer makes both invisible.
         */
        private fun updateTimerVisibility(binding: BannerItemRedesignBinding, item: TimerModel) {
            val context = binding.root.context
            val activeTo = item.activeTo
            val date = activeTo?.parseCalendar("yyyy-MM-dd'T'HH:mm:ssXXX")

            activeTo?.let {
                date?.let {
                    if (item.isActive == true) {
                        binding.titleText.show()
                        binding.timer.root.show()
                        startCountDown(binding, item, date)
                        // A null or empty title falls back to the promotion_till string resource.
                        binding.titleText.text = if (item.title.isNullOrEmpty()) {
                            context.resources.getString(R.string.promotion_till)
                        } else {
                            item.title
                        }
                    } else {
                        binding.titleText.makeInvisible()
                        binding.timer.root.makeInvisible()
                    }
                }
            } ?: run {
                binding.titleText.makeInvisible()
                binding.timer.root.makeInvisible()
            }
        }

        /**
         * Cancelling and clearing the tag stops a recycled view from still ticking the countdown
         * of the item it showed before.
         */
        private fun cancelCountDown(binding: BannerItemRedesignBinding) {
            (binding.timer.root.tag as? CountDownTimer)?.cancel()
            binding.timer.root.tag = null
        }

        private fun startCountDown(binding: BannerItemRedesignBinding, item: TimerModel, date: Calendar) {
            cancelCountDown(binding)
            updateTimeViews(binding, null)
            // The duration is the gap to the end date; a date already in the past keeps the zeros.
            // Ticks every 100 ms so the seconds field changes close to the real second boundary.
            val millisLeft = date.timeInMillis - getCurrentCalendar().timeInMillis
            if (millisLeft <= 0L) return
            // Storing the timer in the tag is what lets a later cancelCountDown call find and stop
            // it.
            binding.timer.root.tag = object : CountDownTimer(
                millisLeft,
                100L
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    updateTimeViews(binding, splitTimeLeft(millisUntilFinished))
                }

                // Stops at zero when the end date is reached.
                override fun onFinish() {
                    updateTimeViews(binding, null)
                }
            }.start()
        }


        /**
         * clickAdvertising receives the ad's erid, which may be null; click receives the whole
         * banner model.
         */
        fun createDelegate(
            clickAdvertising: (String?) -> Unit,
            click: (BannerSliderItemModel) -> Unit
        ) = stableIdDelegate<EndlessBannerItem, BannerItemRedesignBinding>(BannerItemRedesignBinding::inflate) {

            // Computed once per view holder in init and reused by every bind.
            var width = 0.0

            init {
                val context = binding.root.context
                val circularProgressDrawable = CircularProgressDrawable(context).apply {
                    strokeWidth = 10f
                    centerRadius = 50f
                    setColorSchemeColors(context.getColorFromRes(R.color.colorAccent))
                    start()
                }
                // The listener is set once but reads item when clicked, so it reports whichever
                // banner is bound at that moment.
                binding.root.setOnClickListener {
                    click(item.banner)
                }
                val screenWidth = context?.resources?.displayMetrics?.widthPixels
                // Banner takes 8/9 of the screen width
                width = screenWidth.intOrZero() * 0.8888888955116272
            }

            bind {
                // Height keeps a 0.64375 ratio to width; on a 1080 px wide screen width is 960 and
                // height 618.
                binding.root.setSize(
                    width = width.toInt(),
                    height = (width * 0.64375f).toInt()
                )

                // The label is shown only when ad.isActive is true; a null ad hides it with GONE,
                // so it takes no space.
                binding.bannerAdvertising.root.visibility = if (item.banner.ad?.isActive == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.bannerAdvertising.root.setOnClickListener {
                    clickAdvertising(item.banner.ad?.erid)
                }

                // Runs on every bind, before any new countdown starts, so a rebound view never
                // keeps the previous item's timer.
                cancelCountDown(binding)
                item.banner.timer?.let { timerModel ->
                    val theme = TimerTheme.values().firstOrNull { it.value == timerModel.theme } ?: TimerTheme.LIGHT
                    applyTheme(
                        binding = binding,
                        theme = theme,
                        imageUrl = item.banner.imageRedesign ?: item.banner.image ?: ""
                    )
                    updateTimerVisibility(binding, timerModel)
                } ?: binding.image.load(item.banner.imageRedesign ?: item.banner.image ?: "") {
                    crossfade(true)
                    memoryCachePolicy(CachePolicy.ENABLED)
                }
            }
        }
    }
}
