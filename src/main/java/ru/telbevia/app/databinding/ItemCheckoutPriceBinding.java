/*
 * Binds the item_checkout_price layout: inflate builds it, optionally adds it to a parent, and
 * hands the root to bind. bind resolves four required children by id, in the order price,
 * price_label, price_splatter, title_with_dots_layout, and stores them in final fields. The first
 * child not found stops binding with a NullPointerException that names its id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ImageView priceSplatter;

  /**
   * Built from the id title_with_dots_layout; field names here are the camelCase form of their
   * snake_case ids.
   */
  @NonNull
  public final ConstraintLayout titleWithDotsLayout;

  private ItemCheckoutPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price,
      @NonNull TextView priceLabel, @NonNull ImageView priceSplatter,
      @NonNull ConstraintLayout titleWithDotsLayout) {
    this.rootView = rootView;
    this.price = price;
    this.priceLabel = priceLabel;
    this.priceSplatter = priceSplatter;
    this.titleWithDotsLayout = titleWithDotsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent. Attaching is left to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPriceBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. Example: if price_splatter is absent, price and price_label are
    // found first, the break leaves id at R.id.price_splatter, and the message names it.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_splatter;
      ImageView priceSplatter = ViewBindings.findChildViewById(rootView, id);
      if (priceSplatter == null) {
        break missingId;
      }

      id = R.id.title_with_dots_layout;
      ConstraintLayout titleWithDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleWithDotsLayout == null) {
        break missingId;
      }

      // Casting after all lookups means a root of another class fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemCheckoutPriceBinding((ConstraintLayout) rootView, price, priceLabel,
          priceSplatter, titleWithDotsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
