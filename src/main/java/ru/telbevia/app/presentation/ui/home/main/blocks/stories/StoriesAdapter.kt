/*
 * Shows an InAppStory stories list as one block of a concatenated home-screen adapter and routes
 * SDK events to navigation and analytics lambdas supplied by the caller. The view holder sets list
 * appearance and the shared goods widget, registers reader callbacks on the InAppStoryManager
 * singleton, loads the stories and then attaches a list callback that hides the shimmer. Reader
 * callbacks share per-holder state: a count of slides shown since the reader last closed, and the
 * title of the last shown story, which feeds the next-story event.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.stories

import android.view.View
import android.view.ViewGroup

import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader
import com.inappstory.sdk.stories.outercallbacks.common.reader.ShowStoryAction
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData
import com.inappstory.sdk.stories.outercallbacks.storieslist.ListCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData

import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockStoriesBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.items.MainStoriesListItem
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.widgets.MainGoodsWidget
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.inflater

import timber.log.Timber

class StoriesAdapter(
    private val appearanceManager: AppearanceManager,
    private val openUrl: (url: String) -> Unit,
    private val getProducts: (
        productIds: ArrayList<String>,
        getGoodsDataCallback: GetGoodsDataCallback,
        callback: (List<GoodsItemData>?) -> Unit
    ) -> Unit,
    private val navigateToProduct: (productId: String) -> Unit,
    private val clickStoryEvent: (title: String, number: Int) -> Unit,
    private val viewStoryEvent: (number: Int, title: String, slideNumber: Int) -> Unit,
    private val showNewStoriesEvent: (nextTitle: String, closedTitle: String) -> Unit,
    private val clickMoreInfoStoriesEvent: (title: String, url: String, slide: Int, number: Int) -> Unit,
    private val clickCloseStoriesEvent: (number: Int, title: String, slide: Int) -> Unit
) : BaseConcatBlockAdapter<Any>() {

    /**
     * Every view type inflates the same stories block, with attachToRoot false as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SearchViewHolder(BlockStoriesBinding.inflate(parent.inflater(), parent, false))

    inner class SearchViewHolder(binding: BlockStoriesBinding) : BaseViewHolder<Any>(binding.root) {

        // Reset to 0 whenever the reader closes; it is pre-incremented, so the first slide of a
        // session is reported as 1.
        private var slideCounter = 0
        private var lastSlideIndex = 0
        // "nd" stands in when no story has been shown yet or a title is missing; it is also reset
        // on close.
        private var lastStoryTitle = "nd"

        init {
            with(binding) {
                // Margin and item look are set on the injected appearance manager before stories
                // load.
                storiesList.setAppearanceManager(
                    appearanceManager
                        .csListItemMargin(context.getDimenPixelSize(R.dimen.dimen_4))
                        .csListItemInterface(MainStoriesListItem(context))
                )
                // The goods widget goes on the SDK's common appearance instance, not on this
                // list's manager.
                AppearanceManager.getCommonInstance()
                    .csCustomGoodsWidget(
                        MainGoodsWidget(context, navigateToProduct, getProducts)
                    )
                // Reader callbacks are registered on the manager singleton before loading, so they
                // are already in place when the first story opens.
                subscribeCallbacks()
                storiesList.loadStories()
                storiesList.setCallback(object : ListCallback {
                    override fun storiesLoaded(
                        size: Int,
                        feed: String?
                    ) {
                        // The shimmer is hidden on both success and loadError, so the placeholder
                        // does not stay up after a failed load.
                        shimmerView.root.visibility = View.GONE
                        Timber.d("stories loaded: size=$size, feed=$feed")
                    }

                    override fun storiesUpdated(
                        size: Int,
                        feed: String?
                    ) {
                        Timber.d("stories updated: size=$size, feed=$feed")
                    }

                    override fun itemClick(
                        storyData: StoryData?,
                        storyNumber: Int
                    ) {
                        clickStoryEvent(storyData?.title ?: "nd", storyNumber)
                    }

                    override fun loadError(feed: String?) {
                        shimmerView.root.visibility = View.GONE
                        Timber.e("stories loadError: $feed")
                    }
                })
            }
        }

        private fun subscribeCallbacks() = InAppStoryManager.getInstance().apply {
            // A non-null action other than OPEN means the reader moved to another story. For
            // example, going from story A to story B reports ("B", "A"), and lastStoryTitle then
            // becomes "B".
            setShowStoryCallback { storyData, action ->
                if (action != null && action != ShowStoryAction.OPEN) {
                    showNewStoriesEvent(storyData?.title ?: "nd", lastStoryTitle)
                }
                lastStoryTitle = storyData?.title ?: "nd"
            }

            // The first value is a running count across the whole reader session. The last value
            // is the slide's index within its own story.
            setShowSlideCallback { storyData ->
                viewStoryEvent(
                    ++slideCounter,
                    storyData.story.title ?: "nd",
                    storyData.index
                )
                lastSlideIndex = storyData.index
            }

            // Logs the click with index -1 when slide data is missing. It opens the link only when
            // one exists, but closes the reader in either case.
            setCallToActionCallback { context, storyData, actionLink, clickAction ->
                clickMoreInfoStoriesEvent(
                    storyData?.story?.title ?: "nd",
                    actionLink ?: "nd",
                    storyData?.index ?: -1,
                    slideCounter
                )
                actionLink?.let { openUrl(it) }
                InAppStoryManager.closeStoryReader()
            }

            // The close event is sent only for CLICK closes, but the counter and title are reset
            // on every close so the next session starts fresh.
            setCloseStoryCallback { slideData, closeReader ->
                if (closeReader == CloseReader.CLICK) {
                    clickCloseStoriesEvent(slideCounter, slideData?.story?.title ?: "nd", slideData?.index ?: -1)
                }
                slideCounter = 0
                lastStoryTitle = "nd"
            }
        }
    }
}
