/*
 * Injects an InstallmentBottomSheetDialogFragment with an InstallmentPresenter. injectMembers
 * takes one instance from the stored provider, and the static setter assigns it to the fragment's
 * presenter field.
 */
package ru.telbevia.app.presentation.ui.catalog.installment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.catalog.installment.InstallmentPresenter;

public final class InstallmentBottomSheetDialogFragment_MembersInjector implements MembersInjector<InstallmentBottomSheetDialogFragment> {
  private final Provider<InstallmentPresenter> presenterProvider;

  public InstallmentBottomSheetDialogFragment_MembersInjector(Provider<InstallmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InstallmentBottomSheetDialogFragment instance) {
    // Each call makes a fresh get(), so injecting again may replace the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InstallmentBottomSheetDialogFragment fragment, InstallmentPresenter presenter) {
    fragment.presenter = presenter;
  }
}
