/*
 * Binds a LinearLayout and one AppCompatTextView found below a ConstraintLayout root. bind checks
 * them in order and returns a binding only if both exist. If either is absent, it throws a
 * NullPointerException naming the first id that was not found.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InBasketWithSpayContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout inBasketWithSamsungPay;

  @NonNull
  public final AppCompatTextView textCheckoutWithSamsungPay;

  /**
   * Private, so no instance can exist without both views having been found first.
   */
  private InBasketWithSpayContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout inBasketWithSamsungPay,
      @NonNull AppCompatTextView textCheckoutWithSamsungPay) {
    this.rootView = rootView;
    this.inBasketWithSamsungPay = inBasketWithSamsungPay;
    this.textCheckoutWithSamsungPay = textCheckoutWithSamsungPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithSpayContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Absence of the LinearLayout breaks out at once with id at R.id.in_basket_with_samsung_pay,
    // skipping the second lookup.
    missingId: {
      id = R.id.in_basket_with_samsung_pay;
      LinearLayout inBasketWithSamsungPay = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithSamsungPay == null) {
        break missingId;
      }

      id = R.id.textCheckoutWithSamsungPay;
      // A view under this id that is not an AppCompatTextView fails with ClassCastException at
      // this assignment, not via the break below.
      AppCompatTextView textCheckoutWithSamsungPay = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutWithSamsungPay == null) {
        break missingId;
      }

      // Casting fails if the root passed to bind is not a ConstraintLayout, regardless of the
      // children found.
      return new InBasketWithSpayContainerBinding((ConstraintLayout) rootView, inBasketWithSamsungPay,
          textCheckoutWithSamsungPay);
    }
    // Resources.NotFoundException is thrown here instead of the NullPointerException if the id is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
