// Stand-in for com.vk.auth.ui.AuthExchangeUserControlView of VK SuperApp Kit's auth UI (an account of the
// exchange-login carousel), which no registry serves: a plain view with the avatar, selection mark,
// notifications count and delete button the carried holder sets; no image loader is carried, so the
// avatar stays empty.
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class AuthExchangeUserControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView = ImageView(context)
    private val notificationsView = TextView(context)

    val selectedIcon = ImageView(context)
    val deleteButton = ImageView(context)

    var borderSelectionColor: Int = 0

    init {
        addView(avatarView)
        addView(selectedIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(notificationsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(deleteButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        selectedIcon.visibility = View.GONE
        notificationsView.visibility = View.GONE
        deleteButton.visibility = View.GONE
    }

    fun loadAvatar(url: String?) = Unit

    fun setNotificationsCount(count: Int) {
        notificationsView.text = count.toString()
    }

    fun setNotificationsIconVisible(visible: Boolean) {
        notificationsView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDeleteButtonVisible(visible: Boolean) {
        deleteButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSelectionVisible(visible: Boolean) {
        selectedIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun buildContentDescription(name: CharSequence, notifications: String): String = "$name, $notifications"
}
