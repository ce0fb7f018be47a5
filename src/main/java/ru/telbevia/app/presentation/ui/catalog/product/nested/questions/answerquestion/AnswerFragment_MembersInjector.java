/*
 * Three static setters store a PreferenceStorage, an AnswerPresenter and a ProfileGlobal in an
 * AnswerFragment. The class keeps no providers, so the caller obtains each value and chooses which
 * setters to call and in what order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.answerquestion;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion.AnswerPresenter;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
  public static void injectPreferenceStorage(AnswerFragment fragment, PreferenceStorage preferenceStorage) {
    fragment.preferenceStorage = preferenceStorage;
  }

  public static void injectPresenter(AnswerFragment fragment, AnswerPresenter presenter) {
    fragment.presenter = presenter;
  }

  /**
   * ProfileGlobal comes from the ru.telbevia.domain package, not the app package.
   */
  public static void injectProfileGlobal(AnswerFragment fragment, ProfileGlobal profileGlobal) {
    // The profile is stored as given, even when it is null.
    fragment.profileGlobal = profileGlobal;
  }
}
