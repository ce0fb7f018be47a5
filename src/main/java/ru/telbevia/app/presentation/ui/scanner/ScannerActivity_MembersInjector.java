/*
 * Stores the given scanner view-model factory in a ScannerActivity's viewModelFactory field; the
 * static method assigns the reference as passed, with no checks.
 */
package ru.telbevia.app.presentation.ui.scanner;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel;

public abstract class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  public static void injectViewModelFactory(ScannerActivity instance,
      ScannerViewModel.ScannerViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
