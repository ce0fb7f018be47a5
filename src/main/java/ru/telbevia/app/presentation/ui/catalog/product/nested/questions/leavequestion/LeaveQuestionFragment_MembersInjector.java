/*
 * Offers static setters for a LeaveQuestionFragment's PreferenceStorage, LeaveQuestionPresenter
 * and ProfileGlobal fields. No providers are held, so the caller supplies each value and decides
 * which setters to call.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.leavequestion;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.leavequestion.LeaveQuestionPresenter;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class LeaveQuestionFragment_MembersInjector implements MembersInjector<LeaveQuestionFragment> {
  public static void injectPreferenceStorage(LeaveQuestionFragment fragment, PreferenceStorage preferenceStorage) {
    fragment.preferenceStorage = preferenceStorage;
  }

  public static void injectPresenter(LeaveQuestionFragment fragment, LeaveQuestionPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectProfileGlobal(LeaveQuestionFragment fragment, ProfileGlobal profileGlobal) {
    // Plain assignment, so a later call replaces the earlier profile, and null is stored as is.
    fragment.profileGlobal = profileGlobal;
  }
}
