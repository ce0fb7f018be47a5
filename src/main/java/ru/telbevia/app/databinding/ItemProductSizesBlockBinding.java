/*
 * Binds the item_product_sizes_block layout: a ConstraintLayout that contains a RecyclerView for
 * the size items, a title and a current-size text. inflate delegates to bind, which checks
 * rvItems, tvCurrentSize and tvTitle in that order. bind keeps the last id tried in id so the
 * throw after the block can name it. A successful bind yields a holder in which every field is
 * non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductSizesBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from rvItems. The binding only holds this reference and sets neither an adapter nor a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView currentSizeText;

  @NonNull
  public final TextView titleText;

  private ItemProductSizesBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView currentSizeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.currentSizeText = currentSizeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSizesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching. The view is added to parent only through
    // addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_sizes_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSizesBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvItems;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurrentSize;
      TextView currentSizeText = ViewBindings.findChildViewById(rootView, id);
      if (currentSizeText == null) {
        break missingId;
      }

      // Reaching this lookup means both earlier views exist. If tvTitle alone is missing, the
      // message ends in id/tvTitle.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new ItemProductSizesBlockBinding((ConstraintLayout) rootView, itemsRecyclerView,
          currentSizeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
