/*
 * Injects Analytics into a PickupActivity by assigning its analytics field directly, so the field
 * must be reachable from this package.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class PickupActivity_MembersInjector implements MembersInjector<PickupActivity> {

    public static void injectAnalytics(PickupActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
