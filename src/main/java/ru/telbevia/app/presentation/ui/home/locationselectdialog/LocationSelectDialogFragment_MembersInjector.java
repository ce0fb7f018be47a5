/*
 * Stores on a LocationSelectDialogFragment the Factory nested in
 * LocationSelectViewModel.LocationSelectViewModelFactory, kept in the dialog's viewModelFactory
 * field.
 */
package ru.telbevia.app.presentation.ui.home.locationselectdialog;

import dagger.MembersInjector;

public abstract class LocationSelectDialogFragment_MembersInjector implements MembersInjector<LocationSelectDialogFragment> {
  public static void setViewModelFactory(LocationSelectDialogFragment instance,
      LocationSelectViewModel.LocationSelectViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
