/*
 * Assigns the QratorErrorFragment's view model factory, typed as the Factory nested in
 * QratorErrorViewModel.QratorErrorDialogViewModelFactory, straight to its field.
 */
package ru.telbevia.app.presentation.ui.error.qrator;

import dagger.MembersInjector;

public abstract class QratorErrorFragment_MembersInjector implements MembersInjector<QratorErrorFragment> {
  public static void setViewModelFactory(QratorErrorFragment instance,
      QratorErrorViewModel.QratorErrorDialogViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
