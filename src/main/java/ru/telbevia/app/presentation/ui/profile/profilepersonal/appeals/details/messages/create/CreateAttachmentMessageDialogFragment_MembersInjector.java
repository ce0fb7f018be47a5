/*
 * Fills in a CreateAttachmentMessageDialogFragment's presenter field with an
 * AppealFileMessagePresenter. injectMembers draws one from the provider given at construction and
 * delegates the write to the static injectPresenter.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.create;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealFileMessagePresenter;

public final class CreateAttachmentMessageDialogFragment_MembersInjector implements MembersInjector<CreateAttachmentMessageDialogFragment> {
  private final Provider<AppealFileMessagePresenter> presenterProvider;

  public CreateAttachmentMessageDialogFragment_MembersInjector(
      Provider<AppealFileMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateAttachmentMessageDialogFragment instance) {
    // Asks the provider afresh on each call. A second injection on the same dialog replaces its
    // presenter with the newly returned one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateAttachmentMessageDialogFragment instance,
      AppealFileMessagePresenter presenter) {
    instance.presenter = presenter;
  }
}
