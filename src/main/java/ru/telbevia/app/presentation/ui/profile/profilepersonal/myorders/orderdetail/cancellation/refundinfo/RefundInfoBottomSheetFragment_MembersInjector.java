/*
 * One static helper that assigns a RefundInfoPresenter to the presenter field of a
 * RefundInfoBottomSheetFragment; it only writes the field and does not touch the presenter itself.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo.RefundInfoPresenter;

public abstract class RefundInfoBottomSheetFragment_MembersInjector implements
    MembersInjector<RefundInfoBottomSheetFragment> {
  public static void injectPresenter(RefundInfoBottomSheetFragment instance,
      RefundInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
