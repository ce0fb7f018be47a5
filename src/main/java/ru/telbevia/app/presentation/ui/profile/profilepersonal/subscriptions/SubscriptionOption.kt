/*
 * Lists the kinds of rows on the subscriptions screen, and each kind turns itself into a Diffable
 * list item. Each item's id is an Objects.hash of the row's class and some of its fields, widened
 * from Int to Long. Which fields go into the hash decides whether a change updates the row in
 * place or replaces it with a new one.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import java.util.Objects

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

sealed interface SubscriptionOption {

    fun toDiffable(): Diffable<*>

    data class SubscriptionsHint(val text: String?) : SubscriptionOption {
        override fun toDiffable(): Diffable<*> {
            // Hints with the same text get the same id.
            return SubscriptionsHintItem(Objects.hash(SubscriptionsHint::class, text).toLong(), this)
        }
    }

    data class SubscriptionsTitleSection(
        val title: String?,
        val subtitle: String?,
    ) : SubscriptionOption {
        override fun toDiffable(): Diffable<*> {
            return SubscriptionsTitleSectionItem(Objects.hash(SubscriptionsTitleSection::class, title, subtitle).toLong(), this)
        }
    }

    data class SubscriptionsChannelSwitch(
        val subscriptionId: String,
        val title: String,
        val isChecked: Boolean,
    ) : SubscriptionOption {
        override fun toDiffable(): Diffable<*> {
            // Only subscriptionId goes into the id, so a change to isChecked or title keeps the id
            // and the row is updated in place.
            return SubscriptionsChannelSwitchItem(Objects.hash(SubscriptionsChannelSwitch::class, subscriptionId).toLong(), this)
        }
    }

    data class SubscriptionsChannelButton(
        val title: String,
        val isEnabled: Boolean,
        val event: SubscriptionsEvent? = null,
    ) : SubscriptionOption {
        override fun toDiffable(): Diffable<*> {
            // The title is left out of the id but isEnabled is included, so turning the button on
            // or off gives it a new id.
            return SubscriptionsChannelButtonItem(
                Objects.hash(
                    SubscriptionsChannelButton::class,
                    isEnabled,
                    event
                ).toLong(), this
            )
        }
    }
}
