/*
 * Fills three fields of a notifications list fragment: a deeplink service, its presenter and a
 * screens object. Each static method writes one field directly, so the calls can come in any order
 * and none reads a value another one set.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListPresenter;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.navigation_api.Screens;

public abstract class NotificationsListFragment_MembersInjector implements MembersInjector<NotificationsListFragment> {
  public static void injectDeeplinkService(NotificationsListFragment instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  public static void injectPresenter(NotificationsListFragment instance,
      NotificationsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreens(NotificationsListFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
