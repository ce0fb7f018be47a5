/*
 * Gives typed access to two text views, deliveryAddress and deliveryTypeAndCost, under a
 * ConstraintLayout root. bind takes an existing root and resolves deliveryAddress, then
 * deliveryTypeAndCost. It either returns a new binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LayoutGiftCardReceivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryAddress;

  @NonNull
  public final AppCompatTextView deliveryTypeAndCost;

  private LayoutGiftCardReceivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deliveryAddress, @NonNull AppCompatTextView deliveryTypeAndCost) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryTypeAndCost = deliveryTypeAndCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftCardReceivingBinding bind(@NonNull View rootView) {
    int id;
    // A missing deliveryAddress breaks out before deliveryTypeAndCost is tried, so each call
    // reports at most one absent view.
    missingId: {
      id = R.id.deliveryAddress;
      AppCompatTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryTypeAndCost;
      AppCompatTextView deliveryTypeAndCost = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeAndCost == null) {
        break missingId;
      }

      return new LayoutGiftCardReceivingBinding((ConstraintLayout) rootView, deliveryAddress,
          deliveryTypeAndCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
