/*
 * Builds the MessageEditor used when creating an attachment message. get() takes two Strings and
 * the interactor factory from their providers and passes them to the static provideMessageEditor.
 * That method calls CreateAttachmentMessageModule's companion and throws if it returns null.
 */
package ru.telbevia.app.di.profile.appealdetails.messages.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageEditor;

public final class CreateAttachmentMessageModule_Companion_ProvideMessageEditorFactory implements Factory<MessageEditor> {
  /**
   * Supplies the first String argument on each get().
   */
  private final Provider<String> firstValueProvider;

  /**
   * Supplies the second String argument.
   */
  private final Provider<String> secondValueProvider;

  private final Provider<AppealMessagesInteractorFactory> interactorFactoryProvider;

  public CreateAttachmentMessageModule_Companion_ProvideMessageEditorFactory(
      Provider<String> firstValueProvider, Provider<String> secondValueProvider,
      Provider<AppealMessagesInteractorFactory> interactorFactoryProvider) {
    this.firstValueProvider = firstValueProvider;
    this.secondValueProvider = secondValueProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  public static MessageEditor provideMessageEditor(String firstValue, String secondValue, AppealMessagesInteractorFactory interactorFactory) {
    return Preconditions.checkNotNullFromProvides(CreateAttachmentMessageModule.Companion.provideMessageEditor(firstValue, secondValue, interactorFactory));
  }

  @Override
  public MessageEditor get() {
    // Argument order is the only guard here: exchanging the two String providers still compiles
    // but passes each value to the other parameter.
    return provideMessageEditor(firstValueProvider.get(), secondValueProvider.get(), interactorFactoryProvider.get());
  }
}
