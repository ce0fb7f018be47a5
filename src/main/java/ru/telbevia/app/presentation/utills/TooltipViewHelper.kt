/*
 * Builds a tooltip from view_tooltip and fills its optional title, subtitle and link; the subtitle
 * and link are parsed as HTML with clickable links. The tooltip is added to the activity's decor
 * view and, after layout, placed just below an anchor view with its tail centred on the anchor.
 * Link taps and the close button go to callbacks stored by setCallbacks. Those callbacks are read
 * at tap time, so setCallbacks may be called before or after inflation. The built view is always
 * handed to the caller through setTooltipView.
 */
package ru.telbevia.app.presentation.utills

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.telbevia.app.R
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setVisibleOrGone

class TooltipViewHelper {

    private var subtitleUrlClick: ((String) -> Unit)? = null
    private var linkClick: ((String) -> Unit)? = null
    private var closeInformer: (() -> Unit)? = null

    fun inflateToBottomWhenViewClicked(
        context: Context,
        tailCoordinatesView: View,
        title: String? = null,
        subtitle: String? = null,
        link: String? = null,
        setTooltipView: (View) -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        val tooltipView: View = inflater.inflate(R.layout.view_tooltip, null)
        val tvTitle: TextView = tooltipView.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = tooltipView.findViewById(R.id.tvSubtitle)
        val tvLink: TextView = tooltipView.findViewById(R.id.tvLink)
        // A blank string hides its view, but a non-null blank value is still written below.
        tvTitle.setVisibleOrGone(!title.isNullOrBlank())
        tvSubtitle.setVisibleOrGone(!subtitle.isNullOrBlank())
        tvLink.setVisibleOrGone(!link.isNullOrBlank())
        if (title != null) tvTitle.text = title
        if (subtitle != null) {
            setHtmlText(tvSubtitle, subtitle)
            tvSubtitle.makeLinksClickable(onLinkClick = { subtitleUrlClick?.invoke(it) })
        }
        if (link != null) {
            setHtmlText(tvLink, link)
            tvLink.makeLinksClickable(onLinkClick = { linkClick?.invoke(it) })
        }
        // Only an Activity context supplies a decor view; with any other context the tooltip is
        // left unattached but is still passed to setTooltipView.
        var root: ViewGroup? = null
        if (context is Activity) {
            root = context.window?.decorView as? ViewGroup
        }
        root?.addView(tooltipView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val location = IntArray(2)
        // These are the anchor bounds in window coordinates, e.g. location (40, 300) with size
        // 100x50 gives rect (40, 300, 140, 350).
        tailCoordinatesView.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        val rect = Rect(x, y, x + tailCoordinatesView.width, y + tailCoordinatesView.height)
        // Posted so the tooltip has been measured, since tail.width would read 0 before layout.
        tooltipView.post {
            positionTail(tooltipView, rect)
        }
        val closeButton: View = tooltipView.findViewById(R.id.closeButton)
        closeButton.setOnClickListener {
            onCloseClicked(tooltipView, it)
        }
        setTooltipView(tooltipView)
    }

    private fun positionTail(tooltipView: View, rect: Rect) {
        val tail: View = tooltipView.findViewById(R.id.tailView)
        // Puts the tooltip's top at the anchor's bottom; with the example rect, y becomes 350.
        tooltipView.y = rect.bottom.toFloat()
        // Centres the tail on the anchor within the tooltip: (140 + 40) / 2 = 90, minus half of a
        // 20-pixel tail, gives x = 80.
        tail.x = (rect.right + rect.left) / 2f - tail.width / 2f
        tooltipView.visibility = View.VISIBLE
    }

    private fun onCloseClicked(tooltipView: View, view: View) {
        // Hides the tooltip without removing it from the decor view.
        tooltipView.hideGone()
        closeInformer?.invoke()
    }

    private fun setHtmlText(textView: TextView, text: String) {
        // FROM_HTML_MODE_LEGACY on API 24 and later parses the same way as the deprecated
        // one-argument call used on older versions.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    fun setCallbacks(
        subtitleUrlClick: ((String) -> Unit)?,
        linkClick: ((String) -> Unit)?,
        closeInformer: (() -> Unit)?
    ) {
        this.subtitleUrlClick = subtitleUrlClick
        this.linkClick = linkClick
        this.closeInformer = closeInformer
    }
}
