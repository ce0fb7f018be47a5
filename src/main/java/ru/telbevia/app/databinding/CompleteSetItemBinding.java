/*
 * Holds typed references to one item row of a complete set: check mark, product image, name,
 * price, stock text, divider and a show-more container. inflate creates the layout and delegates
 * to bind. bind resolves all seven children in a fixed order and builds the holder only when none
 * is missing. Otherwise it throws NullPointerException naming the first ID it could not find, so a
 * holder either has every field set or is never created.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class CompleteSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView inStockText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView newPriceText;

  /**
   * Typed as LinearLayoutCompat, so the layout's view under R.id.showMoreContainer must be of that
   * type for the typed field to hold it.
   */
  @NonNull
  public final LinearLayoutCompat showMoreContainer;

  private CompleteSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImage, @NonNull View divider, @NonNull ImageView imageView,
      @NonNull TextView inStockText, @NonNull TextView nameText, @NonNull TextView newPriceText,
      @NonNull LinearLayoutCompat showMoreContainer) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.divider = divider;
    this.imageView = imageView;
    this.inStockText = inStockText;
    this.nameText = nameText;
    this.newPriceText = newPriceText;
    this.showMoreContainer = showMoreContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root joins parent only through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.complete_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteSetItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each lookup stores its ID in id first, so after a break id names the missing view; with
    // inStockText and newPriceText both absent, inStockText is reported since it comes earlier.
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so only the View API is available on it without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inStockText;
      TextView inStockText = ViewBindings.findChildViewById(rootView, id);
      if (inStockText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.newPriceText;
      TextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.showMoreContainer;
      LinearLayoutCompat showMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all seven lookups, so a root of the
      // wrong type fails with ClassCastException here.
      return new CompleteSetItemBinding((ConstraintLayout) rootView, checkImage, divider, imageView,
          inStockText, nameText, newPriceText, showMoreContainer);
    }
    // Only a break reaches this point, and id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
