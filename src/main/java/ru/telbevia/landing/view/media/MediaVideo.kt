/*
 * A FrameLayout that shows a video item as a clickable thumbnail. The picture is loaded from
 * youtubeThumbnailUrl applied to the item's url, while a tap reports the raw url.
 */
package ru.telbevia.landing.view.media

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.youtubeThumbnailUrl
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ViewVideoBinding
import ru.telbevia.landing.model.LandingItem
import ru.telbevia.landing.utils.withDefaultHost

class MediaVideo(context: Context) : FrameLayout(context) {

    private val binding = ViewVideoBinding.inflate(context.inflater(), this, true)

    /**
     * Each call replaces the root click listener, so only the latest onClick runs. It receives the
     * article title first and the video url second. Returns this view for chaining.
     */
    fun setVideo(host: String, item: LandingItem.MediaText.Video, onClick: (String, String) -> Unit): MediaVideo = apply {
        binding.root.setOnClickListener {
            onClick(item.article.title, item.url)
        }

        @DrawableRes val errorView = R.drawable.image_placeholder

        with(binding) {
            Glide
                .with(context)
                .load(youtubeThumbnailUrl(item.url).withDefaultHost(host))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(errorView)
                .error(errorView)
                .into(image)
        }
    }
}
