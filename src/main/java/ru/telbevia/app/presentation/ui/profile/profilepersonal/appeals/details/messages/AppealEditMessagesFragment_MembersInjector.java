/*
 * Fills two fields of an AppealEditMessagesFragment: a presenter of type
 * AppealEditMessagePresenter and an ErrorView. Each comes from its own provider, and injectMembers
 * sets the presenter first, then the error view.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessagePresenter;
import ru.telbevia.app.presentation.utills.errorview.ErrorView;

public final class AppealEditMessagesFragment_MembersInjector implements MembersInjector<AppealEditMessagesFragment> {
  private final Provider<AppealEditMessagePresenter> presenterProvider;

  /**
   * Queried once per injectMembers call. The ErrorView the fragment gets is whatever this provider
   * returns at that moment.
   */
  private final Provider<ErrorView> errorViewProvider;

  public AppealEditMessagesFragment_MembersInjector(Provider<AppealEditMessagePresenter> presenterProvider,
      Provider<ErrorView> errorViewProvider) {
    this.presenterProvider = presenterProvider;
    this.errorViewProvider = errorViewProvider;
  }

  @Override
  public void injectMembers(AppealEditMessagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorView(instance, errorViewProvider.get());
  }

  public static void injectPresenter(AppealEditMessagesFragment instance,
      AppealEditMessagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorView(AppealEditMessagesFragment instance, ErrorView errorView) {
    // Overwrites any ErrorView already on the fragment, and stores the argument as given even if
    // null.
    instance.errorView = errorView;
  }
}
