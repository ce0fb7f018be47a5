/*
 * Sets the deeplinkService field of an ExponeaReceiver. injectMembers takes one value from the
 * provider and passes it to the static setter, which writes the field directly.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExponeaReceiver_MembersInjector implements MembersInjector<ExponeaReceiver> {
  private final Provider<DeeplinkService> deeplinkServiceProvider;

  public ExponeaReceiver_MembersInjector(Provider<DeeplinkService> deeplinkServiceProvider) {
    this.deeplinkServiceProvider = deeplinkServiceProvider;
  }

  public static MembersInjector<ExponeaReceiver> create(Provider<DeeplinkService> deeplinkServiceProvider) {
    return new ExponeaReceiver_MembersInjector(deeplinkServiceProvider);
  }

  @Override
  public void injectMembers(ExponeaReceiver instance) {
    injectDeeplinkService(instance, deeplinkServiceProvider.get());
  }

  /**
   * A direct field write, so ExponeaReceiver.deeplinkService cannot be private.
   */
  public static void injectDeeplinkService(ExponeaReceiver instance, DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }
}
