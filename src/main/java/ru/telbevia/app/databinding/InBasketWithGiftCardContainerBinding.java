/*
 * Binds a basket container for the gift-card case: a ConstraintLayout root holding an
 * in_basket_with_gift_card layout and a checkout text. Only bind is offered, so the caller
 * supplies an existing view. bind either returns a binding with both children set or throws,
 * naming the first id it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InBasketWithGiftCardContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inBasketWithGiftCard;

  @NonNull
  public final AppCompatTextView textCheckout;

  private InBasketWithGiftCardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inBasketWithGiftCard, @NonNull AppCompatTextView textCheckout) {
    this.rootView = rootView;
    this.inBasketWithGiftCard = inBasketWithGiftCard;
    this.textCheckout = textCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithGiftCardContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so if both children are missing, the exception names
      // in_basket_with_gift_card rather than textCheckout.
      id = R.id.in_basket_with_gift_card;
      ConstraintLayout inBasketWithGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithGiftCard == null) {
        break missingId;
      }

      // The same textCheckout id is used by InBasketFreeContainerBinding. Each binding searches
      // only below its own root, so two containers in one screen each find their own text.
      id = R.id.textCheckout;
      AppCompatTextView textCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textCheckout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Passing a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      return new InBasketWithGiftCardContainerBinding((ConstraintLayout) rootView,
          inBasketWithGiftCard, textCheckout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
