/*
 * Binds a basket container whose ConstraintLayout root holds an in_basket layout and a checkout
 * text. Only bind is offered, so callers must pass a view that already exists. bind returns a full
 * binding or throws, naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InBasketFreeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inBasket;

  @NonNull
  public final AppCompatTextView textCheckout;

  private InBasketFreeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inBasket, @NonNull AppCompatTextView textCheckout) {
    this.rootView = rootView;
    this.inBasket = inBasket;
    this.textCheckout = textCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks in_basket first, then textCheckout. If both are missing, the exception names in_basket.
   */
  @NonNull
  public static InBasketFreeContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.in_basket;
      ConstraintLayout inBasket = ViewBindings.findChildViewById(rootView, id);
      if (inBasket == null) {
        break missingId;
      }

      id = R.id.textCheckout;
      AppCompatTextView textCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textCheckout == null) {
        break missingId;
      }

      // The root and inBasket are both ConstraintLayouts but different views: the root is the view
      // passed in, and inBasket is a child found below it.
      return new InBasketFreeContainerBinding((ConstraintLayout) rootView, inBasket, textCheckout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
