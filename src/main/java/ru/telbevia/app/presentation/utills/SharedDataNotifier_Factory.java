/*
 * Stateless Dagger factory whose get method creates a fresh SharedDataNotifier on each call.
 */
package ru.telbevia.app.presentation.utills;

import dagger.internal.Factory;

public final class SharedDataNotifier_Factory<T> implements Factory<SharedDataNotifier<T>> {
  @SuppressWarnings("unchecked")
  public static <T> SharedDataNotifier_Factory<T> create() {
    // The single raw instance can be cast to any type argument because the factory holds no state
    // tied to T.
    return (SharedDataNotifier_Factory<T>) InstanceHolder.INSTANCE;
  }

  public static <T> SharedDataNotifier<T> newInstance() {
    return new SharedDataNotifier<T>();
  }

  @Override
  public SharedDataNotifier<T> get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    @SuppressWarnings("rawtypes")
    private static final SharedDataNotifier_Factory INSTANCE = new SharedDataNotifier_Factory();
  }
}
