/*
 * Static helper that writes an Analytics instance into the fragment's analytics field. Being
 * abstract, the class cannot be instantiated, so callers use the method directly.
 */
package ru.telbevia.app.presentation.ui.basket.ordercompletion;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class OrderCompletionDetailsFragment_MembersInjector
    implements MembersInjector<OrderCompletionDetailsFragment> {
  public static void injectAnalytics(OrderCompletionDetailsFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
