/*
 * Dagger factory that builds a SessionTracker from three injected dependencies: preference
 * storage, analytics and the timer manager. The providers are stored at construction, and every
 * get call asks each of them for a value before passing all three to the constructor.
 */
package ru.telbevia.app.presentation.utills;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.analytics.workers.RubblesTimerManager;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class SessionTracker_Factory implements Factory<SessionTracker> {
  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RubblesTimerManager> managerProvider;

  public SessionTracker_Factory(Provider<PreferenceStorage> storageProvider,
      Provider<Analytics> analyticsProvider, Provider<RubblesTimerManager> managerProvider) {
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.managerProvider = managerProvider;
  }

  public static SessionTracker_Factory create(Provider<PreferenceStorage> storageProvider,
      Provider<Analytics> analyticsProvider, Provider<RubblesTimerManager> managerProvider) {
    return new SessionTracker_Factory(storageProvider, analyticsProvider, managerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a tracker directly, skipping the
   * providers.
   */
  public static SessionTracker newInstance(PreferenceStorage storage, Analytics analytics,
      RubblesTimerManager manager) {
    return new SessionTracker(storage, analytics, manager);
  }

  @Override
  public SessionTracker get() {
    // Each call produces a new SessionTracker, and the providers are queried in constructor order:
    // storage, analytics, manager.
    return newInstance(storageProvider.get(), analyticsProvider.get(), managerProvider.get());
  }
}
