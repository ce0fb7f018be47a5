/*
 * Fills two fields of an existing DeeplinkAuth, a preference storage and a FeatureObserver, from
 * two held providers. injectMembers reads each provider once per call and passes the values to the
 * static setters, which assign the fields directly.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.services.remoteconfig.FeatureObserver;

public final class DeeplinkAuth_MembersInjector implements MembersInjector<DeeplinkAuth> {
  private final Provider<SharedPreferenceStorage> prefProvider;

  private final Provider<FeatureObserver> featureObserverProvider;

  public DeeplinkAuth_MembersInjector(Provider<SharedPreferenceStorage> prefProvider,
      Provider<FeatureObserver> featureObserverProvider) {
    this.prefProvider = prefProvider;
    this.featureObserverProvider = featureObserverProvider;
  }

  public static MembersInjector<DeeplinkAuth> create(Provider<SharedPreferenceStorage> prefProvider,
      Provider<FeatureObserver> featureObserverProvider) {
    return new DeeplinkAuth_MembersInjector(prefProvider, featureObserverProvider);
  }

  @Override
  public void injectMembers(DeeplinkAuth instance) {
    // The preference storage is set before the feature observer. If the first provider throws, the
    // observer field is left as it was.
    injectPref(instance, prefProvider.get());
    injectFeatureObserver(instance, featureObserverProvider.get());
  }

  /**
   * The field and setter here use the singular name pref, not prefs.
   */
  public static void injectPref(DeeplinkAuth instance, SharedPreferenceStorage pref) {
    instance.pref = pref;
  }

  public static void injectFeatureObserver(DeeplinkAuth instance,
      FeatureObserver featureObserver) {
    instance.featureObserver = featureObserver;
  }
}
