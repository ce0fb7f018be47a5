/*
 * Builds the MessageObserver from two String values and the interactor factory. get() resolves all
 * three providers and hands them to the static provideMessageObserver. That method delegates to
 * the module companion and rejects a null result.
 */
package ru.telbevia.app.di.profile.appealdetails.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageObserver;

public final class AppealDetailsMessagesModule_Companion_ProvideMessageObserverFactory implements Factory<MessageObserver> {
  /**
   * Supplies the first String argument, read fresh on each get().
   */
  private final Provider<String> firstValueProvider;

  /**
   * Supplies the second String argument.
   */
  private final Provider<String> secondValueProvider;

  private final Provider<AppealMessagesInteractorFactory> interactorFactoryProvider;

  public AppealDetailsMessagesModule_Companion_ProvideMessageObserverFactory(
      Provider<String> firstValueProvider, Provider<String> secondValueProvider,
      Provider<AppealMessagesInteractorFactory> interactorFactoryProvider) {
    this.firstValueProvider = firstValueProvider;
    this.secondValueProvider = secondValueProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  public static MessageObserver provideMessageObserver(String firstValue, String secondValue, AppealMessagesInteractorFactory interactorFactory) {
    return Preconditions.checkNotNullFromProvides(AppealDetailsMessagesModule.Companion.provideMessageObserver(firstValue, secondValue, interactorFactory));
  }

  @Override
  public MessageObserver get() {
    // The first and second strings must stay in this order; both are String, so a swap compiles
    // silently and passes the wrong value to each parameter.
    return provideMessageObserver(firstValueProvider.get(), secondValueProvider.get(), interactorFactoryProvider.get());
  }
}
