package ru.telbevia.app.presentation.uijava.scanner;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;

/**
 * Both fields are written here. ScannerActivity reads them right after inject() in onCreate, so
 * they must be set by then.
 */
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  public static void injectItemSelectionResult(ScannerActivity instance,
      ItemSelectionResult itemSelectionResult) {
    instance.itemSelectionResult = itemSelectionResult;
  }

  public static void injectAnalytics(ScannerActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
