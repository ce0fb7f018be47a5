/*
 * Shows a banner image loaded with Glide, using a placeholder while loading and on failure, and
 * reports taps with the banner's link when it has one. Image URLs without a host are completed
 * with the given host before loading.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.widget.FrameLayout

import com.bumptech.glide.Glide

import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.fadeAlpha
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ViewBannerBinding
import ru.telbevia.landing.model.BannerItem
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.landing.utils.withDefaultHost

class InfoBanner(context: Context) : FrameLayout(context) {
    private val binding = ViewBannerBinding.inflate(context.inflater(), this, true)

    fun bind(host: String, item: BannerItem, isFirst: Boolean, onUrlClick: (LinkItem, UrlClickItem.Banner) -> Unit): InfoBanner {
        // runCatching drops any exception from URL parsing in withDefaultHost or from starting the
        // Glide request, so bind still goes on to set the click listener.
        runCatching {
            Glide.with(context)
                .load(item.imageUrl.withDefaultHost(host))
                .centerCrop()
                .placeholder(R.drawable.placeholder_banner)
                .error(R.drawable.placeholder_banner)
                .into(binding.bannerImage)
        }
        // With no link, no listener is set, so tapping the banner does nothing.
        if (item.link != null) {
            binding.root.setOnClickListener { onUrlClick(item.link, UrlClickItem.Banner(item.link.value)) }
        }
        // Only the first banner gets the fadeAlpha call; the others stay as inflated.
        if (isFirst) {
            binding.bannerLayout.fadeAlpha(null, 1f, 0)
        }
        return this
    }
}
