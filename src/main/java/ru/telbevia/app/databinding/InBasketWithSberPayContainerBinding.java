/*
 * Binds a basket container for the SberPay checkout case: a ConstraintLayout root holding an
 * in_basket_with_sber_pay layout plus two texts, a description and a checkout label. Only bind is
 * offered, and it checks the three children in field order. Either all three are found and stored,
 * or bind throws, naming the first one missing.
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

public final class InBasketWithSberPayContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the inBasket and inBasketWithGiftCard containers in the other basket bindings, this one
   * is typed as LinearLayout, so it exposes LinearLayout methods instead of ConstraintLayout ones.
   */
  @NonNull
  public final LinearLayout inBasketWithSberPay;

  @NonNull
  public final AppCompatTextView textCheckoutDesc;

  @NonNull
  public final AppCompatTextView textCheckoutWithSberPay;

  private InBasketWithSberPayContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout inBasketWithSberPay, @NonNull AppCompatTextView textCheckoutDesc,
      @NonNull AppCompatTextView textCheckoutWithSberPay) {
    this.rootView = rootView;
    this.inBasketWithSberPay = inBasketWithSberPay;
    this.textCheckoutDesc = textCheckoutDesc;
    this.textCheckoutWithSberPay = textCheckoutWithSberPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithSberPayContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order is container, description, checkout label. The first null breaks out with id holding
    // that view's id, so later children are never looked up.
    missingId: {
      id = R.id.in_basket_with_sber_pay;
      LinearLayout inBasketWithSberPay = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithSberPay == null) {
        break missingId;
      }

      id = R.id.textCheckoutDesc;
      AppCompatTextView textCheckoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutDesc == null) {
        break missingId;
      }

      id = R.id.textCheckoutWithSberPay;
      AppCompatTextView textCheckoutWithSberPay = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutWithSberPay == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The root is cast to
      // ConstraintLayout, so any other root type fails with ClassCastException.
      return new InBasketWithSberPayContainerBinding((ConstraintLayout) rootView,
          inBasketWithSberPay, textCheckoutDesc, textCheckoutWithSberPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
