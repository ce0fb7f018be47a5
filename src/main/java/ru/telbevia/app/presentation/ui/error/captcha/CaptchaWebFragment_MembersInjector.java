/*
 * Fills the two fields of CaptchaWebFragment, the view model factory and the preference storage,
 * each by a direct assignment, and the two can happen in either order.
 */
package ru.telbevia.app.presentation.ui.error.captcha;

import dagger.MembersInjector;

import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class CaptchaWebFragment_MembersInjector implements MembersInjector<CaptchaWebFragment> {
  public static void setViewModelFactory(CaptchaWebFragment instance,
      CaptchaViewModel.CaptchaViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setPreferenceStorage(CaptchaWebFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
