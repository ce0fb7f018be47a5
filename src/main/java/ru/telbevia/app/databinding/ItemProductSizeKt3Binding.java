/*
 * Binds the item_product_size_kt3 layout, a ConstraintLayout with a price text and a size text.
 * bind looks the two children up in a fixed order, tvPrice then tvSize. It builds the holder only
 * when both exist, and otherwise throws a NullPointerException naming the first missing id.
 * inflate inflates the layout and delegates to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductSizeKt3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the layout id tvPrice, so a search of the layout for priceText will not find it.
   * The same applies to sizeText and tvSize.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sizeText;

  private ItemProductSizeKt3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceText, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSizeKt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_size_kt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSizeKt3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Order matters only for the error message. If both views are absent, the message names
      // tvPrice, because the block exits at the first null and never reaches this lookup.
      id = R.id.tvSize;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step that can fail, and it fails with
      // ClassCastException rather than the missing-id NullPointerException.
      return new ItemProductSizeKt3Binding((ConstraintLayout) rootView, priceText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
