/*
 * Resolves a LinearLayout and two AppCompatTextViews beneath a ConstraintLayout root and keeps
 * them as final fields. bind is the single entry point. It fails fast on the first missing view,
 * so a returned binding never holds a null field, and getRoot returns the view originally passed
 * in.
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

public final class InBasketWithSbpPayContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout inBasketWithSbpPay;

  @NonNull
  public final AppCompatTextView textCheckoutDesc;

  @NonNull
  public final AppCompatTextView textCheckoutWithSbpPay;

  /**
   * Only bind constructs this, and only after every lookup has produced a non-null view.
   */
  private InBasketWithSbpPayContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout inBasketWithSbpPay, @NonNull AppCompatTextView textCheckoutDesc,
      @NonNull AppCompatTextView textCheckoutWithSbpPay) {
    this.rootView = rootView;
    this.inBasketWithSbpPay = inBasketWithSbpPay;
    this.textCheckoutDesc = textCheckoutDesc;
    this.textCheckoutWithSbpPay = textCheckoutWithSbpPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithSbpPayContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // For example, if in_basket_with_sbp_pay and textCheckoutDesc are found but
    // textCheckoutWithSbpPay is not, id ends at R.id.textCheckoutWithSbpPay and the message names
    // that entry.
    missingId: {
      id = R.id.in_basket_with_sbp_pay;
      // The lookup skips rootView itself and searches its descendants. A root that happens to
      // carry this id would still not satisfy it.
      LinearLayout inBasketWithSbpPay = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithSbpPay == null) {
        break missingId;
      }

      id = R.id.textCheckoutDesc;
      // The same id is used by other bindings in this package, but the search stays within this
      // root's subtree.
      AppCompatTextView textCheckoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutDesc == null) {
        break missingId;
      }

      id = R.id.textCheckoutWithSbpPay;
      AppCompatTextView textCheckoutWithSbpPay = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutWithSbpPay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any type other than ConstraintLayout.
      return new InBasketWithSbpPayContainerBinding((ConstraintLayout) rootView, inBasketWithSbpPay,
          textCheckoutDesc, textCheckoutWithSbpPay);
    }
    // The message text is the fixed prefix followed by the "package:type/entry" name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
