/*
 * Shows or hides a mark-all-read row based on the notifications list state. connect must run
 * first: it keeps the binding only through a weak reference and sets the click listener. Rendering
 * then shows the row when any notification is new and hides it otherwise. Before connect, or once
 * the binding has been collected, both calls do nothing.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.views

import java.lang.ref.WeakReference
import ru.telbevia.app.databinding.ItemNotificationsMarkAllReadBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class NotificationsListMarkAllReadButtonView : NotificationsListContract.View {
    private var binding = WeakReference<ItemNotificationsMarkAllReadBinding?>(null)

    // Runs the action only while the binding is still alive.
    private fun withBinding(action: ItemNotificationsMarkAllReadBinding.() -> Unit) {
        binding.get()?.action()
    }

    override fun renderNotificationListState(state: NotificationsListContract.State) {
        withBinding {
            // An empty list gives false, so the row is hidden.
            val isButtonVisible = state.notifications.any { it.isNew }
            if (isButtonVisible) {
                root.show()
            } else {
                root.hideGone()
            }
        }
    }

    fun connect(
        binding: ItemNotificationsMarkAllReadBinding,
        presenter: NotificationsListContract.Presenter
    ) {
        this.binding = WeakReference(binding)
        withBinding {
            root.setOnClickListener { presenter.loadNotifications() }
        }
    }
}
