/*
 * Sets the presenter on SuitableDialogBS through a single static method. The target field must
 * stay visible to this package for the assignment to compile.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog.SuitableDialogPresenter;

public abstract class SuitableDialogBS_MembersInjector implements MembersInjector<SuitableDialogBS> {
  public static void injectPresenter(SuitableDialogBS instance, SuitableDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
