/*
 * Stores a SelectFilesDialogPresenter in a SelectFilesDialogFragment's presenter field by direct
 * assignment, with no null check or copy.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectFilesDialogPresenter;

public abstract class SelectFilesDialogFragment_MembersInjector implements MembersInjector<SelectFilesDialogFragment> {
  public static void injectPresenter(SelectFilesDialogFragment instance,
      SelectFilesDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
