/*
 * Fills the two injected fields of an AppealMessagesFragment, its deeplinkService and its
 * presenter, each through its own static method that does a direct assignment. The two calls are
 * independent, and neither rejects null.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesPresenter;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class AppealMessagesFragment_MembersInjector implements MembersInjector<AppealMessagesFragment> {
  public static void injectDeeplinkService(AppealMessagesFragment instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  public static void injectPresenter(AppealMessagesFragment instance,
      AppealMessagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
