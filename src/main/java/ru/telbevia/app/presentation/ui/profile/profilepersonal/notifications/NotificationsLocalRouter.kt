/*
 * Implements the notifications contract's local router and holds the FragmentManager only weakly.
 * close navigates to the notifications screen through the Cicerone router, but only while that
 * FragmentManager is still reachable; after it is collected, close does nothing.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications

import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Router
import java.lang.ref.WeakReference
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsContract
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl

class NotificationsLocalRouter(
    fragmentManager: FragmentManager,
    private val router: Router
) : NotificationsContract.LocalRouter {

    private val managerRef: WeakReference<FragmentManager> = WeakReference(fragmentManager)

    private fun withFragmentManager(body: FragmentManager.() -> Unit) {
        managerRef.get()?.let { body(it) }
    }

    override fun close() {
        withFragmentManager {
            router.navigateTo(ScreensImpl.notificationsScreen())
        }
    }
}
