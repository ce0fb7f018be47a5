/*
 * Fills in a MessageDeleteOrReSendFragment's presenter field with an AppealRepeatMessagePresenter.
 * injectMembers draws one from the held provider and passes it to the static injectPresenter,
 * which assigns it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate.AppealRepeatMessagePresenter;

public final class MessageDeleteOrReSendFragment_MembersInjector implements MembersInjector<MessageDeleteOrReSendFragment> {
  private final Provider<AppealRepeatMessagePresenter> presenterProvider;

  public MessageDeleteOrReSendFragment_MembersInjector(Provider<AppealRepeatMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageDeleteOrReSendFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MessageDeleteOrReSendFragment instance,
      AppealRepeatMessagePresenter presenter) {
    // The field receives an AppealRepeatMessagePresenter, so the fragment's presenter field must
    // accept that type.
    instance.presenter = presenter;
  }
}
