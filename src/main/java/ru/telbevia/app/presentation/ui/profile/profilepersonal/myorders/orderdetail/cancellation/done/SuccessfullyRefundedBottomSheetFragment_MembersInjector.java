/*
 * One static helper that writes an InitHolder into the initHolder field of a
 * SuccessfullyRefundedBottomSheetFragment; the bottom sheet receives no presenter here.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;

public abstract class SuccessfullyRefundedBottomSheetFragment_MembersInjector implements
    MembersInjector<SuccessfullyRefundedBottomSheetFragment> {
  public static void injectInitHolder(SuccessfullyRefundedBottomSheetFragment instance,
      InitHolder initHolder) {
    instance.initHolder = initHolder;
  }
}
