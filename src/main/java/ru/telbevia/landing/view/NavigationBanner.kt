/*
 * Fills a banner view with a Glide image, an optional button, an optional block title and a
 * description, and reports taps through a callback. bind takes all the data at once and returns
 * the view itself. Tap handlers are attached only when the item has a link, and both handlers send
 * that link with a NavigationBanner click record that differs only in its SPACE or BUTTON type.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ViewNavigationBannerBinding
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.NavigationBannerItem
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.landing.utils.withDefaultHost

class NavigationBanner @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {
    /**
     * Inflated with attachToParent true, so the layout becomes this frame's child as soon as the
     * view is built.
     */
    private val binding: ViewNavigationBannerBinding =
        ViewNavigationBannerBinding.inflate(
            context.inflater(),
            this,
            true
        )

    fun bind(
        host: String,
        showTitle: Boolean,
        blockTitle: String,
        item: NavigationBannerItem,
        onUrlClick: (LinkItem, UrlClickItem) -> Unit
    ) = apply {
        // Glide loads asynchronously, so the catch only sees errors thrown while the request is
        // being built. A failed download instead shows the placeholder drawable that is also set
        // as the error drawable.
        try {
            Glide.with(context)
                .load(item.imageUrl.withDefaultHost(host))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(binding.imageView)
        } catch (error: Throwable) {
            // The whole banner is hidden when its image cannot be loaded
            binding.container.hideGone()
            return@apply
        }

        // A null button text becomes empty so the click record always gets a String. The
        // visibility check below still tests the original null, so a button text that is present
        // but empty keeps the button shown.
        val buttonTitle = item.button.orEmpty()

        binding.button.apply {
            text = buttonTitle
            if (item.button != null) {
                show()
            } else {
                hideGone()
            }
        }

        binding.label.apply {
            text = blockTitle
            // The title is shown only when the caller asks for it and it has text; for example,
            // showTitle true with an empty blockTitle still hides it.
            if (showTitle && blockTitle.isNotEmpty()) {
                show()
            } else {
                hideGone()
            }
        }

        binding.textView.apply {
            text = item.description
            if (item.description.isNotEmpty()) {
                show()
            } else {
                hideGone()
            }
        }

        val hasText = item.description.isNotEmpty()

        // With no link, no listeners are set here, and that is what lets onSpaceClicked and
        // onButtonClicked use item.link!!.
        if (item.link != null) {
            binding.divider.setOnClickListener {
                onSpaceClicked(
                    blockTitle,
                    hasText,
                    buttonTitle,
                    item,
                    onUrlClick
                )
            }
            binding.button.setOnClickListener {
                onButtonClicked(
                    blockTitle,
                    hasText,
                    buttonTitle,
                    item,
                    onUrlClick
                )
            }
        }
    }

    /**
     * Reports a tap on the divider as Type.SPACE, sending the link and its value with the title,
     * text flag and button text captured in bind.
     */
    private fun onSpaceClicked(
        blockTitle: String,
        withText: Boolean,
        buttonTitle: String,
        item: NavigationBannerItem,
        onUrlclick: (LinkItem, UrlClickItem) -> Unit
    ) {
        onUrlclick(
            item.link!!,
            UrlClickItem.NavigationBanner(
                blockTitle, withText, buttonTitle,
                UrlClickItem.NavigationBanner.Type.SPACE,
                item.link!!.value
            )
        )
    }

    private fun onButtonClicked(
        blockTitle: String,
        withText: Boolean,
        buttonTitle: String,
        item: NavigationBannerItem,
        onUrlclick: (LinkItem, UrlClickItem) -> Unit
    ) {
        onUrlclick(
            item.link!!,
            UrlClickItem.NavigationBanner(
                blockTitle, withText, buttonTitle,
                UrlClickItem.NavigationBanner.Type.BUTTON,
                item.link!!.value
            )
        )
    }
}
