/*
 * Builds the MessageEditor from two String values and the interactor factory. get() reads both
 * strings and the factory from their providers and passes them to the static provideMessageEditor.
 * That method calls the module companion's method and throws if it returns null.
 */
package ru.telbevia.app.di.profile.appealdetails.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageEditor;

public final class AppealDetailsMessagesModule_Companion_ProvideMessageEditorFactory implements Factory<MessageEditor> {
  /**
   * Supplies the first String argument; its value is read only when get() runs.
   */
  private final Provider<String> firstValueProvider;

  /**
   * Supplies the second String argument.
   */
  private final Provider<String> secondValueProvider;

  private final Provider<AppealMessagesInteractorFactory> interactorFactoryProvider;

  public AppealDetailsMessagesModule_Companion_ProvideMessageEditorFactory(
      Provider<String> firstValueProvider, Provider<String> secondValueProvider,
      Provider<AppealMessagesInteractorFactory> interactorFactoryProvider) {
    this.firstValueProvider = firstValueProvider;
    this.secondValueProvider = secondValueProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  public static MessageEditor provideMessageEditor(String firstValue, String secondValue,
      AppealMessagesInteractorFactory interactorFactory) {
    return Preconditions.checkNotNullFromProvides(AppealDetailsMessagesModule.Companion.provideMessageEditor(firstValue, secondValue, interactorFactory));
  }

  @Override
  public MessageEditor get() {
    // Both strings share one type, so swapping firstValueProvider and secondValueProvider would
    // still compile but would pass the values in the wrong positions.
    return provideMessageEditor(firstValueProvider.get(), secondValueProvider.get(), interactorFactoryProvider.get());
  }
}
