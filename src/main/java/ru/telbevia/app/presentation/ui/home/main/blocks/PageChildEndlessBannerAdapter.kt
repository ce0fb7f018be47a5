/*
 * Shows banner blocks in a list whose item count is effectively unbounded, mapping every adapter
 * position back onto the banner list by remainder. Each holder sizes its card from the screen
 * width and shows or hides the ad label. For blocks with a timer, it themes the card and runs a
 * countdown to the timer's end date. A holder keeps at most one CountDownTimer in its field,
 * cancelling it on each rebind, and the countdown calls bindTimer again when it finishes.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.load
import coil.request.CachePolicy
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.abs
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BannerItemRedesignBinding
import ru.telbevia.app.domain.global.enums.TimerTheme
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.getCurrentCalendar
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.parseCalendar
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Timer

/**
 * The banners list sets the item count and the remainder divisor, while the rows themselves come
 * from the list given to the ListAdapter through getItem.
 */
class PageChildEndlessBannerAdapter(
    private val banners: List<Block>,
    private val clickAdvertising: (Block) -> Unit,
    private val click: (Block, Int) -> Unit,
) : ListAdapter<Block, PageChildEndlessBannerAdapter.ChildEndlessBannerHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChildEndlessBannerHolder(
        BannerItemRedesignBinding.bind(parent.inflateView(R.layout.banner_item_redesign))
    )

    // Endless scrolling: items repeat over the banner list
    override fun getItemCount() = if (banners.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: ChildEndlessBannerHolder, position: Int) {
        // With 3 banners, position 7 binds item 1. The count is 0 for an empty list, so this
        // division by banners.size is never reached with zero.
        holder.bind(getItem(position % banners.size))
    }

    inner class ChildEndlessBannerHolder(
        private val binding: BannerItemRedesignBinding
    ) : BaseViewHolder<Block>(binding.root) {

        /**
         * Pads to at least two digits: 5 shows as 05, while 123 days shows in full.
         */
        private val timeFormat = DecimalFormat("#00")
        /**
         * Held so a recycled holder can stop the countdown of the banner it showed before;
         * otherwise old ticks would keep writing into the reused views.
         */
        private var countDownTimer: CountDownTimer? = null

        /**
         * A spinning circular indicator in the accent color, started as soon as the holder is
         * created.
         */
        @Suppress("DEPRECATION")
        private var progressDrawable =
            CircularProgressDrawable(itemView.context).apply {
                strokeWidth = 10f
                centerRadius = 50f
                setColorSchemeColors(itemView.context.getColorFromRes(R.color.colorAccent))
                start()
            }

        init {
            itemView.setOnClickListener {
                // Reports the banner's 1-based place in the list, so adapter position 7 with 3
                // banners gives 7 % 3 + 1 = 2.
                click.invoke(
                    getItem(),
                    (bindingAdapterPosition % banners.size) + 1
                )
            }
        }

        /**
         * Peels off whole days, then hours, minutes and seconds, leaving each remainder for the
         * next unit. For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, and
         * leftover milliseconds are dropped.
         */
        private fun splitMillis(timeInMillis: Long): TimeLeft {
            var localTime = timeInMillis
            val days = (localTime / (DateUtils.DAY_IN_MILLIS))
            localTime -= days * DateUtils.DAY_IN_MILLIS
            val hours = (localTime / DateUtils.HOUR_IN_MILLIS)
            localTime -= hours * DateUtils.HOUR_IN_MILLIS
            val minutes = (localTime / DateUtils.MINUTE_IN_MILLIS)
            localTime -= minutes * DateUtils.MINUTE_IN_MILLIS
            val seconds = (localTime / DateUtils.SECOND_IN_MILLIS)
            return TimeLeft(
                days,
                (hours),
                minutes,
                seconds
            )
        }

        private fun showTimeLeft(timeLeft: TimeLeft?) {
            with(binding.timer) {
                // A null TimeLeft shows 00 in every field.
                daysValue.text = timeFormat.format(timeLeft?.days ?: 0L)
                hoursValue.text = timeFormat.format(timeLeft?.hours ?: 0L)
                minutesValue.text = timeFormat.format(timeLeft?.minutes ?: 0L)
                secondsValue.text = timeFormat.format(timeLeft?.seconds ?: 0L)
            }
        }

        private fun bindTheme(theme: TimerTheme, image: String?) {
            // The theme's background color stands in while the image loads and also if loading
            // fails.
            binding.image.load(image) {
                crossfade(true)
                placeholder(ColorDrawable(binding.root.context.colorOf(theme.backgroundRes())))
                error(ColorDrawable(binding.root.context.colorOf(theme.backgroundRes())))
                memoryCachePolicy(CachePolicy.ENABLED)
            }
            with(binding.timer) {
                val color = getViewHolderContext().getColorFromRes(theme.textRes())
                listOf(
                    binding.titleText,
                    daysValue, daysLabel,
                    hoursValue, hoursLabel,
                    minutesValue, minutesLabel,
                    secondsValue, secondsLabel,
                    dividerFirst, dividerSecond, dividerThird
                ).forEach { it.setTextColor(color) }
                (getViewHolderContext().getDrawableCompat(R.drawable.bg_timer)?.mutate() as? GradientDrawable)?.apply {
                    // mutate() gives this drawable its own state, so the stroke change does not
                    // alter other users of bg_timer. The one mutated drawable then backs all four
                    // containers.
                    setStroke(
                        getViewHolderContext().getDimenPixelSize(R.dimen.dimen_2),
                        getViewHolderContext().getColorFromRes(theme.strokeRes())
                    )
                    daysContainer.background = this
                    hoursContainer.background = this
                    minutesContainer.background = this
                    secondsContainer.background = this
                }
            }
        }

        private fun bindTimer(timer: Timer) {
            // The pattern expects an offset such as +03:00. A missing activeTo or a null parse
            // result hides the timer.
            val date = timer.activeTo?.parseCalendar("yyyy-MM-dd'T'HH:mm:ssXXX")
            if (date != null) {
                // A null isActive counts as inactive.
                if (timer.isActive == true) {
                    binding.titleText.show()
                    binding.timer.parentContainer.show()
                    startCountDown(timer, date)
                    binding.titleText.text = timer.title.let { title ->
                        if (title.isNullOrEmpty()) getViewHolderContext().resources.getString(R.string.promotion_till) else title
                    }
                } else {
                    binding.titleText.hide()
                    binding.timer.root.hideGone()
                }
            } else {
                binding.timer.root.hideGone()
            }
        }

        private fun startCountDown(timer: Timer, date: Calendar) {
            countDownTimer?.cancel()
            countDownTimer = null
            // Resets to 00 so values from an earlier banner do not linger before the first tick.
            showTimeLeft(null)
            // Counts down the gap to the date; a date already passed leaves the fields at zero.
            // Ticks every 100 ms so the seconds field changes close to each boundary.
            val millisLeft = date.timeInMillis - getCurrentCalendar().timeInMillis
            // A date already past returns here, so no timer is created and the fields stay at 00.
            if (millisLeft <= 0L) return
            countDownTimer = object : CountDownTimer(
                millisLeft, 100L
            ) {
                override fun onFinish() {
                    // On finish, bindTimer runs again. The date is now past, so startCountDown
                    // stops at its zero check and the fields stay at 00.
                    bindTimer(timer)
                }

                override fun onTick(millisUntilFinished: Long) {
                    showTimeLeft(splitMillis(millisUntilFinished))
                }
            }
            countDownTimer?.start()
        }

        override fun bind(item: Block) {
            super.bind(item)
            // For several banners, the card is narrower than the screen so the next one peeks in.
            // For example, on a 1080 px screen the width is 960 and the height is 0.64375 × 960 =
            // 618.
            val width = if (banners.size > 1) {
                0.888888888888888888888f * binding.root.context?.resources?.displayMetrics?.widthPixels.orEmpty()
            } else {
                binding.root.context?.resources?.displayMetrics?.widthPixels.orEmpty()
            }
            val height = 0.64375f * width
            binding.root.setSize(width.toInt(), height.toInt())
            binding.bannerAdvertising.root.visibility =
                if (item.isAdActive) View.VISIBLE else View.GONE
            binding.bannerAdvertising.root.setOnClickListener { clickAdvertising.invoke(item) }
            // Stops any countdown left over from this holder's previous item before the new item
            // is bound.
            countDownTimer?.cancel()
            // Blocks without a timer skip theming and the countdown. An unknown theme key falls
            // back to LIGHT, and imageRedesign is preferred over image.
            item.timer?.let { timer ->
                bindTheme(
                    TimerTheme.values().find { it.themeKey() == timer.theme } ?: TimerTheme.LIGHT,
                    item.imageRedesign ?: item.image
                )
                bindTimer(timer)
            }
        }
    }

    /**
     * Whole units of a remaining duration, filled by splitMillis and shown by showTimeLeft.
     */
    private data class TimeLeft(
        val days: Long,
        val hours: Long,
        val minutes: Long,
        val seconds: Long
    )

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Block>() {
            override fun areContentsTheSame(oldItem: Block, newItem: Block) = oldItem == newItem

            // Two blocks count as the same item only when id, articul, productId and link all
            // match. Content equality then compares the whole Block.
            override fun areItemsTheSame(oldItem: Block, newItem: Block) = oldItem.id == newItem.id &&
                    oldItem.articul == newItem.articul &&
                    oldItem.productId == newItem.productId &&
                    oldItem.link == newItem.link
        }
    }
}
