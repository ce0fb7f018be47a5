/*
 * Builds a menu row holding a horizontal list of action buttons. The outer holder picks a layout
 * manager and styling from MenuClickListener.isWideLayout: wide mode spreads items evenly, adds a
 * ripple and hides the separator. bind passes the action list to the nested adapter, which creates
 * one BaseActionAppHolder per action. Each item holder shows the action's title and icon and
 * reports clicks to the listener. In wide mode, the recommendation actions also ask
 * HorizontalActionsOnboarding, after a short delay, to show a hint at the item's on-screen bounds.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.getColorAttr
import com.vk.core.extensions.gone
import com.vk.core.extensions.setDelayedClick
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setOnClick
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.extensions.setPaddingTop
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.browser.R
import com.vk.superapp.utils.DrawableHelper
import com.vk.typography.FontFamily
import com.vk.typography.setFont

internal class HorizontalActionsViewHolder(
    listener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup,
    horizontalActionsOnboarding: HorizontalActionsOnboarding
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.menu_horizontal_actions, parent, false)) {
    /**
     * Single adapter owned by this holder, kept so bind can compare against and replace its list.
     */
    private val adapter: ActionsAdapter

    init {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler)
        // Wide mode splits the row's width evenly between actions; otherwise items keep their own
        // width in a normal horizontal list.
        val layoutManager = if (listener.isWideLayout()) {
            DefaultWidthSpreaderLayoutManager(
                context = itemView.context,
                orientation = RecyclerView.HORIZONTAL,
                reverseLayout = false
            )
        } else {
            LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        }
        recyclerView.layoutManager = layoutManager
        adapter = ActionsAdapter(listener, horizontalActionsOnboarding)
        recyclerView.adapter = adapter

        if (listener.isWideLayout()) {
            itemView.background = DrawableHelper.createRipple(
                itemView.context,
                0,
                cornerRadius = Screen.toPxF(8f)
            )

            itemView.findViewById<View>(R.id.separator).gone()
            itemView.setPaddingTop(Screen.toPx(12))
            recyclerView.setPaddingBottom(Screen.toPx(6))
        }
    }

    fun bind(item: ActionMenuItem.HorizontalActions) {
        // List equality compares elements, so rebinding the same actions in the same order skips
        // the full refresh.
        if (item.actions != adapter.items) {
            adapter.items = item.actions
            adapter.notifyDataSetChanged()
        }
    }

    private class ActionsAdapter(
        private val menuClickListener: MenuClickListener,
        private val onboarding: HorizontalActionsOnboarding
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaced wholesale by the outer holder's bind, which then notifies the change itself.
         */
        var items: List<HorizontalAction> = emptyList()

        override fun getItemCount(): Int = items.size

        /**
         * The cast holds because onCreateViewHolder creates only BaseActionAppHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BaseActionAppHolder).bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BaseActionAppHolder(menuClickListener, inflater, parent, onboarding)
        }
    }

    internal class BaseActionAppHolder(
        private val listener: MenuClickListener,
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val horizontalActionsOnboarding: HorizontalActionsOnboarding
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.menu_horizontal_action_item, parent, false)) {
        private val textView: TextViewEllipsizeEnd = itemView.findViewById(R.id.text)
        private val imageView: ImageView = itemView.findViewById(R.id.image)
        /**
         * Null until the first bind, so a click before then reports nothing.
         */
        private var action: HorizontalAction? = null
        /**
         * Set once the first delayed hint is posted and never cleared here, so repeated clicks
         * post no more hints.
         */
        private var clickPending: Boolean = false

        init {
            // Reads the current action at click time, so a recycled holder reports whatever it was
            // last bound to.
            itemView.setOnClick {
                action?.let(listener::onHorizontalAction)
            }

            itemView.background = DrawableHelper.createRipple(
                itemView.context,
                0,
                cornerRadius = Screen.toPxF(8f)
            )
        }

        fun bind(item: HorizontalAction) {
            action = item
            // Titles and icons come from resource ids carried by the action.
            textView.setEllipsizedText(itemView.context.getString(item.titleRes), null, false)
            imageView.setImageResource(item.iconRes)

            // In wide mode, the two removal actions get destructive colours for both icon and
            // text. Other wide actions use the action colour for both, and compact mode tints only
            // the icon.
            if (listener.isWideLayout() && (item == HorizontalAction.REMOVE_FROM_RECOMMENDATION ||
                        item == HorizontalAction.REMOVE_FROM_FAVORITES)
            ) {
                imageView.setColorFilter(itemView.context.getColorAttr(R.attr.destructive_icon_color))
                textView.setTextColor(itemView.context.getColorAttr(R.attr.destructive_text_color))
            } else if (listener.isWideLayout()) {
                itemView.context.getColorAttr(R.attr.action_color).apply {
                    textView.setTextColor(this)
                    imageView.setColorFilter(this)
                }
            } else {
                imageView.setColorFilter(itemView.context.getColorAttr(R.attr.action_color))
            }

            // Wide-only spacing and font; compact mode keeps the layout's own values.
            if (listener.isWideLayout()) {
                with(imageView) {
                    setPaddingTop(0)
                    setPaddingBottom(Screen.toPx(10))
                    background = null
                }

                with(textView) {
                    setFont(FontFamily.MEDIUM, 13f)
                    setPaddingBottom(Screen.toPx(2))
                    setMarginStart(Screen.toPx(14))
                }

                // Only the add and remove recommendation actions get the delayed click that can
                // trigger an onboarding hint.
                if (listener.isWideLayout() && (item == HorizontalAction.ADD_TO_RECOMMENDATION ||
                            item == HorizontalAction.REMOVE_FROM_RECOMMENDATION)
                ) {
                    // The onboarding hint is shown only once per holder
                    itemView.setDelayedClick {
                        action?.let(listener::onHorizontalAction)
                        if (!clickPending) {
                            clickPending = true
                            // The hint fires 400 ms after the click, and item is captured now, so
                            // the hint names the action that was clicked.
                            itemView.postDelayed({
                                showOnboardingHint(itemView, item)
                            }, 400L)
                        }
                    }
                } else {
                    itemView.setOnClick {
                        action?.let(listener::onHorizontalAction)
                    }
                }
            }
        }

        private fun showOnboardingHint(
            view: View,
            option: HorizontalAction
        ) {
            val rect = Rect()
            // The bounds are read when the delayed hint runs, not when the click happened, and are
            // in screen-global coordinates.
            view.getGlobalVisibleRect(rect)
            horizontalActionsOnboarding.showOnboarding(option, rect)
        }
    }

    companion object
}
