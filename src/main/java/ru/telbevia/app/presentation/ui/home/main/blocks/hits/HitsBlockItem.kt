/*
 * Renders a home-screen block of hit products as a card with a title, an optional link arrow, a
 * background color, an optional countdown and a horizontal list of product cards. createDelegate
 * builds the adapter delegate. Its init block wires the timer view's attach listener, the
 * card-click callback and the recycler. Its bind block refreshes the background, link, timer,
 * title and product list from the item. The running CountDownTimer is kept in the timer view's
 * tag, so starting, detaching and finishing all cancel or replace it through that tag. The
 * companion's savedScrollState is shared by every block: it is written when a list stops scrolling
 * and read when a recycler is set up.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.hits

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.util.Calendar
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockHitsBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getCurrentCalendar
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isValidHexColor
import ru.telbevia.core_ui.parseCalendar
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Hits

/**
 * The item is identified by id, and its Hits content drives every bind.
 */
data class HitsBlockItem(
    override val id: Long,
    private var hits: Hits
) : Diffable<Long> {

    /**
     * When both items are HitsBlockItem with different hits, the new Hits is returned as the
     * change payload. Otherwise the choice is left to the Diffable default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return if (other is HitsBlockItem && hits != other.hits) hits
        else super.getChangePayload(other)
    }

    companion object {
        /**
         * Holds the remaining time split into parts by timeLeftOf, for bindTimerText.
         */
        private data class TimeLeft(val days: Long, val hours: Long, val minutes: Long, val seconds: Long)

        /**
         * The title and type arguments passed to openLink and onClickCard come from the block, not
         * from the product.
         */
        fun createDelegate(
            scrollEvent: () -> Unit,
            openLink: (url: String, title: String?, type: String?) -> Unit,
            onClickCard: (product: Hits.HitsProduct, title: String?, type: String?) -> Unit,
            onRemoveFavorite: (product: Hits.HitsProduct, title: String?) -> Unit,
            onAddFavorite: (product: Hits.HitsProduct, title: String?) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            /**
             * Any HitsBlockItem matches this delegate.
             */
            return stableIdDelegate<HitsBlockItem, BlockHitsBinding>(
                BlockHitsBinding::inflate,
                { item, _, _ -> item is HitsBlockItem },
            ) {

                // The favorite callbacks in the lazy adapter read this variable when they are
                // called, so they see the title set in bind.
                var title: String? = null
                // Starts as a no-op and is replaced in init. The adapter's card callback reads it
                // at click time, so it uses the replacement.
                var onItemCardClick: (product: Hits.HitsProduct) -> Unit = {}

                // NOTE "нагло" захвачена переменная из парента для передачи данных выше
                val adapter by lazy {
                    // Built on first access, which happens in init through bindRecycler, and
                    // reused by later binds.
                    asyncListDifferDelegationAdapter(
                        HitsProductCardItem.createDelegate(
                            onClickItemCard = { onItemCardClick(it) },
                            onRemoveFavorite = { onRemoveFavorite(it, title) },
                            onAddFavorite = { onAddFavorite(it, title) },
                        )
                    )
                }

                init {
                    // When the timer view is attached again, the countdown restarts from the
                    // current item's timer. On detach it is cancelled, so no ticks keep writing to
                    // an off-screen view.
                    binding.timer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            bindTimer(binding, item.hits.timer)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            (binding.timer.tag as? CountDownTimer)?.cancel()
                        }
                    })
                    // Passes the block title when it is non-empty, otherwise the fixed Russian
                    // label, always with type "heroes".
                    onItemCardClick = {
                        onClickCard(
                            it,
                            if (item.hits.title.isNullOrEmpty().not()) item.hits.title ?: ""
                            else "блок товары-герои",
                            "heroes",
                        )
                    }
                    bindRecycler(binding, item.hits, scrollEvent, adapter)
                }

                bind {
                    // Stored for the favorite callbacks of the product adapter.
                    title = item.hits.title
                    bindBackground(binding, item.hits)
                    bindLink(binding, item.hits) {
                        openLink(
                            item.hits.targetUrl ?: "",
                            if (item.hits.title.isNullOrEmpty().not()) item.hits.title ?: ""
                            else "блок товары-герои",
                            "heroes",
                        )
                    }
                    // Restarts the countdown for the newly bound item, on top of the restart done
                    // on attach.
                    bindTimer(binding, item.hits.timer)
                    bindTitle(binding, item.hits)
                    // Only products with amount above zero and a non-null totalAmount are shown.
                    // The filter runs on the wrapped product after mapping.
                    adapter.submitList(
                        item.hits.products
                            .map { product -> HitsProductCardItem(product) }
                            .filter { it.product.amount > 0 && it.product.totalAmount != null }
                    )
                }
            }
        }

        /**
         * This lives on the companion, so all hits blocks share one value: the last idle position
         * of any of their lists is restored into the next recycler set up.
         */
        var savedScrollState: Parcelable? = null

        private fun bindRecycler(
            binding: BlockHitsBinding,
            hits: Hits,
            scrollEvent: () -> Unit,
            adapter: AsyncListDifferDelegationAdapter<Diffable<*>>,
        ) {
            with(binding.recyclerView) {
                // A zero change duration makes item updates redraw at once, without the change
                // animation.
                itemAnimator?.changeDuration = 0
                // NOTE если не очистить весь декор, то он умножатся при повторном входе на экран
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration(
                            context.getDimenPixelSize(R.dimen.dimen_8),
                            SpaceItemDecoration.Orientation.HORIZONTAL,
                        )
                    )
                }
                // Clearing first keeps exactly one listener from this method after repeated
                // set-ups. It also drops any other scroll listeners on this recycler.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Saving and reporting only at idle means this runs once per scroll
                        // gesture rather than on every scrolled frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            savedScrollState = recyclerView.layoutManager?.onSaveInstanceState()
                            scrollEvent()
                        }
                    }
                })

                this.adapter = adapter

                // Submits every product, without the amount filter that bind applies.
                adapter.submitList(hits.products.map { product -> HitsProductCardItem(product) })

                // onRestoreInstanceState returns Unit, so the elvis branch only runs when no
                // layout manager exists. In that case a horizontal LinearLayoutManager is created
                // and no saved state is restored.
                layoutManager?.onRestoreInstanceState(savedScrollState)
                    ?: run { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
            }
        }

        /**
         * Pads to at least two digits, for example 7 becomes "07" and 125 stays "125".
         */
        private val twoDigitFormat = DecimalFormat("#00")

        private fun bindTimer(binding: BlockHitsBinding, hitsTimer: Hits.HitsTimer?) {
            // The end date is parsed with a zone-offset pattern. A missing timer, a missing end
            // date or a null parse result hides the timer and stops here.
            val endTime = hitsTimer?.endDate?.parseCalendar("yyyy-MM-dd'T'HH:mm:ssXXX") ?: run {
                binding.timer.hideGone()
                return
            }

            // A null isActive counts as inactive.
            if (hitsTimer.isActive == true) {
                binding.timer.show()
                startCountDown(binding, hitsTimer, endTime)
            } else {
                binding.timer.hideGone()
            }
        }

        private fun bindTitle(binding: BlockHitsBinding, hits: Hits) {
            // A null title shows empty text.
            binding.title.text = hits.title ?: ""
        }

        private fun bindLink(
            binding: BlockHitsBinding,
            hits: Hits,
            function: () -> Unit,
        ) {
            // The link is shown only for titleType "label" with a non-empty target URL.
            if (hits.titleType == "label" && hits.targetUrl.isNullOrEmpty().not()) {
                binding.arrowIcon.show()
                binding.linkView.show()
                binding.linkView.setOnClickListener { function() }
            } else {
                binding.arrowIcon.hideGone()
                binding.linkView.hideGone()
                // Removing the listener keeps a reused view from firing the previous block's link.
                binding.linkView.setOnClickListener(null)
            }
        }

        private fun bindBackground(
            binding: BlockHitsBinding,
            hits: Hits,
        ) {
            // The mask image is shown on every bind, whatever the color.
            binding.colorMaskImage.show()

            // A valid hex bgColor is used when it parses to a non-null color. Otherwise, including
            // when parsing throws IllegalAccessException, yellow_light_2 is used.
            binding.root.setCardBackgroundColor(
                if (hits.bgColor?.isValidHexColor() == true)
                    try {
                        hits.bgColor?.parseHexColor()
                            ?: binding.root.context.getColorFromRes(R.color.yellow_light_2)
                    } catch (e: IllegalAccessException) {
                        binding.root.context.getColorFromRes(R.color.yellow_light_2)
                    }
                else
                    binding.root.context.getColorFromRes(R.color.yellow_light_2)
            )
        }

        @SuppressLint("SetTextI18n")
        private fun bindTimerText(binding: BlockHitsBinding, time: TimeLeft?) {
            // A null time gives zero days, so it falls through to "00:00:00".
            val days = time?.days?.toInt() ?: 0
            // Any positive day count uses the plural resource, otherwise a clock is shown. For
            // example, 1 h 5 min 9 s shows "01:05:09".
            binding.timer.text =
                if (days > 0) binding.root.context.resources.getQuantityString(
                    R.plurals.home_hits_timer,
                    days,
                    days,
                )
                else "${twoDigitFormat.format(time?.hours ?: 0L)}:" +
                        "${twoDigitFormat.format(time?.minutes ?: 0L)}:" +
                        "${twoDigitFormat.format(time?.seconds ?: 0L)}"
        }

        private fun startCountDown(binding: BlockHitsBinding, item: Hits.HitsTimer, date: Calendar) {
            // Remaining milliseconds. This is zero or negative once the end time has passed.
            val countDown: Long = date.timeInMillis - getCurrentCalendar().timeInMillis
            // Each view keeps its own timer in its tag; cancelling first keeps only one countdown
            // ticking on a view.
            (binding.timer.tag as? CountDownTimer)?.cancel()
            if (countDown <= 0) {
                bindTimerText(binding, null)
                return
            }
            // The timer ticks every 100 ms. It is stored in the tag so that the detach listener
            // and the next start can cancel it.
            binding.timer.tag = object : CountDownTimer(countDown, 100) {

                override fun onTick(millisUntilFinished: Long) {
                    val time = millisUntilFinished.timeLeftOf()
                    bindTimerText(binding, time)
                }

                override fun onFinish() {
                    // On finish the timer state is read and bound again, which hides the timer or
                    // shows a zero time once the end date has passed.
                    bindTimer(binding, item)
                }
            }.apply { start() }
        }

        // Days are only split off when more than 72 hours remain
        private fun Long.timeLeftOf(): TimeLeft {
            // For 80 hours (288_000_000 ms), 80 > 72 gives 3 days, leaving 28_800_000 ms, or 8
            // hours. For 50 h 30 min, days stay 0 and the clock reads "50:30:00".
            var current = this
            val days =
                if (current / 3_600_000L <= 72) 0L
                else (current / 86_400_000L).also { current -= it * 86_400_000L }
            val hours = (current / 3_600_000L).also { current -= it * 3_600_000L }
            val minutes = (current / 60_000L).also { current -= it * 60_000L }
            val seconds = current / 1000L
            return TimeLeft(
                days = days,
                hours = hours,
                minutes = minutes,
                seconds = seconds,
            )
        }
    }
}
