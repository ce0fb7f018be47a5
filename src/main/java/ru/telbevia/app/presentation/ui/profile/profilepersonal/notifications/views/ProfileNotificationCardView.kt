/*
 * Renders notification state onto a dismissible banner card and forwards card and close clicks to
 * the presenter. Renders take effect only after connect has stored a binding. The binding is held
 * weakly, so renders do nothing once it is gone.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.views

import java.lang.ref.WeakReference
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProfileNotificationsBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsContract
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class ProfileNotificationCardView : NotificationsContract.View {
    private var bindingRef: WeakReference<ItemProfileNotificationsBinding> = WeakReference(null)

    private fun forView(body: ItemProfileNotificationsBinding.() -> Unit) {
        bindingRef.get()?.let { body(it) }
    }

    override fun renderNotificationState(state: NotificationsContract.State) {
        forView {
            when (state) {
                is NotificationsContract.State.Exists -> {
                    // The card shows only for an Exists state that is not closed and has a nonzero
                    // count; for example, a count of 3 selects the plural form for 3 and formats 3
                    // into the title.
                    if (state.closed || state.notificationsNumber == 0) {
                        root.hideGone()
                    } else {
                        root.show()
                        notificationTitle.text = root.resources.getQuantityString(
                            R.plurals.profile_notifications_count,
                            state.notificationsNumber,
                            state.notificationsNumber
                        )
                    }
                }
                NotificationsContract.State.Loading -> {
                    root.hideGone()
                }
                NotificationsContract.State.Disabled -> {
                    root.hideGone()
                }
            }
        }
    }

    fun connect(
        binding: ItemProfileNotificationsBinding,
        presenter: NotificationsContract.Presenter
    ) {
        bindingRef = WeakReference(binding)
        forView {
            // The card starts hidden and stays so until a visible Exists state is rendered. The
            // close button only notifies the presenter, so the card hides only when a later state
            // sets closed.
            root.hideGone()
            notificationClose.setOnClickListener { presenter.onBannerClosed() }
            root.setOnClickListener {
                presenter.onNotificationViewClick(NotificationsContract.NotificationView.CARD)
            }
        }
    }
}
