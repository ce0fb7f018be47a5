/*
 * Builds a list-adapter delegate that shows a category's story feed through the InAppStory SDK and
 * passes reader events to analytics lambdas supplied by the caller. Each bind sets the list
 * appearance, installs a custom goods widget, registers reader callbacks on the shared
 * InAppStoryManager, and then sets the feed and loads stories. The reader callbacks share the
 * companion fields storyCounter and storyTitle, so their values carry across every bound item.
 * When the reader closes, the counter and the title are reset.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates

import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import android.content.Context
import android.view.View
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.inappmessage.InAppMessageData
import com.inappstory.sdk.stories.outercallbacks.common.reader.ClickAction
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader
import com.inappstory.sdk.stories.outercallbacks.common.reader.ContentData
import com.inappstory.sdk.stories.outercallbacks.common.reader.ShowStoryAction
import com.inappstory.sdk.stories.outercallbacks.common.reader.SlideData
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData
import com.inappstory.sdk.stories.outercallbacks.storieslist.ListCallback
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockCategoryStoriesBinding
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.items.CategoryStoriesListItem
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.widgets.MainGoodsWidget
import ru.telbevia.app.presentation.utills.InAppStoryFeedID
import ru.telbevia.core_ui.getDimenPixelSize
import timber.log.Timber

/*
    Делегат в адаптере категорий
    Класс по работе с InApp Stories
 */
data class InAppStoriesViewItem(val categoryName: String) : Diffable<String> {

    /**
     * The diff id is the category name, so two items with the same name count as the same row.
     */
    override val id: String = categoryName

