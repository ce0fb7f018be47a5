/*
 * Tells the story SDK how to build and fill one entry in the stories list. getView inflates the
 * item layout. The SDK then passes that view back into the setters, which find child views by id
 * and apply the image, title, opened state and video.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.items

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.inappstory.sdk.stories.ui.video.VideoPlayer
import com.inappstory.sdk.stories.ui.views.IStoriesListItem
import ru.telbevia.app.R
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.getColorFromRes

//класс задает отображение элемента в списке сторис
class CategoryStoriesListItem(private val context: Context) : IStoriesListItem {
    /**
     * Returning null gives the SDK no separate video view for this item.
     */
    override fun getVideoView(): View? {
        return null
    }

    //создает макет для сторис
    override fun getView(): View {
        // Inflating without a parent means the root layout's own layout attributes are not applied
        // here.
        return InflateExtensionsUtils.layoutInflater(context).inflate(R.layout.story_item, null, false)
    }

    override fun setHasAudio(itemView: View, hasAudio: Boolean) {
        //индикатор звука не отображается
    }

    override fun setId(itemView: View, id: Int) {
        itemView.id = id
    }

    /**
     * While the image loads, the story's background color is shown; if loading fails, the view
     * shows white.
     */
    override fun setImage(itemView: View, imgUrl: String?, backgroundColor: Int) {
        val storyImage = itemView.findViewById<ImageView>(R.id.story_item_image)
        val colorDrawable = ColorDrawable(context.getColorFromRes(R.color.color_white))
        val bkColorDrawable = ColorDrawable(backgroundColor)
        val imageLoader = Coil.imageLoader(storyImage.context)

        val request = ImageRequest.Builder(storyImage.context)
            .data(imgUrl)
            .target(storyImage)
            .apply {
                crossfade(true)
                placeholder(bkColorDrawable)
                error(colorDrawable)
            }
            .build()

        // The request is asynchronous; Coil places the loaded image into the view set as its
        // target.
        imageLoader.enqueue(request)
    }

    override fun setOpened(itemView: View, opened: Boolean) {
        val frameBackground = itemView.findViewById<View>(R.id.story_item_border_container)
        // Unopened stories get a border shape, and removing the background resource hides that
        // border once a story is opened.
        if(opened) {
            frameBackground.setBackgroundResource(0)
        } else {
            frameBackground.setBackgroundResource(R.drawable.stories_border_shape)
        }
    }

    override fun setTitle(itemView: View, title: String?, titleColor: Int?) {
        itemView.findViewById<TextView>(R.id.story_item_title).apply {
            // A null title or color leaves whatever the text view already shows.
            title?.let {
                text = it
            }

            titleColor?.let {
                setTextColor(it)
            }
        }
    }

    override fun setVideo(itemView: View, videoSource: String) {
        // The safe call skips loading when the layout has no video player with this id.
        itemView.findViewById<VideoPlayer>(R.id.story_item_video_player)?.let {
            it.loadVideo(videoSource)
        }
    }
}
