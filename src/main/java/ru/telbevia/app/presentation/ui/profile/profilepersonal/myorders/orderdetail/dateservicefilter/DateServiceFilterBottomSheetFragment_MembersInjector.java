/*
 * One static helper that stores a FilterDateServicePresenter in the presenter field of a
 * DateServiceFilterBottomSheetFragment, overwriting any value already there and storing null as
 * is.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice.FilterDateServicePresenter;

public abstract class DateServiceFilterBottomSheetFragment_MembersInjector implements
    MembersInjector<DateServiceFilterBottomSheetFragment> {
  public static void injectPresenter(DateServiceFilterBottomSheetFragment instance,
      FilterDateServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
