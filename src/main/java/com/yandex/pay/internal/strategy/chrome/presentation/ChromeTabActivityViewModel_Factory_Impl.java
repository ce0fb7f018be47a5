/*
 * Implements ChromeTabActivityViewModel.Factory by passing the caller's SavedStateHandle to the
 * view-model factory, which supplies the other dependencies. createFactoryProvider wraps a single
 * adapter in an InstanceFactory, so every provider lookup returns that same adapter.
 */
package com.yandex.pay.internal.strategy.chrome.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

public final class ChromeTabActivityViewModel_Factory_Impl implements ChromeTabActivityViewModel.Factory {
  private final ChromeTabActivityViewModel_Factory delegateFactory;

  ChromeTabActivityViewModel_Factory_Impl(ChromeTabActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChromeTabActivityViewModel create(SavedStateHandle state) {
    return delegateFactory.get(state);
  }

  public static dagger.internal.Provider<ChromeTabActivityViewModel.Factory> createFactoryProvider(
      ChromeTabActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChromeTabActivityViewModel_Factory_Impl(delegateFactory));
  }
}
