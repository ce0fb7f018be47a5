/*
 * Renders one account row of a RecyclerView carousel. Construction inflates the row, and init
 * wires the control view's own click to the select callback and its delete button to the delete
 * callback. bind stores the item, then sets the avatar, name, notification counter, delete button,
 * profile-type selection styling and accessibility text. Both click handlers read the stored user,
 * so bind must run before any click is handled. Because one holder is reused for many users, bind
 * sets every visual property on each call rather than only what differs.
 */
package com.vk.auth.ui.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.common.R
import com.vk.auth.ui.AuthExchangeUserControlView
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.getPluralString
import com.vk.core.extensions.tint
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.api.dto.auth.UserItem

internal class UserViewHolder(
    parent: ViewGroup,
    private val selectListener: (UserItem) -> Unit,
    private val deleteListener: (UserItem) -> Unit
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_user_item, parent, false)) {

    private val userControlView = itemView.findViewById<AuthExchangeUserControlView>(R.id.user_control_view)
    private val nameView = itemView.findViewById<TextView>(R.id.user_name)
    /**
     * Assigned only in bind, so a click delivered before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: UserItem

    /**
     * Reports whichever user is bound at click time, not the one bound when the holder was
     * created, which keeps a recycled holder correct.
     */
    private fun onSelectClick(view: View) {
        selectListener(user)
    }

    private fun onDeleteClick(view: View) {
        deleteListener(user)
    }

    /**
     * Listeners are registered once per holder and stay valid across rebinds because they look up
     * the user lazily.
     */
    init {
        userControlView.setOnClickListener(::onSelectClick)
        userControlView.deleteButton.setOnClickListener(::onDeleteClick)
    }

    fun bind(
        user: UserItem,
        selected: Boolean,
        locked: Boolean,
        configuring: Boolean,
        showCounter: Boolean
    ) {
        this.user = user

        // The two children are hidden from accessibility so that the row is announced once,
        // through the content description set at the end of bind.
        userControlView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        nameView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        userControlView.isEnabled = !locked
        userControlView.setNotificationsCount(user.notificationsCount)
        // The counter value is always passed, but the icon needs all three conditions: a count of
        // 3 with configuring true stays hidden, and a count of 0 is hidden in any mode.
        userControlView.setNotificationsIconVisible(
            user.notificationsCount > 0 && !configuring && showCounter
        )
        // The delete button is shown exactly while the carousel is in configuring mode.
        userControlView.setDeleteButtonVisible(configuring)

        userControlView.loadAvatar(user.avatar)
        nameView.text = user.name

        val context = itemView.context

        val backgroundResId: Int
        val backgroundTintAttrResId: Int?
        val borderColorAttrResId: Int
        val iconDrawableResId: Int
        val iconTintAttrResId: Int

        // EDU profiles use the EDU color for both the background tint and the border, plus their
        // own icon. Every other type leaves the background untinted and uses the plain selection
        // color. Both branches share the background drawable and the icon tint attribute.
        when (user.profileType) {
            AccountProfileType.EDU -> {
                backgroundResId = R.drawable.selected_icon_background
                backgroundTintAttrResId = R.attr.edu_selection_color
                borderColorAttrResId = R.attr.edu_selection_color
                iconDrawableResId = R.drawable.edu_selected_icon
                iconTintAttrResId = R.attr.selected_icon_tint
            }
            else -> {
                backgroundResId = R.drawable.selected_icon_background
                backgroundTintAttrResId = null
                borderColorAttrResId = R.attr.selection_color
                iconDrawableResId = R.drawable.selected_icon
                iconTintAttrResId = R.attr.selected_icon_tint
            }
        }

        val selectedIcon = userControlView.selectedIcon

        // If the drawable cannot be loaded, the background is cleared rather than left alone, so a
        // recycled row cannot keep another user's background.
        val background = context.getDrawableCompat(backgroundResId)
        if (background != null) {
            if (backgroundTintAttrResId != null) background.tint(
                VkThemeHelperBase.resolveColor(
                    context,
                    backgroundTintAttrResId
                )
            )

            selectedIcon.background = background
        } else {
            selectedIcon.background = null
        }
        selectedIcon.setImageDrawable(context.getDrawableCompat(iconDrawableResId))
        selectedIcon.setColorFilter(VkThemeHelperBase.resolveColor(context, iconTintAttrResId))

        userControlView.borderSelectionColor = VkThemeHelperBase.resolveColor(context, borderColorAttrResId)

        // Selection is hidden in configuring mode even for the selected user, so only the delete
        // controls stand out.
        userControlView.setSelectionVisible(selected && !configuring)

        // The spoken text combines the name with a pluralized notification count, and it is built
        // even when the counter icon is hidden.
        itemView.setContentDescription(
            userControlView.buildContentDescription(
                nameView.text, context.getPluralString(
                    R.plurals.notifications_count,
                    user.notificationsCount
                )
            )
        )
    }
}
