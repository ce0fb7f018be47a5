/*
 * Sets the deeplinkService field of a RubblesReceiver. injectMembers takes one value from the
 * provider and passes it to the static setter, which writes the field directly.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RubblesReceiver_MembersInjector implements MembersInjector<RubblesReceiver> {
  private final Provider<DeeplinkService> deeplinkServiceProvider;

  public RubblesReceiver_MembersInjector(Provider<DeeplinkService> deeplinkServiceProvider) {
    this.deeplinkServiceProvider = deeplinkServiceProvider;
  }

  public static MembersInjector<RubblesReceiver> create(Provider<DeeplinkService> deeplinkServiceProvider) {
    return new RubblesReceiver_MembersInjector(deeplinkServiceProvider);
  }

  @Override
  public void injectMembers(RubblesReceiver instance) {
    injectDeeplinkService(instance, deeplinkServiceProvider.get());
  }

  /**
   * A direct field write, so RubblesReceiver.deeplinkService cannot be private.
   */
  public static void injectDeeplinkService(RubblesReceiver instance, DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }
}
