/*
 * Binds the item_kt3_product_image layout, a CardView root wrapping one ImageView found by id.
 * inflate creates the tree, optionally adds it to parent, and passes the layout root to bind,
 * which returns the holder or throws naming the absent id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3ProductImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain ImageView, so callers get only ImageView methods unless they cast.
   */
  @NonNull
  public final ImageView image;

  private ItemKt3ProductImageBinding(@NonNull CardView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3ProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_product_image, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3ProductImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because there is only one lookup, any failure in this block reports R.id.image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // ClassCastException follows if the root passed in is not a CardView.
      return new ItemKt3ProductImageBinding((CardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
