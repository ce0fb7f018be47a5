/*
 * Gives typed access to two views below a ConstraintLayout root: a LinearLayout and the
 * AppCompatTextView that goes with it. bind checks both in turn and builds the binding only when
 * neither is missing. Otherwise it throws a NullPointerException that names the id of the first
 * view it failed to find.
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

public final class InBasketWithGooglePayContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout inBasketWithGooglePay;

  @NonNull
  public final AppCompatTextView textCheckoutWithGooglePay;

  /**
   * Only reachable from bind, after both lookups have returned non-null views.
   */
  private InBasketWithGooglePayContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout inBasketWithGooglePay,
      @NonNull AppCompatTextView textCheckoutWithGooglePay) {
    this.rootView = rootView;
    this.inBasketWithGooglePay = inBasketWithGooglePay;
    this.textCheckoutWithGooglePay = textCheckoutWithGooglePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithGooglePayContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // If the LinearLayout is absent, the break leaves id at R.id.in_basket_with_google_pay and the
    // text view is never searched for.
    missingId: {
      id = R.id.in_basket_with_google_pay;
      LinearLayout inBasketWithGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithGooglePay == null) {
        break missingId;
      }

      id = R.id.textCheckoutWithGooglePay;
      // The search covers only the subtree under rootView, so the same id used elsewhere in the
      // screen cannot be picked up by mistake.
      AppCompatTextView textCheckoutWithGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutWithGooglePay == null) {
        break missingId;
      }

      // ClassCastException results here if the root handed to bind is not a ConstraintLayout.
      return new InBasketWithGooglePayContainerBinding((ConstraintLayout) rootView,
          inBasketWithGooglePay, textCheckoutWithGooglePay);
    }
    // With the text view missing, the message ends in the resource name of
    // textCheckoutWithGooglePay, in "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
