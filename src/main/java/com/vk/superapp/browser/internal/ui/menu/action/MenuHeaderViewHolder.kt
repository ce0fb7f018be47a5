/*
 * Shows a menu header with an icon, a title and an optional expand icon. The wide-layout flag is
 * read once at construction and sizes the icon, sets its rounding and hides the separator. A click
 * listener installed in init consults the clickable flag that bind refreshes, so header clicks
 * reach the listener only for items marked clickable. bind also swaps the background and the
 * view's clickable state to match.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.gone
import com.vk.core.extensions.setHeight
import com.vk.core.extensions.setOnClick
import com.vk.core.extensions.setWidth
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.bridges.uiImageBridge
import com.vk.superapp.browser.R
import com.vk.superapp.utils.DrawableHelper

internal class MenuHeaderViewHolder(
    menuClickListener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.menu_header_item, parent, false)) {
    private val expandIcon: TextView = itemView.findViewById(R.id.expand_icon)
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val imageController: VKImageController<View>
    /**
     * Read once here, so a change in the listener's answer after construction does not restyle
     * this holder.
     */
    private val wideLayout = menuClickListener.isWideLayout()
    /**
     * Written by bind and read by the click listener installed in init; false until the first
     * bind.
     */
    private var clickable = false

    init {
        val placeholderView: VKPlaceholderView = itemView.findViewById(R.id.icon_placeholder)
        // Wide mode enlarges the icon slot to 40 dp square.
        if (wideLayout) {
            placeholderView.run {
                setWidth(Screen.toPx(40))
                setHeight(Screen.toPx(40))
            }
        }

        // The image view comes from the bridge's factory and is placed inside the placeholder
        // view.
        imageController = uiImageBridge.getFactory().create(placeholderView.context)
        placeholderView.setContent(imageController.getView())

        // Kept installed for the holder's lifetime; the flag, not the listener, decides whether
        // the click is reported.
        itemView.setOnClick {
            if (clickable) {
                menuClickListener.onHeaderClick()
            }
        }

        itemView.background = DrawableHelper.createRipple(
            itemView.context,
            0,
            radius = Screen.toPxF(8f)
        )

        if (wideLayout) {
            itemView.findViewById<View>(R.id.separator).gone()
        }
    }

    fun bind(item: ActionMenuItem.Header) {
        clickable = item.isClickable
        // Icon corners are rounded with a radius of 12 in wide mode and 10 otherwise.
        imageController.loadUrl(item.iconUrl, VKImageController.ImageParams(roundingRadius = if (wideLayout) 12f else 10f))

        titleView.text = item.title
        if (item.isClickable) {
            expandIcon.visibility = View.VISIBLE
            val value = TypedValue()
            // Resolves the theme's selectable-item background so a clickable header shows the
            // platform's standard touch feedback.
            itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                value,
                true
            )
            itemView.setBackgroundResource(value.resourceId)
            itemView.isClickable = true
        } else {
            expandIcon.visibility = View.GONE
            itemView.background = DrawableHelper.createRipple(
                itemView.context,
                0,
                cornerRadius = Screen.toPxF(8f)
            )
            // Non-clickable headers get an 8 dp rounded ripple and stop taking clicks, so the
            // listener above is not invoked.
            itemView.isClickable = false
        }
    }
}
