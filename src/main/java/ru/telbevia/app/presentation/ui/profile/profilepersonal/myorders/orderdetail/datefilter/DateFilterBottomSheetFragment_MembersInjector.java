package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate.FilterDatePresenter;

/**
 * Fills in a DateFilterBottomSheetFragment's presenter field with a FilterDatePresenter.
 * injectMembers pulls one from the held provider and hands it to the static injectPresenter for
 * the assignment.
 */
public final class DateFilterBottomSheetFragment_MembersInjector implements MembersInjector<DateFilterBottomSheetFragment> {
  private final Provider<FilterDatePresenter> presenterProvider;

  public DateFilterBottomSheetFragment_MembersInjector(Provider<FilterDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DateFilterBottomSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DateFilterBottomSheetFragment instance,
      FilterDatePresenter presenter) {
    // Being static, this can set the presenter on a fragment directly, with no provider; a null
    // instance throws NullPointerException here.
    instance.presenter = presenter;
  }
}
