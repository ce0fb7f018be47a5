/*
 * Supplies the InAppStory SDK with a custom story card. getView inflates and sizes the card, and
 * the SDK then calls the setters on that inflated view to fill in its id, title, cover image,
 * opened state and video. Each setter finds its child by id inside the given itemView, so one
 * instance can serve many cards without holding view state. Audio is ignored and no separate video
 * view is provided.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.stories.items

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.load
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData
import com.inappstory.sdk.stories.ui.video.VideoPlayer
import com.inappstory.sdk.stories.ui.views.IStoriesListItemWithStoryData
import ru.telbevia.app.R
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize

class MainStoriesListItem(
    private val context: Context
) : IStoriesListItemWithStoryData {

    /**
     * Overwrites the title with the story's own title; a null storyData or a null title leaves the
     * current text as it is.
     */
    override fun setCustomData(itemView: View, storyData: StoryData?) {
        itemView.findViewById<TextView>(R.id.story_item_title).let { title ->
            storyData?.title()?.let(title::setText)
        }
    }

    override fun getVideoView(): View? = null

    override fun getView(): View =
        context.inflater()
            .inflate(R.layout.main_story_item, null, false).apply {
                // Item width: screen width minus side paddings, about 3.25 items per screen
                ((Utils.getScreenWidth(this@MainStoriesListItem.context) - this@MainStoriesListItem.context.resources.getDimension(R.dimen.dimen_40)) / 3.25).toInt().let {
                    findViewById<View>(R.id.story_item_border_container).setSize(width = it, height = (it * 1.265).toInt())
                }
            }

    override fun setHasAudio(itemView: View, hasAudio: Boolean) = Unit

    override fun setId(itemView: View, id: Int) {
        itemView.id = id
    }

    override fun setImage(itemView: View, url: String?, backgroundColor: Int) {
        itemView.findViewById<ImageView>(R.id.story_item_image).apply {
            val whiteDrawable = ColorDrawable((this@MainStoriesListItem.context).getColorFromRes(R.color.color_white))
            val grayDrawable = ColorDrawable(backgroundColor)
            // While loading, the SDK-supplied background colour shows, with a crossfade to the
            // loaded image; a failed load leaves a white fill.
            load(url, context.imageLoader) {
                crossfade(true)
                placeholder(grayDrawable)
                error(whiteDrawable)
            }
        }
    }

    override fun setOpened(itemView: View, isOpened: Boolean) {
        itemView.findViewById<View>(R.id.story_item_border_container).let {
            // Resource 0 clears the background once the story is opened; unopened stories get the
            // border shape instead.
            if (isOpened)
                it.setBackgroundResource(0)
            else
                it.setBackgroundResource(R.drawable.stories_border_shape)
        }
    }

    override fun setTitle(itemView: View, title: String?, color: Int?) {
        itemView.findViewById<TextView>(R.id.story_item_title).apply {
            // A null title or colour keeps the existing value.
            title?.let(this::setText)
            color?.let(this::setTextColor)
        }
    }

    override fun setVideo(itemView: View, videoPath: String) {
        // The safe call skips loading when the inflated layout has no player view.
        itemView.findViewById<VideoPlayer>(R.id.story_item_video_player)?.apply {
            loadVideo(videoPath)
        }
    }

    companion object
}
