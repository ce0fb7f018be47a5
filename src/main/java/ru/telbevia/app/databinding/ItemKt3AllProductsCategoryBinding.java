/*
 * Binds the item_kt3_all_products_category layout, a ConstraintLayout root with two image views
 * and a title text view. bind searches the ids imgArrow, imgProduct and tvTitle in that order and
 * stores the views as arrowImage, productImage and titleText. inflate builds the root, attaches it
 * to parent only on request and delegates to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3AllProductsCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemKt3AllProductsCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.productImage = productImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3AllProductsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_all_products_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3AllProductsCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names differ from the layout ids imgArrow, imgProduct and tvTitle; the lookups use
      // the ids, so only the ids have to match the layout.
      id = R.id.imgArrow;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three views are found.
      return new ItemKt3AllProductsCategoryBinding((ConstraintLayout) rootView, arrowImage,
          productImage, titleText);
    }
    // id holds whichever of the three ids failed. With imgArrow and imgProduct present but tvTitle
    // absent, the message ends with the tvTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
