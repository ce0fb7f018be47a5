/*
 * Holds the subscriptions screen state: a loading flag and an untyped list of items for the
 * adapter delegates.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

data class SubscriptionsState(
    val isLoading: Boolean,
    val delegationItems: List<Any>,
) {

    companion object {

        /**
         * The starting state is loading with no items; getEmpty returns this one shared instance.
         */
        internal val EMPTY = SubscriptionsState(
            isLoading = true,
            delegationItems = listOf(),
        )

        fun getEmpty() = EMPTY
    }
}
