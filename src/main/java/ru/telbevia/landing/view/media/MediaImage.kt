/*
 * A FrameLayout that inflates its own image layout and shows one landing image. Glide loads the
 * image from the item's url, passed through withDefaultHost with the given host.
 */
package ru.telbevia.landing.view.media

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ViewImageBinding
import ru.telbevia.landing.model.LandingItem
import ru.telbevia.landing.utils.withDefaultHost

class MediaImage(context: Context) : FrameLayout(context) {

    private val binding = ViewImageBinding.inflate(context.inflater(), this, true)

    /**
     * Returns this view, so a caller can create, fill and add it in one expression. The
     * placeholder drawable stays in place if the load fails.
     */
    fun setImage(host: String, item: LandingItem.MediaText.Image): MediaImage = apply {
        @DrawableRes val errorView = R.drawable.image_placeholder

        with(binding) {
            Glide
                .with(context)
                .load(item.url.withDefaultHost(host))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(errorView)
                .error(errorView)
                .into(image)
        }
    }
}
