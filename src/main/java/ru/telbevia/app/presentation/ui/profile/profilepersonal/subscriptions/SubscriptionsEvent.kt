/*
 * Closed set of subscriptions-screen actions, so a when over them can be exhaustive without an
 * else branch.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

sealed class SubscriptionsEvent {
    /**
     * The only event with data, so each click creates a new instance.
     */
    class OnSwitchClicked(val subscriptionId: String) : SubscriptionsEvent()
    object OnFillEmailClicked : SubscriptionsEvent()
    object OnConfirmEmailClicked : SubscriptionsEvent()
    object OnRequestPushPermissionClicked : SubscriptionsEvent()
    object OnPushPermissionGranted : SubscriptionsEvent()
    object OnReturnFromSettingsScreen : SubscriptionsEvent()

}
