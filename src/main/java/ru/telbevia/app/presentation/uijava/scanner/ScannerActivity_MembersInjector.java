/*
 * Fills ScannerActivity's itemSelectionResult and analytics fields from two Providers. Each
 * injectMembers call draws one value from each provider, item selection first and analytics
 * second, and passes them to the static setters, which can also be called alone. ScannerActivity
 * needs both set before onCreate tracks its screen and before a scanned product is selected.
 */
package ru.telbevia.app.presentation.uijava.scanner;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<ItemSelectionResult> itemSelectionResultProvider;

  private final Provider<Analytics> analyticsProvider;

  public ScannerActivity_MembersInjector(Provider<ItemSelectionResult> itemSelectionResultProvider,
      Provider<Analytics> analyticsProvider) {
    this.itemSelectionResultProvider = itemSelectionResultProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // Each call asks both providers again, so reinjection replaces both fields.
    injectItemSelectionResult(instance, itemSelectionResultProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectItemSelectionResult(ScannerActivity instance,
      ItemSelectionResult itemSelectionResult) {
    instance.itemSelectionResult = itemSelectionResult;
  }

  public static void injectAnalytics(ScannerActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
