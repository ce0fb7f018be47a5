/*
 * Renders a home-screen block with a title and a horizontal banner strip that wraps around, snaps
 * page by page and advances by itself every seven seconds. The delegate inflates the block and
 * hands the banners, each wrapped as EndlessBannerItem, to an endless adapter. Banner taps go
 * through onItemClick into click analytics and then navigation chosen by banner type. Touches on
 * the strip pause the auto-advance on press and restart it on release or cancel, and a long enough
 * swipe updates lastPosition. One subscription held in the companion object drives the
 * auto-advance for every holder, so each new subscription disposes the previous one and detaching
 * any holder stops it.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners

import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.properties.ReadOnlyProperty
import kotlin.random.Random
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.endlessDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockBannersRedesignBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hasLandingType
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.BannerSliderItemModel
import ru.telbevia.domain.models.domain.BannerSliderModel
import ru.telbevia.domain.models.domain.SortParams

data class EndlessBannerBlockItem(
    override val id: Long,
    val banners: BannerSliderModel
) : Diffable<Long> {


    /**
     * Gives the new banners as the payload only when both sides are this type and their banners
     * differ; every other case falls back to the Diffable default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? =
        if (other is EndlessBannerBlockItem && banners != other.banners) banners else super.getChangePayload(other)


    companion object {

        // Created on first use and shared by all holders; RxJava's interval emits on the
        // computation scheduler by default, not on the main thread.
        private val bannerAutoScroll: Observable<Long> by lazy { Observable.interval(7L, TimeUnit.SECONDS) }
        // The only auto-advance subscription across all holders; subscribeAutoScroll replaces it
        // and disposeAutoScroll ends it.
        private var scrollDisposable: Disposable? = null

        private fun smoothScrollToNextPosition(
            layoutManager: LinearLayoutManager,
            view: RecyclerView,
            bannersSize: Int,
            lastPos: Int
        ) {
            // Returns -1 when no item is fully on screen, for example while a snap is still
            // settling.
            var scrollPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()

            if (scrollPosition != -1) {
                view.smoothScrollToPosition(++scrollPosition)

            } else {
                // середина бесконечной ленты со сдвигом на последний показанный баннер
                view.smoothScrollToPosition(Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % bannersSize + lastPos)
            }
        }

        private fun scheduleScrollToNext(recyclerView: RecyclerView, bannersSize: Int, lastPos: Int) {

            val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager

            // Does nothing if the layout manager is not a LinearLayoutManager or there are no
            // banners.
            layoutManager?.let { lm ->
                if (bannersSize > 0) {
                    // Posting moves the scroll from the interval's background thread onto the
                    // view's UI thread.
                    recyclerView.post {
                        smoothScrollToNextPosition(lm, recyclerView, bannersSize, lastPos)
                    }
                }
            }
        }

        private fun subscribeAutoScroll(recyclerView: RecyclerView?, itemsSize: Int, lastPos: Int) {
            // для одного баннера автоскрол не запускаем
            if (itemsSize == 1) return

            // Ends whatever subscription exists, even one started by another holder, so only one
            // timer ever drives a strip.
            scrollDisposable?.run {
                if (!isDisposed) dispose()
            }

            // With a null view the old timer is still disposed, but no new one starts.
            recyclerView?.let { nonNullRecyclerView ->
                scrollDisposable = bannerAutoScroll.subscribe {
                    scheduleScrollToNext(nonNullRecyclerView, itemsSize, lastPos)
                }
            }
        }

        private fun disposeAutoScroll() {
            scrollDisposable?.dispose()
        }

        fun delegate(
            trackScroll: (Int, String?) -> Unit,
            trackClick: (Int?, String, String) -> Unit,
            trackTabEvent: (String?) -> Unit,
            toUrl: (String?) -> Unit,
            toAdvertising: (String?) -> Unit,
            toProductDetails: (String?) -> Unit,
            toCategory: (category: String?, name: String?, sortBy: SortParams) -> Unit,
        ) = stableIdDelegate<EndlessBannerBlockItem, BlockBannersRedesignBinding>(
            BlockBannersRedesignBinding::inflate,
            { item, _, _ -> item is EndlessBannerBlockItem }
        ) {
            var lastPosition = 0
            // Starts as a no-op and is replaced in init; the adapter calls it through a lambda, so
            // the later assignment takes effect.
            var onItemClick: (BannerSliderItemModel?) -> Unit = {}

            val endlessBannersAdapter = endlessDelegationAdapter(
                EndlessBannerItem.createDelegate(
                    toAdvertising
                ) { onItemClick(it) }
            )

            bind {
                // Заголовок блока
                binding.tvTitleBlock.text = item.banners.title
                // Hides the title when it is null or empty.
                binding.tvTitleBlock.isVisible = !item.banners.title.isNullOrEmpty()

                val banners = item.banners.items
                // Each banner gets a random Long id, so ids are not tied to the banner's content.
                endlessBannersAdapter.submitItems(
                    banners.map { item -> EndlessBannerItem(Random.nextLong(), item) }
                )
            }

            init {
                // Read from the bound item on each use, so a rebound holder tracks its new banners.
                val items by ReadOnlyProperty<Any?, List<BannerSliderItemModel>> { _, _ -> item.banners.items }

                onItemClick = { item ->
                    try {
                        // Maps the banner type to a page kind for analytics; "product" and unknown
                        // types both fall into "nd".
                        val trackType = when (item?.type) {
                            "link" -> if (item.link.hasLandingType()) "native_landing" else "webview"
                            "articul" -> "native_page"
                            "category" -> "native_listing"
                            else -> "nd"
                        }

                        // indexOf gives -1 when the clicked banner is not in the bound list.
                        trackClick(items.indexOf(item), item?.name.orEmpty(), trackType)

                        // "articul" and "product" only navigate when their id is non-empty; an
                        // unknown type tracks the click but does not navigate.
                        when (item?.type) {
                            "articul" -> if (item.articul.isNotNullOrEmpty()) toProductDetails(item.articul)
                            "product" -> if (item.productId.isNotNullOrEmpty()) toProductDetails(item.productId)
                            "link" -> toUrl(item.link)
                            "category" -> toCategory(item.category.orEmpty(), item.name, item.sortBy)
                        }

                    } catch (ex: Exception) {
                        // On any exception the message, localized message and every stack frame
                        // are joined into one string and reported through trackTabEvent, instead
                        // of the exception propagating.
                        val msg = StringBuilder().apply {
                            append(ex.message)
                            append(" | ")
                            append(ex.localizedMessage)
                            ex.stackTrace.forEach { frame ->
                                append(" --| ")
                                append(frame.fileName)
                                append(" | ")
                                append(frame.className)
                                append(" | ")
                                append(frame.methodName)
                                append(" | ")
                                append(frame.lineNumber)
                            }
                        }.toString()
                        trackTabEvent(msg)
                    }
                }

                // Adds horizontal spacing of dimen_4 between banners.
                binding.recyclerView.addItemDecoration(SpaceItemDecoration(context.resources.getDimenPixelSizeRes(R.dimen.dimen_4), SpaceItemDecoration.Orientation.HORIZONTAL, true))

                // Down and up coordinates shared by all touch events of this holder; a swipe
                // compares them on release.
                var x1 = 0f
                var x2 = 0f
                // Horizontal travel in pixels that a release must exceed to count as a swipe.
                val minSwipeDistance = 150f

                with(binding) {

                    fun onEvent(event: MotionEvent, lastSeenPosition: Int) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Нажат палец, запоминаем точку, с которой начали двигать
                                x1 = event.x

                                // на момент пользовательского скрола убираем авто свайп
                                disposeAutoScroll()
                            }
                            MotionEvent.ACTION_UP -> {
                                x2 = event.x

                                if (abs(x2 - x1) > minSwipeDistance) {

                                    // Finger moving left (x1 > x2) keeps lastSeenPosition; moving
                                    // right takes the previous index and wraps from 0 to the last
                                    // one, so with 5 banners and lastSeenPosition 0 it gives 4.
                                    val newPosition = when {
                                        x1 > x2 -> if (lastSeenPosition == items.size) 0 else lastSeenPosition
                                        x2 > x1 -> if (lastSeenPosition != 0) lastSeenPosition - 1 else (items.size - 1).intOrZero()
                                        else -> null
                                    }

                                    // Если позиция изменилась, запоминаем её и отправляем в аналитику
                                    if (newPosition != null && newPosition != lastPosition) {
                                        lastPosition = newPosition
                                        // Reports the position 1-based, so index 2 is sent as 3
                                        // together with that banner's name.
                                        trackScroll(newPosition + 1, items[newPosition].name)
                                    }
                                }

                                // возвращаем авто свайп
                                subscribeAutoScroll(binding.recyclerView, endlessBannersAdapter.currentList.size, lastPosition)
                            }
                            MotionEvent.ACTION_CANCEL -> {
                                // возвращаем авто свайп
                                subscribeAutoScroll(binding.recyclerView, endlessBannersAdapter.currentList.size, lastPosition)
                            }
                            else -> Unit
                        }
                    }

                    recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

                        override fun onInterceptTouchEvent(parent: RecyclerView, event: MotionEvent): Boolean {
                            with(parent.layoutManager as LinearLayoutManager) {
                                // Maps the raw adapter position back to a banner index with the
                                // modulo; returning false leaves scrolling to the RecyclerView
                                // itself.
                                onEvent(event, findLastVisibleItemPosition() % items.size)
                            }
                            return false
                        }

                        override fun onTouchEvent(parent: RecyclerView, event: MotionEvent) {
                            with(parent.layoutManager as LinearLayoutManager) {
                                onEvent(event, findFirstVisibleItemPosition() % items.size)
                            }
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
                    })

                    // PagerSnapHelper refuses to attach while another fling listener is set, so
                    // the listener is cleared first.
                    recyclerView.onFlingListener = null
                    // Turns off item animations, so resubmitted lists do not animate changes.
                    recyclerView.itemAnimator = null

                    // листаем баннеры постранично, как во ViewPager
                    PagerSnapHelper().attachToRecyclerView(recyclerView)

                    endlessBannersAdapter.submitItems(
                        items.map { item -> EndlessBannerItem(Random.nextLong(), item) }
                    )

                    // Sets the adapter only once, so a holder already holding it keeps its scroll
                    // state.
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = endlessBannersAdapter
                    }

                    if (endlessBannersAdapter.itemCount != 0) {
                        // стартуем с середины бесконечной ленты
                        val scrollTo = endlessBannersAdapter.itemCount / 2 - endlessBannersAdapter.itemCount / 2 % items.size + lastPosition
                        // Jumps one item before the target without animation, then smooth scrolls
                        // the last step so the snap helper lands on it; with 1000 items, 3 banners
                        // and lastPosition 0, 500 - 2 = 498, which is banner 0.
                        recyclerView.scrollToPosition(scrollTo - 1)
                        recyclerView.smoothScrollToPosition(scrollTo)
                    }
                }
            }

            callback {

                // Looks up the strip inside the attached holder's view; if the root is not a
                // ConstraintLayout the view is null and no timer starts.
                setOnViewAttachedToWindow { _, holder ->
                    subscribeAutoScroll(
                        (holder.itemView as? ConstraintLayout)?.findViewById<RecyclerView>(R.id.recyclerView),
                        endlessBannersAdapter.currentList.size,
                        lastPosition
                    )
                }

                // Disposes the shared subscription, which stops auto-advance for whichever holder
                // started it last.
                setOnViewDetachedFromWindow { _, _ ->
                    disposeAutoScroll()
                }

            }

        }

    }

}
