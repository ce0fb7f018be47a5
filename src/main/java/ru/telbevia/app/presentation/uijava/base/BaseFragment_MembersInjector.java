/*
 * Holds static setters, one per BaseFragment dependency field, each assigning its argument
 * directly. The fields live on the base class, so the same calls fill them for any fragment
 * subclass. The abstract class cannot be created directly, so callers invoke the setters
 * themselves.
 */
package ru.telbevia.app.presentation.uijava.base;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.ApiErrorUtils;
import ru.telbevia.app.data.global.network.model.BestPrice;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public static void injectApiErrorUtils(BaseFragment instance, ApiErrorUtils apiErrorUtils) {
    instance.apiErrorUtils = apiErrorUtils;
  }

  public static void injectPreferenceStorage(BaseFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectBestPrice(BaseFragment instance, BestPrice bestPrice) {
    instance.bestPrice = bestPrice;
  }

  public static void injectAnalytics(BaseFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
