/*
 * Shows timer banners in a horizontal RecyclerView that loops endlessly and snaps one page at a
 * time when there is more than one banner. update stores the items, host and callbacks in fields
 * that the inner adapter and view holders read, then rebuilds the list's layout manager, spacing
 * and snapping. Each view holder sizes its card from the screen width, loads the image and wires
 * the card and ad taps. It also colours the timer by theme and runs a CountDownTimer that
 * refreshes the day, hour, minute and second fields while the card is attached.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.abs
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.setMargins
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getCurrentCalendar
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isBeforeNow
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.show
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ViewSliderBannersBinding
import ru.telbevia.landing.databinding.ViewSliderTimerBinding
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.TimerItem
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.landing.model.timer.TimerTheme
import ru.telbevia.landing.utils.withDefaultHost

class SliderBanners @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    companion object {
        /**
         * Card width is the screen width times ITEM_SPACE_MULTIPLY, and card height is that width
         * times OVERSIZE_MULTIPLY. On a 1080 px screen this gives 964.8 and 619.2, which are cut
         * to 964 by 619 px.
         */
        private const val OVERSIZE_MULTIPLY = 0.64179105f
        private const val ITEM_SPACE_MULTIPLY = 0.8933333f

        /**
         * The list first jumps this many items before the target so that the following smooth
         * scroll animates into place.
         */
        private const val INITIAL_POSITION_OFFSET = 1

        private const val DAY_MILLISECONDS = 86_400_000L
        private const val HOURS_MILLISECONDS = 3_600_000L
        private const val MINUTES_MILLISECONDS = 60_000L
        private const val SECONDS_MILLISECONDS = 1000L
    }

    private val binding: ViewSliderBannersBinding =
        ViewSliderBannersBinding.inflate(context.inflater(), this, true)
    /**
     * These fields are read by the adapter and every view holder, so update must set them before
     * the list binds.
     */
    private var items = emptyList<TimerItem>()
    private var clickedPosition = 0
    private var host: String = ""
    private var onUrlClick: ((LinkItem, UrlClickItem) -> Unit)? = null
    private var clickAdvertising: ((TimerItem) -> Unit)? = null

    private val bannersAdapter by lazy { SliderBannersAdapter() }

    fun update(
        host: String,
        items: List<TimerItem>,
        isFirst: Boolean,
        onUrlClick: (LinkItem, UrlClickItem) -> Unit,
        clickAdvertising: (TimerItem) -> Unit
    ) = apply {
        this.items = items
        this.host = host
        this.onUrlClick = onUrlClick
        this.clickAdvertising = clickAdvertising

        // When isFirst is set, the container's top margin is set to zero; otherwise the layout's
        // own margin stays.
        if (isFirst) {
            binding.container.setMargins(top = 0)
        }

        setupRecycler()
    }

    private fun setupRecycler() = with(binding.bannerList) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = bannersAdapter

        // The spacing of an earlier update is removed, so each update leaves at most one.
        while (itemDecorationCount > 0) removeItemDecorationAt(0)

        if (items.size > 1) {
            addItemDecoration(
                SpaceItemDecoration(
                    space = resources.getDimenPixelSizeRes(
                        ru.telbevia.core_ui.R.dimen.slider_item_space
                    ),
                    orientation = SpaceItemDecoration.Orientation.HORIZONTAL,
                    needBothSides = true
                )
            )

            // attachToRecyclerView throws if an OnFlingListener is already set, and every update
            // creates a new PagerSnapHelper, so the previous listener is cleared first.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)

            // Start near the middle of the looped list, aligned to the first item
            scrollToPosition(
                (bannersAdapter.itemCount / 2) -
                        ((bannersAdapter.itemCount / 2) % items.size) - INITIAL_POSITION_OFFSET
            )
            // With Integer.MAX_VALUE items the midpoint is 1073741823. For 3 banners its remainder
            // is 0, so the list jumps to 1073741822 and then scrolls to 1073741823, which maps to
            // banner 0 through position % items.size.
            smoothScrollToPosition(
                (bannersAdapter.itemCount / 2) -
                        ((bannersAdapter.itemCount / 2) % items.size)
            )
        }
    }

    private inner class SliderBannersAdapter : RecyclerView.Adapter<SliderBannerVH>() {

        // Several banners are shown as an endless loop
        override fun getItemCount() =
            if (items.size > 1) {
                // Positions are mapped back to banners with a modulo in onBindViewHolder. With
                // zero items the count is 0, so no bind ever divides by zero.
                Integer.MAX_VALUE
            } else {
                items.size
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SliderBannerVH(
            ViewSliderTimerBinding.inflate(parent.inflater(), parent, false)
        )

        override fun onBindViewHolder(holder: SliderBannerVH, position: Int) {
            holder.bind(items[position % items.size], host)
        }
    }

    private data class TimeLeft(
        val days: Long,
        val hours: Long,
        val minutes: Long,
        val seconds: Long
    )

    inner class SliderBannerVH(
        private val binding: ViewSliderTimerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var timer: CountDownTimer? = null
        /**
         * Kept so that a card which is reattached without being rebound can restart its countdown.
         */
        private var boundItem: TimerItem? = null
        /**
         * Pads to at least two digits: 5 becomes 05, while 123 stays 123.
         */
        private val formatter = DecimalFormat("#00")

        init {
            // Detaching cancels the countdown so it stops updating a card that is off screen.
            // Reattaching restarts it only if an item is known and no timer is running, since bind
            // already starts one.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    val item = boundItem
                    if (item != null && timer == null) showTimer(item)
                }

                override fun onViewDetachedFromWindow(view: View) {
                    timer?.cancel()
                    timer = null
                }
            })
        }

        fun bind(item: TimerItem, host: String) {

            val screenWidth = binding.root.context?.resources?.displayMetrics?.widthPixels.intOrZero()
            val width = (screenWidth * ITEM_SPACE_MULTIPLY.toDouble())
            val height = width * OVERSIZE_MULTIPLY

            binding.root.setSize(width = width.toInt(), height = height.toInt())
            // A lone banner is neither looped nor spaced, so it is centred with a left margin of
            // half the free width, e.g. (1080 - 964) / 2 = 58 px.
            if (items.size == 1) {
                val bannerLayoutParams = binding.root.layoutParams
                val layoutMarginParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                layoutMarginParams?.setMargins((screenWidth - bannerLayoutParams.width) / 2, 0, 0, 0)
            }

            Glide.with(getViewHolderContext())
                .load(item.imageUrl.withDefaultHost(host))
                .into(binding.image)

            // A recycled holder may still carry the previous banner's listener, so the listener is
            // cleared when this item has no link. A tap also records the adapter position in
            // clickedPosition before the callback runs.
            item.link?.let { link ->
                binding.card.setOnClickListener {
                    clickedPosition = bindingAdapterPosition
                    onUrlClick?.invoke(
                        link,
                        UrlClickItem.TimerBanner(
                            item.title.toString(),
                            link.value
                        )
                    )
                }
            } ?: binding.card.setOnClickListener(null)

            setupAdButton(item)
            applyTheme(item.theme)
            boundItem = item
            showTimer(item)
        }

        private fun setupAdButton(item: TimerItem) = with(binding) {
            // INVISIBLE rather than GONE keeps the ad frame's space in the layout.
            if (item.ad?.isActive == true) {
                frame.visibility = View.VISIBLE
                frame.setOnClickListener {
                    clickAdvertising?.invoke(item)
                }
            } else {
                frame.visibility = View.INVISIBLE
            }
        }

        private fun applyTheme(theme: TimerTheme): Unit = with(binding) {
            val tags = arrayOf(
                text,
                timer.daysValue, timer.daysLabel,
                timer.hoursValue, timer.hoursLabel,
                timer.minutesValue, timer.minutesLabel,
                timer.secondsValue, timer.secondsLabel,
                timer.dotsFirst, timer.dotsSecond, timer.dotsThird
            )

            val color = getViewHolderContext().getColorFromRes(theme.textId)
            tags.forEach { view ->
                view.setTextColor(color)
            }

            // mutate() gives this drawable its own state, so setting the stroke does not change
            // other users of the same resource. That one instance is then set on all four unit
            // containers. If the drawable is not a GradientDrawable, the method returns after the
            // text colours are set.
            val roundedRectDrawable = getViewHolderContext().getDrawableCompat(
                R.drawable.bg_timer_rounded_rect
            )?.mutate() as? GradientDrawable ?: return

            val strokeWidth = getViewHolderContext().getDimenPixelSize(R.dimen.timer_stroke_width)
            val strokeColor = getViewHolderContext().getColorFromRes(theme.strokeId)
            roundedRectDrawable.setStroke(strokeWidth, strokeColor)

            timer.daysContainer.background = roundedRectDrawable
            timer.hoursContainer.background = roundedRectDrawable
            timer.minutesContainer.background = roundedRectDrawable
            timer.secondsContainer.background = roundedRectDrawable
        }

        private fun showTimer(item: TimerItem) = with(binding) {
            // Inactive or expired items hide both the timer and its title but keep their space.
            // Otherwise the countdown starts, and the title falls back to timer_default_title when
            // it is null or empty.
            if (!item.isActive || item.activeTo.isBeforeNow()) {
                timer.root.makeInvisible()
                text.makeInvisible()
            } else {
                timer.root.show()

                startCountDown(item, item.activeTo)

                text.text = if (item.title.isNullOrEmpty()) {
                    getViewHolderContext().resources.getString(R.string.timer_default_title)
                } else {
                    item.title.toString()
                }
                text.show()
            }
        }

        private fun startCountDown(item: TimerItem, date: Calendar) {
            // Any countdown from an earlier binding is cancelled first, and the fields show 00
            // until the first tick.
            timer?.cancel()
            timer = null
            setTimeLeftText(null)
            // showTimer only gets here when activeTo is not before now, so this is the time left;
            // for example, activeTo 90 seconds ahead gives 90000 ms.
            val delta = abs(getCurrentCalendar().timeInMillis - date.timeInMillis)
            // Ticks every 100 ms. onFinish calls showTimer again, so the card is checked against
            // activeTo once the time has run out.
            timer = object : CountDownTimer(delta, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    setTimeLeftText(computeTimeLeft(millisUntilFinished))
                }

                override fun onFinish() {
                    showTimer(item)
                }
            }
            timer?.start()
        }

        /**
         * Splits the milliseconds unit by unit, subtracting each whole part. For example, 90061000
         * ms gives 1 day; the remaining 3661000 gives 1 hour, then 61000 gives 1 minute and 1000
         * gives 1 second.
         */
        private fun computeTimeLeft(timeInMillis: Long): TimeLeft {
            var timeMillis = timeInMillis
            val days = timeMillis / DAY_MILLISECONDS
            timeMillis -= DAY_MILLISECONDS * days
            val hours = timeMillis / HOURS_MILLISECONDS
            timeMillis -= HOURS_MILLISECONDS * hours
            val minutes = timeMillis / MINUTES_MILLISECONDS
            timeMillis -= MINUTES_MILLISECONDS * minutes
            val seconds = timeMillis / SECONDS_MILLISECONDS
            return TimeLeft(
                days, hours, minutes, seconds
            )
        }

        /**
         * A null time, as at the start of a countdown, shows 00 in every field.
         */
        private fun setTimeLeftText(timeLeft: TimeLeft?) = binding.timer.run {
            daysValue.text = formatter.format(timeLeft?.days ?: 0L)
            hoursValue.text = formatter.format(timeLeft?.hours ?: 0L)
            minutesValue.text = formatter.format(timeLeft?.minutes ?: 0L)
            secondsValue.text = formatter.format(timeLeft?.seconds ?: 0L)
        }
    }
}
