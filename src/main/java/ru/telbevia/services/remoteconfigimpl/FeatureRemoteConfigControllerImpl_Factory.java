/*
 * Dagger factory for FeatureRemoteConfigControllerImpl, which combines Firebase Remote Config, a
 * FeatureParamsHolder and Analytics. create only captures the three providers. get resolves them
 * on every call and forwards them to newInstance, which does the construction and can also be
 * called with objects obtained elsewhere.
 */
package ru.telbevia.services.remoteconfigimpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.services.remoteconfig.FeatureParamsHolder;

public final class FeatureRemoteConfigControllerImpl_Factory implements Factory<FeatureRemoteConfigControllerImpl> {
  private final Provider<FirebaseRemoteConfig> configProvider;

  private final Provider<FeatureParamsHolder> holderProvider;

  private final Provider<Analytics> analyticsProvider;

  public FeatureRemoteConfigControllerImpl_Factory(
      Provider<FirebaseRemoteConfig> configProvider, Provider<FeatureParamsHolder> holderProvider,
      Provider<Analytics> analyticsProvider) {
    this.configProvider = configProvider;
    this.holderProvider = holderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeatureRemoteConfigControllerImpl get() {
    // The Firebase config, the holder and Analytics are fetched in the order the controller
    // constructor takes them, and a new controller is created on each get.
    return newInstance(configProvider.get(), holderProvider.get(), analyticsProvider.get());
  }

  public static FeatureRemoteConfigControllerImpl_Factory create(
      Provider<FirebaseRemoteConfig> configProvider,
      Provider<FeatureParamsHolder> holderProvider, Provider<Analytics> analyticsProvider) {
    return new FeatureRemoteConfigControllerImpl_Factory(configProvider, holderProvider, analyticsProvider);
  }

  public static FeatureRemoteConfigControllerImpl newInstance(
      FirebaseRemoteConfig configProvider, FeatureParamsHolder holderProvider,
      Analytics analyticsProvider) {
    return new FeatureRemoteConfigControllerImpl(configProvider, holderProvider, analyticsProvider);
  }
}
