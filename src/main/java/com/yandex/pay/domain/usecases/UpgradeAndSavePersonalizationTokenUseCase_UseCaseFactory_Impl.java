/*
 * Adapts the use-case factory to the UseCaseFactory interface, so callers can obtain a use case by
 * passing only a Context. createFactoryProvider wraps one adapter in an InstanceFactory, so each
 * lookup of that provider returns the same adapter. That adapter still builds a new use case on
 * every create call.
 */
package com.yandex.pay.domain.usecases;

import android.content.Context;

import dagger.internal.InstanceFactory;

public final class UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl implements UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory {
  private final UpgradeAndSavePersonalizationTokenUseCase_Factory delegateFactory;

  UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl(
      UpgradeAndSavePersonalizationTokenUseCase_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpgradeAndSavePersonalizationTokenUseCase create(Context context) {
    return delegateFactory.get(context);
  }

  public static dagger.internal.Provider<UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory> createFactoryProvider(
      UpgradeAndSavePersonalizationTokenUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl(delegateFactory));
  }
}
