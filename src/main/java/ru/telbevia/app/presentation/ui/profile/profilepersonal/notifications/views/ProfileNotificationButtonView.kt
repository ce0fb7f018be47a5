/*
 * Renders notification state onto a notifications button binding and forwards its clicks to the
 * presenter. connect must run first, because until then the binding reference is empty and every
 * render is skipped. The binding is held weakly, so renders that arrive after it is collected also
 * do nothing.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.views

import java.lang.ref.WeakReference
import ru.telbevia.app.databinding.ItemProfileNotificationsButtonBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsContract
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class ProfileNotificationButtonView : NotificationsContract.View {
    private var bindingRef: WeakReference<ItemProfileNotificationsButtonBinding> =
        WeakReference(null)

    private fun forView(body: ItemProfileNotificationsButtonBinding.() -> Unit) {
        bindingRef.get()?.let { body(it) }
    }

    override fun renderNotificationState(state: NotificationsContract.State) {
        forView {
            when (state) {
                is NotificationsContract.State.Exists -> {
                    root.show()
                    // A zero count hides the badge; any other count, negative included, is shown
                    // as its number.
                    if (state.notificationsNumber == 0) {
                        myNotificationsCounter.hideGone()
                    } else {
                        myNotificationsCounter.show()
                        myNotificationsCounter.text = state.notificationsNumber.toString()
                    }
                }
                // While loading the button stays visible without a badge, whereas Disabled hides
                // the whole button.
                NotificationsContract.State.Loading -> {
                    root.show()
                    myNotificationsCounter.hideGone()
                }
                NotificationsContract.State.Disabled -> {
                    root.hideGone()
                }
            }
        }
    }

    fun connect(
        binding: ItemProfileNotificationsButtonBinding,
        presenter: NotificationsContract.Presenter
    ) {
        bindingRef = WeakReference(binding)
        // The listener goes on the newly stored binding, so a later connect with another binding
        // wires that one as well.
        forView {
            root.setOnClickListener {
                presenter.onNotificationViewClick(NotificationsContract.NotificationView.BUTTON)
            }
        }
    }
}
