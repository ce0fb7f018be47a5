/*
 * Binds the item_search_product layout: a ConstraintLayout root with one image and five text views
 * at tvAvailable, tvDiscount, tvOldPrice, tvPrice and tvTitle. inflate inflates without attaching,
 * attaches the root itself when asked, and calls bind. bind resolves the six ids in field order
 * and throws with the first missing id's resource name. Otherwise it returns a binding whose final
 * fields hold each view.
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

public final class ItemSearchProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * All five text fields are typed TextView, so AppCompat or Material text views at these ids also
   * pass the assignment in bind, since both extend TextView.
   */
  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchProductBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView, @NonNull final TextView tvAvailable,
      @NonNull final TextView tvDiscount, @NonNull final TextView tvOldPrice,
      @NonNull final TextView tvPrice, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvAvailable = tvAvailable;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, so bind searches that tree. parent still
    // supplies layout parameters when non-null, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Worked case: a tree lacking tvDiscount and tvTitle finds imageView and tvAvailable, breaks
    // at tvDiscount, never searches tvTitle, and the exception names tvDiscount.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Five arguments share the TextView type, so the compiler cannot catch two of them swapped;
      // the order must match the constructor's parameter order exactly.
      return new ItemSearchProductBinding((ConstraintLayout) rootView, imageView, tvAvailable,
          tvDiscount, tvOldPrice, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
