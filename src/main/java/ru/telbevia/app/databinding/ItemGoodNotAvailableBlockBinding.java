/*
 * Gives typed access to the item_good_not_available_block layout, an ImageView and three TextViews
 * for a title, a product name and an articul, under a ConstraintLayout. bind matches each field to
 * an ID whose resource name differs from the field name, so that mapping is set out in bind alone.
 * inflate only produces the tree and calls bind.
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

public final class ItemGoodNotAvailableBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names drop the iv_ and tv_ prefixes of their IDs and are camel-cased; this field's ID is
   * iv_not_available, so searching the layout for ivNotAvailable finds nothing.
   */
  @NonNull
  public final ImageView ivNotAvailable;

  @NonNull
  public final TextView notAvailableArticul;

  @NonNull
  public final TextView notAvailableProductName;

  @NonNull
  public final TextView notAvailableTitle;

  private ItemGoodNotAvailableBlockBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivNotAvailable, @NonNull TextView notAvailableArticul,
      @NonNull TextView notAvailableProductName, @NonNull TextView notAvailableTitle) {
    this.root = root;
    this.ivNotAvailable = ivNotAvailable;
    this.notAvailableArticul = notAvailableArticul;
    this.notAvailableProductName = notAvailableProductName;
    this.notAvailableTitle = notAvailableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodNotAvailableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_not_available_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodNotAvailableBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in the order image, articul, product name, title. If only
      // tv_not_available_title is absent, three lookups succeed before the break and id ends on
      // that ID.
      id = R.id.iv_not_available;
      ImageView ivNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv_not_available_articul;
      TextView notAvailableArticul = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableArticul == null) {
        break missingId;
      }

      id = R.id.tv_not_available_product_name;
      TextView notAvailableProductName = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableProductName == null) {
        break missingId;
      }

      id = R.id.tv_not_available_title;
      TextView notAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTitle == null) {
        break missingId;
      }

      return new ItemGoodNotAvailableBlockBinding((ConstraintLayout) rootView, ivNotAvailable,
          notAvailableArticul, notAvailableProductName, notAvailableTitle);
    }
    // The resource name in the message carries the snake_case ID, such as tv_not_available_title,
    // not the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
