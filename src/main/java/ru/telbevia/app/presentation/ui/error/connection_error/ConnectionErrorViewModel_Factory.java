/*
 * Builds ConnectionErrorViewModel objects from an Analytics provider: create wraps the provider,
 * and get pulls an Analytics from it and passes that to newInstance.
 */
package ru.telbevia.app.presentation.ui.error.connection_error;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;

public final class ConnectionErrorViewModel_Factory implements Factory<ConnectionErrorViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public ConnectionErrorViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Nothing is cached, so every call asks the provider again and constructs a new view model.
   */
  @Override
  public ConnectionErrorViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static ConnectionErrorViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new ConnectionErrorViewModel_Factory(analyticsProvider);
  }

  /**
   * Lets a caller that already holds an Analytics build the view model without going through a
   * provider.
   */
  public static ConnectionErrorViewModel newInstance(Analytics analytics) {
    return new ConnectionErrorViewModel(analytics);
  }
}
