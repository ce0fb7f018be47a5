/*
 * Fills three fields of a message subject fragment: the screens object, the presenter and
 * preference storage. Each static method assigns only its own field, so the three may be called in
 * any order.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.writeus.MessageSubjectsPresenter;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public abstract class MessageSubjectFragment_MembersInjector implements MembersInjector<MessageSubjectFragment> {
  public static void injectScreens(MessageSubjectFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectPresenter(MessageSubjectFragment instance,
      MessageSubjectsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStorage(MessageSubjectFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
