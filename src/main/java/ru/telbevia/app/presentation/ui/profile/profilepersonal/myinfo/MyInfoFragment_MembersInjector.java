/*
 * Static helpers that set the presenter, navigation and analytics fields of a MyInfoFragment; each
 * is a single independent field write with no return value.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.MyInfoPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class MyInfoFragment_MembersInjector implements MembersInjector<MyInfoFragment> {
  public static void injectPresenter(MyInfoFragment instance, MyInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The Screens value lands in the field named router.
   */
  public static void injectScreens(MyInfoFragment instance, Screens screens) {
    instance.router = screens;
  }

  public static void injectAnalytics(MyInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
