/*
 * Binds the basket counter layout, a ConstraintLayout holding a count text and a basket icon. It
 * has no inflate method: ItemLandingProductBinding finds the counter under basket_counter and
 * passes that child view to bind, so the root here is the included child, not a separately
 * inflated layout.
 */
package ru.telbevia.landing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class LayoutBasketCounterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView basketIcon;

  private LayoutBasketCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countText, @NonNull AppCompatImageView basketIcon) {
    this.rootView = rootView;
    this.countText = countText;
    this.basketIcon = basketIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasketCounterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.counter_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.basket_icon;
      AppCompatImageView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. A view of another type under
      // basket_counter throws ClassCastException here, after both lookups have passed.
      return new LayoutBasketCounterBinding((ConstraintLayout) rootView, countText, basketIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
