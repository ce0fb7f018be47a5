/*
 * Fills in a LinkPhoneFragment's presenter field. injectMembers gets a LinkPhonePresenter from the
 * held provider and passes it to the static injectPresenter for the assignment.
 */
package ru.telbevia.app.presentation.ui.profile.auth.linkphone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.linkphone.LinkPhonePresenter;

public final class LinkPhoneFragment_MembersInjector implements MembersInjector<LinkPhoneFragment> {
  private final Provider<LinkPhonePresenter> presenterProvider;

  public LinkPhoneFragment_MembersInjector(Provider<LinkPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LinkPhoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkPhoneFragment instance, LinkPhonePresenter presenter) {
    // Writes the fragment's field directly, so that field must stay non-private for this
    // same-package access to compile.
    instance.presenter = presenter;
  }
}
