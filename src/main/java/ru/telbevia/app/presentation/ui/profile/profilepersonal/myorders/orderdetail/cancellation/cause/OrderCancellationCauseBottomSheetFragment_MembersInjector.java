/*
 * One static helper that gives an OrderCancellationCauseBottomSheetFragment its
 * OrderCancellationCausePresenter by assigning the presenter field directly, which needs that
 * field to be reachable from this package.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.OrderCancellationCausePresenter;

public abstract class OrderCancellationCauseBottomSheetFragment_MembersInjector implements
    MembersInjector<OrderCancellationCauseBottomSheetFragment> {
  public static void injectPresenter(OrderCancellationCauseBottomSheetFragment instance,
      OrderCancellationCausePresenter presenter) {
    instance.presenter = presenter;
  }
}
