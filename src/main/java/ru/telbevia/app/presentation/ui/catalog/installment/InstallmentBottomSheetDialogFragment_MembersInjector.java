package ru.telbevia.app.presentation.ui.catalog.installment;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.installment.InstallmentPresenter;

/**
 * Only the presenter is set here, and any other fragment field would need its own setter.
 */
public final class InstallmentBottomSheetDialogFragment_MembersInjector implements MembersInjector<InstallmentBottomSheetDialogFragment> {
  public static void injectPresenter(InstallmentBottomSheetDialogFragment fragment, InstallmentPresenter presenter) {
    fragment.presenter = presenter;
  }
}
