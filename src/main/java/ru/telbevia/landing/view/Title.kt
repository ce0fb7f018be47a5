/*
 * Binds a title item to two text views: the plain title and a subtitle that toSpanned converts to
 * styled text, tinted in a single color. Empty parts are hidden, both texts use the item's
 * alignment, and links in the subtitle are routed to the click callback.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import ru.telbevia.core_ui.R
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.toSpanned
import ru.telbevia.landing.databinding.ViewTitleBinding
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.TitleItem
import ru.telbevia.landing.model.UrlClickItem

internal class Title(context: Context) : FrameLayout(context) {

    private val binding: ViewTitleBinding = ViewTitleBinding.inflate(context.inflater(), this, true)

    /**
     * The color span runs from 0 to the length of the converted text, so every character takes the
     * subtitle color.
     */
    private fun toSpannable(subtitle: String): SpannableString {
        val spanned = subtitle.toSpanned()

        return SpannableString(spanned).apply {
            setSpan(
                ForegroundColorSpan(binding.root.context.getColorFromRes(R.color.subtitleColor)),
                0,
                spanned.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun bind(titleItem: TitleItem, onUrlClick: (LinkItem, UrlClickItem) -> Unit): Title {
        with(binding) {
            // When both texts are empty, the whole container is hidden. Otherwise only the view
            // whose text is empty is hidden.
            if (titleItem.title.isEmpty() && titleItem.subtitle.isEmpty()) container.hideGone()
            else if (titleItem.title.isEmpty()) titleText.hideGone()
            else if (titleItem.subtitle.isEmpty()) subtitleText.hideGone()

            titleText.gravity = titleItem.align.gravity
            subtitleText.gravity = titleItem.align.gravity

            titleText.text = titleItem.title
            subtitleText.text = toSpannable(titleItem.subtitle)
            // A tapped link reaches onUrlClick only when LinkItem.create returns a non-null item.
            subtitleText.makeLinksClickable({ link ->
                LinkItem.create(link)?.also { linkItem ->
                    onUrlClick(linkItem, UrlClickItem.Title(linkItem.value))
                }
            })
        }
        return this
    }
}
