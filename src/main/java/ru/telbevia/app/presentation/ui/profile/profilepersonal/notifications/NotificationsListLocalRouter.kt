/*
 * Gives the notifications list a small navigation wrapper over a Cicerone Router and a Screens
 * factory. It keeps no state, and each method makes one router call.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications

import com.github.terrakok.cicerone.Router
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

class NotificationsListLocalRouter(
    private val router: Router,
    private val screens: Screens
) {
    fun exit() {
        router.exit()
    }

    fun openAppeal(appealModel: AppealModel) {
        router.navigateTo(screens.toAppealScreen(appealModel))
    }

    fun openOrder(orderId: String) {
        // The order id fills two argument positions, the first two arguments are null, and the
        // page type is fixed to UserProfile.
        router.navigateTo(screens.toOrderDetailScreen(null, null, orderId, orderId, false, PageType.UserProfile))
    }
}
