/*
 * One static helper that hands a RateOrderErrorDialogFragment the factory type nested inside
 * RateOrderErrorViewModel, storing it in the fragment's factory field rather than a finished view
 * model.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm.RateOrderErrorViewModel;

public abstract class RateOrderErrorDialogFragment_MembersInjector implements
    MembersInjector<RateOrderErrorDialogFragment> {
  public static void injectFactory(RateOrderErrorDialogFragment instance,
      RateOrderErrorViewModel.RateOrderErrorViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
