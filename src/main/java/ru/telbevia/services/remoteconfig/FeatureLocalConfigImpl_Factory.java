/*
 * Dagger factory that builds a FeatureLocalConfigImpl from a FeatureParamsHolder. get reads the
 * holder provider on every call and passes the result to newInstance, which can also be called
 * directly with a holder obtained elsewhere.
 */
package ru.telbevia.services.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureLocalConfigImpl_Factory implements Factory<FeatureLocalConfigImpl> {
  private final Provider<FeatureParamsHolder> holderProvider;

  public FeatureLocalConfigImpl_Factory(Provider<FeatureParamsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public FeatureLocalConfigImpl get() {
    return newInstance(holderProvider.get());
  }

  public static FeatureLocalConfigImpl_Factory create(
      Provider<FeatureParamsHolder> holderProvider) {
    return new FeatureLocalConfigImpl_Factory(holderProvider);
  }

  public static FeatureLocalConfigImpl newInstance(FeatureParamsHolder holderProvider) {
    return new FeatureLocalConfigImpl(holderProvider);
  }
}
