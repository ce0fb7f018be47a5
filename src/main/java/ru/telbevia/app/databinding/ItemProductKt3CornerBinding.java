/*
 * Binds the corner item layout, a LinearLayout with an icon and left and right name texts. inflate
 * creates the tree from R.layout.item_product_kt3_corner and delegates to bind. bind finds
 * imgIcon, tvNameLeft and tvNameRight in that order and returns a binding only when all three
 * exist.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductKt3CornerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvNameLeft;

  @NonNull
  public final AppCompatTextView tvNameRight;

  private ItemProductKt3CornerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView tvNameLeft,
      @NonNull AppCompatTextView tvNameRight) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKt3CornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent; attaching happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_kt3_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKt3CornerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is set before each lookup, so the throw reports the first absent view; if tvNameLeft and
    // tvNameRight are both missing, the message names tvNameLeft.
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvNameLeft;
      AppCompatTextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tvNameRight;
      AppCompatTextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ItemProductKt3CornerBinding((LinearLayout) rootView, imgIcon, tvNameLeft,
          tvNameRight);
    }
    // The resource name, not the raw integer, is put in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
