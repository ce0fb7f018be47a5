/*
 * Hands a ShopTransportFragment its Analytics by writing the argument straight into the analytics
 * field, with no null check.
 */
package ru.telbevia.app.presentation.ui.home.shops.ways;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class ShopTransportFragment_MembersInjector implements MembersInjector<ShopTransportFragment> {
  public static void injectAnalytics(ShopTransportFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
