/*
 * Binds the item_halva layout, a LinearLayout root with two text views and an image view. inflate
 * creates the root and calls bind. bind returns a binding only when all three children are found
 * and otherwise throws NullPointerException with the missing view's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemHalvaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView rectangleImageView;

  private ItemHalvaBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView priceText, @NonNull ImageView rectangleImageView) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.priceText = priceText;
    this.rectangleImageView = rectangleImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHalvaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_halva, parent, false);
    // When attachToParent is true the root is added before bind runs, so if bind then throws, the
    // root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHalvaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order dateText, priceText, rectangleImageView. If dateText exists but
    // priceText does not, the break leaves id as R.id.priceText and rectangleImageView is never
    // searched.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rectangleImageView;
      ImageView rectangleImageView = ViewBindings.findChildViewById(rootView, id);
      if (rectangleImageView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every child has been found.
      return new ItemHalvaBinding((LinearLayout) rootView, dateText, priceText,
          rectangleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
