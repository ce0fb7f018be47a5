/*
 * Commands the subscriptions screen carries out: show an error message, ask for an email, or
 * request push permission.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

sealed class SubscriptionsAction {
    class ShowErrorAction(val errorMessage: String) : SubscriptionsAction()
    object FillEmailAction : SubscriptionsAction()
    object RequestPushPermissionsAction : SubscriptionsAction()
}
