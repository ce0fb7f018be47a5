/*
 * Supplies AndroidResourceManager for Dagger, building each instance around an Android Context
 * taken from a provider.
 */
package ru.telbevia.app.library.coreimpl.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidResourceManager_Factory implements Factory<AndroidResourceManager> {
  private final Provider<Context> contextProvider;

  public AndroidResourceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches the Context from the provider on each call and constructs a new manager around it.
   */
  @Override
  public AndroidResourceManager get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidResourceManager_Factory create(Provider<Context> contextProvider) {
    return new AndroidResourceManager_Factory(contextProvider);
  }

  public static AndroidResourceManager newInstance(Context context) {
    return new AndroidResourceManager(context);
  }
}
