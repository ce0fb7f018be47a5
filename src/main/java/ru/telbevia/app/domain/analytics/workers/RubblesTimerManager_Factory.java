/*
 * Creates a new RubblesTimerManager on every get() by calling its constructor with a Context taken
 * from contextProvider. The static newRubblesTimerManager lets code that already holds a Context
 * build one without a factory instance.
 */
package ru.telbevia.app.domain.analytics.workers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RubblesTimerManager_Factory implements Factory<RubblesTimerManager> {
  private final Provider<Context> contextProvider;

  public RubblesTimerManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RubblesTimerManager_Factory create(Provider<Context> contextProvider) {
    return new RubblesTimerManager_Factory(contextProvider);
  }

  public static RubblesTimerManager newRubblesTimerManager(Context context) {
    return new RubblesTimerManager(context);
  }

  @Override
  public RubblesTimerManager get() {
    return newRubblesTimerManager(contextProvider.get());
  }
}