    companion object {
        /**
         * Counts the slides shown since the reader last closed. It lives in the companion, so
         * every delegate instance shares it. onShowSlide increments it and onCloseStory resets it
         * to 0.
         */
        private var storyCounter = 0
        /**
         * Title of the story that was shown last. It is passed as the second argument when the
         * reader switches stories, and it goes back to "nd" when the reader closes.
         */
        private var storyTitle = "nd"
        /**
         * Index of the most recently shown slide, written by onShowSlide.
         */
        private var slideIndex = 0

        /**
         * The lambdas are captured once and reused on every bind; getProducts and
         * navigateToProduct go only to the goods widget.
         */
        fun createDelegate(
            openUrl: (String) -> Unit,
            getProducts: (ArrayList<*>?, GetGoodsDataCallback?, (List<GoodsItemData>) -> Unit) -> Unit,
            navigateToProduct: (String) -> Unit,
            clickStoryEvent: (title: String, index: Int) -> Unit,
            viewStoryEvent: (storiesCount: Int, title: String, slideIndex: Int) -> Unit,
            showNewStoriesEvent: (from_title: String, to_title: String) -> Unit,
            clickMoreInfoStoriesEvent: (title: String, url: String, slideIndex: Int, storiesCount: Int) -> Unit,
            clickCloseStoriesEvent: (storiesCount: Int, title: String, slideIndex: Int) -> Unit,
        ) =
            stableIdDelegate<InAppStoriesViewItem, BlockCategoryStoriesBinding>(
                BlockCategoryStoriesBinding::inflate
            ) {
                bind {
                    // Each bind replaces this list's appearance, which uses
                    // CategoryStoriesListItem for the list cells.
                    binding.storiesList.setAppearanceManager(
                        AppearanceManager().csCoverQuality(2)
                            .csListItemMargin(context.getDimenPixelSize(R.dimen.dimen_8))
                            .csListItemInterface(CategoryStoriesListItem(context))
                    )
                    // Пользовательский виджет карточки товара
                    AppearanceManager.getCommonInstance().csCustomGoodsWidget(
                        MainGoodsWidget(context, navigateToProduct, getProducts)
                    )
                    // The manager is a singleton, so registering here overwrites any reader
                    // callbacks that were set elsewhere before this bind.
                    configureStoryManager(
                        openUrl = openUrl,
                        showNewStoriesEvent = showNewStoriesEvent,
                        viewStoryEvent = viewStoryEvent,
                        clickMoreInfoStoriesEvent = clickMoreInfoStoriesEvent,
                        clickCloseStoriesEvent = clickCloseStoriesEvent
                    )
                    binding.storiesList.apply {
                        setCallback(object : ListCallback {
                            override fun itemClick(storyData: StoryData?, index: Int) {
                                clickStoryEvent(storyData?.title ?: "nd", index)
                                // Registers the callbacks again on click, so this delegate's
                                // handlers are the ones active when the reader opens, even if
                                // another registration replaced them after bind.
                                configureStoryManager(
                                    openUrl = openUrl,
                                    showNewStoriesEvent = showNewStoriesEvent,
                                    viewStoryEvent = viewStoryEvent,
                                    clickMoreInfoStoriesEvent = clickMoreInfoStoriesEvent,
                                    clickCloseStoriesEvent = clickCloseStoriesEvent
                                )
                            }

                            override fun loadError(feed: String?) {
                                // Hides the shimmer on failure as well, so the loading placeholder
                                // does not stay on screen.
                                binding.shimmerView.root.visibility = View.GONE
                                Timber.e("stories loadError: $feed")
                            }

                            override fun storiesLoaded(size: Int, feed: String?, data: MutableList<StoryData>?) {
                                binding.shimmerView.root.visibility = View.GONE
                                Timber.d("stories loaded: size=$size, feed=$feed")
                            }

                            // Leaves the shimmer as it is; only storiesLoaded and loadError hide
                            // it.
                            override fun storiesUpdated(size: Int, feed: String?, data: MutableList<StoryData>?) {
                                Timber.d("stories updated: size=$size, feed=$feed")
                            }
                        })
                        // Maps the category name to a feed slug. The feed has to be set before
                        // loadStories is called.
                        setFeed(InAppStoryFeedID.findSlug(item.categoryName))
                        loadStories()
                    }
                }
            }

        /**
         * Конфигурация хранилища историй Story Manager
         */
        private fun configureStoryManager(
            openUrl: (String) -> Unit,
            showNewStoriesEvent: (from_title: String, to_title: String) -> Unit,
            viewStoryEvent: (storiesCount: Int, title: String, slideIndex: Int) -> Unit,
            clickMoreInfoStoriesEvent: (title: String, url: String, slideIndex: Int, storiesCount: Int) -> Unit,
            clickCloseStoriesEvent: (storiesCount: Int, title: String, slideIndex: Int) -> Unit,
        ): InAppStoryManager? {
            return InAppStoryManager.getInstance().apply {
                // Each setter takes a single handler, so these replace the previous handlers on
                // the singleton.
                setShowStoryCallback { data, action ->
                    onShowStory(showNewStoriesEvent, data, action)
                }
                setShowSlideCallback { data -> onShowSlide(viewStoryEvent, data) }
                setCallToActionCallback { context, data, url, action ->
                    onCallToAction(
                        clickMoreInfoStoriesEvent,
                        openUrl,
                        context,
                        data,
                        url,
                        action
                    )
                }
                setCloseStoryCallback { data, action -> onCloseStory(clickCloseStoriesEvent, data, action) }
            }
        }

        private fun onShowStory(
            showNewStoriesEvent: (from_title: String, to_title: String) -> Unit,
            data: StoryData?,
            action: ShowStoryAction?,
        ) {
            // An OPEN or null action only records the title. For example, if the reader moves from
            // story "A" to story "B" with some other action, the call is showNewStoriesEvent("B",
            // "A"), and storyTitle then becomes "B".
            if (action != null && action != ShowStoryAction.OPEN) {
                showNewStoriesEvent(data?.title ?: "nd", storyTitle)
            }
            storyTitle = data?.title ?: "nd"
        }

        private fun onShowSlide(
            viewStoryEvent: (storiesCount: Int, title: String, slideIndex: Int) -> Unit,
            data: SlideData,
        ) {
            // The counter goes up before the event is sent, so the first slide reports 1 and three
            // viewed slides report 1, 2 and 3.
            storyCounter++
            viewStoryEvent(storyCounter, data.story.title ?: "nd", data.index)
            slideIndex = data.index
        }

        private fun onCallToAction(
            clickMoreInfoStoriesEvent: (title: String, url: String, slideIndex: Int, storiesCount: Int) -> Unit,
            openUrl: (String) -> Unit,
            context: Context?,
            data: ContentData?,
            url: String?,
            action: ClickAction?,
        ) {
            var title: String? = null
            var index: Int? = null
            // Only SlideData supplies an index; the other content types leave it null, and it is
            // sent as -1.
            when (data) {
                is SlideData -> {
                    title = data.story().title()
                    index = data.index()
                }
                is StoryData -> title = data.title()
                is InAppMessageData -> title = data.title()
            }
            // storyCounter is sent as the number of slides viewed in the current reader session.
            clickMoreInfoStoriesEvent(
                title ?: "nd",
                url ?: "nd",
                index ?: -1,
                storyCounter
            )
            // Without a url the analytics event is still sent, with "nd" as the url, but nothing
            // is opened.
            if (url != null)
                openUrl(url)
            // The reader closes after every call-to-action, whether or not a url was opened.
            InAppStoryManager.closeStoryReader()
        }

        private fun onCloseStory(
            clickCloseStoriesEvent: (storiesCount: Int, title: String, slideIndex: Int) -> Unit,
            data: SlideData?,
            action: CloseReader?,
        ) {
            // Only a close by click sends the event, but every close resets the state below. This
            // way the next reader session counts from 1 again.
            if (action == CloseReader.CLICK) {
                clickCloseStoriesEvent(storyCounter, data?.story?.title ?: "nd", data?.index ?: -1)
            }
            storyCounter = 0
            storyTitle = "nd"
        }
    }
}
