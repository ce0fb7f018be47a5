/*
 * Shows the in-app stories feed as one block of the home list and forwards the story reader's
 * events to analytics callbacks supplied by the caller. createDelegate builds a stable-id adapter
 * delegate. Its init styles the list, installs a custom goods widget and registers reader
 * callbacks on the InAppStoryManager singleton through initStoryManager. Three Ref holders made
 * per delegate let those callbacks share state between events: a slide depth counter, the current
 * slide index and the previous story title. bind starts loading only while the list is still
 * empty, and the loaded and error outcomes hide the shimmer placeholder.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.stories

import android.view.View
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.inappmessage.InAppMessageData
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader
import com.inappstory.sdk.stories.outercallbacks.common.reader.ShowStoryAction
import com.inappstory.sdk.stories.outercallbacks.common.reader.SlideData
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData
import com.inappstory.sdk.stories.outercallbacks.storieslist.ListCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import kotlin.jvm.internal.Ref
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockStoriesBinding
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.items.MainStoriesListItem
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.widgets.MainGoodsWidget
import ru.telbevia.core_ui.getDimenPixelSize
import timber.log.Timber

/**
 * Compared by id for diffing. As a data class, equality also covers appearanceManager, which init
 * uses to style the list.
 */
data class StoriesBlockItem(
    override val id: Long,
    private val appearanceManager: AppearanceManager
) : Diffable<Long> {
    companion object {

        /**
         * Sets the reader callbacks on the shared manager instance and returns it. The lambdas
         * capture the given Ref holders, so counts and titles carry over from one reader event to
         * the next.
         */
        private fun initStoryManager(
            showNewStoriesEvent: (String, String) -> Unit,
            prevStoriesName: Ref.ObjectRef<String>,
            viewStoryEvent: (Int, String, Int) -> Unit,
            showSlideDepth: Ref.IntRef,
            currentSlideIndex: Ref.IntRef,
            clickMoreInfoStoriesEvent: (String, String, Int, Int) -> Unit,
            openUrl: (String) -> Unit,
            clickCloseStoriesEvent: (Int, String, Int) -> Unit
        ) = InAppStoryManager.getInstance().apply {
            // Reports only non-null actions other than OPEN, passing the new title and the one
            // recorded before it. Example: moving from story A to B gives showNewStoriesEvent("B",
            // "A"), and then B becomes the previous title.
            setShowStoryCallback { story, showStoryAction ->
                if (showStoryAction != ShowStoryAction.OPEN && showStoryAction != null) {
                    showNewStoriesEvent(story?.title ?: "nd", prevStoriesName.element)
                }
                prevStoriesName.element = story?.title ?: "nd"
            }
            // Pre-increment means the first slide shown reports depth 1. Depth keeps growing
            // across slides and stories until the close callback resets it.
            setShowSlideCallback { slide ->
                viewStoryEvent(
                    ++showSlideDepth.element,
                    slide.story.title ?: "nd",
                    slide.index
                )
                currentSlideIndex.element = slide.index
            }
            // SlideData gives both index and title, StoryData gives only the title, and anything
            // else gives neither. Missing values fall back to "nd" and -1 below.
            setCallToActionCallback { _, slide, call, _ ->
                val (index, title) = when (slide) {
                    is SlideData -> Pair(slide.index(), slide.story().title())
                    is StoryData -> Pair(null, slide.title())
                    else -> Pair(null, null)
                }

                // In-app messages are left out of analytics, but their URL is still opened and the
                // reader still closed.
                if (slide !is InAppMessageData)
                    clickMoreInfoStoriesEvent(
                        title ?: "nd",
                        call ?: "nd",
                        index ?: -1,
                        showSlideDepth.element
                    )
                call?.let { openUrl(it) }
                // Runs after every call to action, including one with a null target.
                InAppStoryManager.closeStoryReader()
            }
            // Only closes of type CLICK are reported. Every close resets depth to 0 and the
            // previous title to "nd", so the next reader session counts from 1 again.
            setCloseStoryCallback { slide, closeReader ->
                if (closeReader == CloseReader.CLICK) {
                    clickCloseStoriesEvent(
                        showSlideDepth.element,
                        slide?.story?.title ?: "nd",
                        slide?.index ?: -1
                    )
                }
                showSlideDepth.element = 0
                prevStoriesName.element = "nd"
            }
        }

        fun createDelegate(
            openUrl: (String) -> Unit,
            getProducts: (
                skus: ArrayList<*>?,
                callback: GetGoodsDataCallback?,
                onProductsReceived: (List<GoodsItemData>) -> Unit
            ) -> Unit,
            navigateToProduct: (String) -> Unit,
            clickStoryEvent: (String, Int) -> Unit,
            viewStoryEvent: (Int, String, Int) -> Unit,
            showNewStoriesEvent: (String, String) -> Unit,
            clickMoreInfoStoriesEvent: (String, String, Int, Int) -> Unit,
            clickCloseStoriesEvent: (Int, String, Int) -> Unit
        ) = stableIdDelegate<StoriesBlockItem, BlockStoriesBinding>(
            viewBinding = BlockStoriesBinding::inflate
        ) {

            // Shared state for the story reader analytics callbacks
            val showSlideDepth = Ref.IntRef()
            // Written by the slide callback on each slide shown.
            val currentSlideIndex = Ref.IntRef()
            val prevStoriesName = Ref.ObjectRef<String>()
            // "nd" is the fallback text used whenever a title is unknown, so the first non-OPEN
            // story change reports "nd" as the previous story.
            prevStoriesName.element = "nd"

            init {
                binding.storiesList.setAppearanceManager(
                    item.appearanceManager
                        .csCoverQuality(2)
                        .csListItemMargin(context.getDimenPixelSize(R.dimen.dimen_0))
                        .csListItemInterface(MainStoriesListItem(context))

                )
                // Set on the common AppearanceManager instance rather than on the item's own
                // manager.
                AppearanceManager.getCommonInstance().csCustomGoodsWidget(
                    MainGoodsWidget(context, navigateToProduct, getProducts)
                )
                initStoryManager(
                    showNewStoriesEvent,
                    prevStoriesName,
                    viewStoryEvent,
                    showSlideDepth,
                    currentSlideIndex,
                    clickMoreInfoStoriesEvent,
                    openUrl,
                    clickCloseStoriesEvent
                )
                binding.storiesList.setCallback(object : ListCallback {
                    override fun itemClick(storyData: StoryData?, storyNumber: Int) {
                        clickStoryEvent(
                            storyData?.title ?: "nd",
                            storyNumber,
                        )
                        // Registers the callbacks again on each story click, reusing the same Ref
                        // holders, so depth and titles are not lost.
                        initStoryManager(
                            showNewStoriesEvent,
                            prevStoriesName,
                            viewStoryEvent,
                            showSlideDepth,
                            currentSlideIndex,
                            clickMoreInfoStoriesEvent,
                            openUrl,
                            clickCloseStoriesEvent
                        )
                    }

                    override fun loadError(feed: String?) {
                        // Hiding the shimmer on both error and first load keeps the placeholder
                        // from staying up. storiesUpdated leaves it alone.
                        binding.shimmer.root.visibility = View.GONE
                        Timber.e("stories loadError: $feed")
                    }

                    override fun storiesLoaded(size: Int, feed: String?, storyData: MutableList<StoryData>?) {
                        binding.shimmer.root.visibility = View.GONE
                        Timber.d("stories loaded: size=$size, feed=$feed")
                    }

                    override fun storiesUpdated(
                        size: Int,
                        feed: String?,
                        storyData: MutableList<StoryData>?
                    ) {
                        Timber.d("stories updated: size=$size, feed=$feed")
                    }

                })
            }
            bind {
                // Skips reloading on every rebind: a list that already has children counts as
                // loaded.
                if (binding.storiesList.childCount == 0)
                    binding.storiesList.loadStories()
            }
        }
    }
}
