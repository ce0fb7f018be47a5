/*
 * Dagger factory for FeatureObserverImpl, which takes a FeaturesManager and a FeatureParamsHolder.
 * create stores the two providers, get resolves both on each call, and newInstance constructs the
 * observer from objects that are already resolved.
 */
package ru.telbevia.services.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureObserverImpl_Factory implements Factory<FeatureObserverImpl> {
  private final Provider<FeaturesManager> managerProvider;

  private final Provider<FeatureParamsHolder> holderProvider;

  public FeatureObserverImpl_Factory(Provider<FeaturesManager> managerProvider,
      Provider<FeatureParamsHolder> holderProvider) {
    this.managerProvider = managerProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public FeatureObserverImpl get() {
    // The manager is resolved before the holder, matching the constructor's parameter order.
    return newInstance(managerProvider.get(), holderProvider.get());
  }

  public static FeatureObserverImpl_Factory create(Provider<FeaturesManager> managerProvider,
      Provider<FeatureParamsHolder> holderProvider) {
    return new FeatureObserverImpl_Factory(managerProvider, holderProvider);
  }

  public static FeatureObserverImpl newInstance(FeaturesManager managerProvider,
      FeatureParamsHolder holderProvider) {
    return new FeatureObserverImpl(managerProvider, holderProvider);
  }
}
