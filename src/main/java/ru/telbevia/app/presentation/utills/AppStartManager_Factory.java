/*
 * Dagger factory for AppStartManager. get pulls a Context and a SessionTracker from its providers
 * and builds a new manager; create wraps providers, and newInstance builds directly from objects
 * the caller already has.
 */
package ru.telbevia.app.presentation.utills;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartManager_Factory implements Factory<AppStartManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionTracker> trackerProvider;

  public AppStartManager_Factory(
      Provider<Context> contextProvider, Provider<SessionTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppStartManager get() {
    // Both providers are queried on every call, so each get returns a distinct manager.
    return newInstance(contextProvider.get(), trackerProvider.get());
  }

  public static AppStartManager_Factory create(Provider<Context> contextProvider,
      Provider<SessionTracker> trackerProvider) {
    return new AppStartManager_Factory(contextProvider, trackerProvider);
  }

  public static AppStartManager newInstance(Context context, SessionTracker tracker) {
    return new AppStartManager(context, tracker);
  }
}
