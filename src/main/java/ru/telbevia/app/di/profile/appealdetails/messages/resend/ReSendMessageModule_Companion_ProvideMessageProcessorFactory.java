/*
 * Builds the MessageProcessor used for resending a message. get() resolves two Strings and the
 * interactor factory from their providers and passes them to the static provideMessageProcessor.
 * That method delegates to ReSendMessageModule's companion and throws if it returns null.
 */
package ru.telbevia.app.di.profile.appealdetails.messages.resend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageProcessor;

public final class ReSendMessageModule_Companion_ProvideMessageProcessorFactory implements Factory<MessageProcessor> {
  /**
   * Supplies the first String argument, read on each get().
   */
  private final Provider<String> firstValueProvider;

  /**
   * Supplies the second String argument.
   */
  private final Provider<String> secondValueProvider;

  private final Provider<AppealMessagesInteractorFactory> interactorFactoryProvider;

  public ReSendMessageModule_Companion_ProvideMessageProcessorFactory(
      Provider<String> firstValueProvider, Provider<String> secondValueProvider,
      Provider<AppealMessagesInteractorFactory> interactorFactoryProvider) {
    this.firstValueProvider = firstValueProvider;
    this.secondValueProvider = secondValueProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  public static MessageProcessor provideMessageProcessor(String firstValue, String secondValue, AppealMessagesInteractorFactory interactorFactory) {
    return Preconditions.checkNotNullFromProvides(ReSendMessageModule.Companion.provideMessageProcessor(firstValue, secondValue, interactorFactory));
  }

  @Override
  public MessageProcessor get() {
    // Because both values are String, the compiler cannot catch the two providers being swapped;
    // the order here must match the module method.
    return provideMessageProcessor(firstValueProvider.get(), secondValueProvider.get(), interactorFactoryProvider.get());
  }
}
