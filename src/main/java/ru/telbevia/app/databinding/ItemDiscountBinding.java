/*
 * Holds an image view and two text views found under a ConstraintLayout root. inflate builds the
 * tree from its layout resource and delegates to bind, which resolves discountImageView,
 * discountMaxTextView and discountTitle in that order. It stops at the first one absent and throws
 * with its resource name, or else returns a holder with all three set.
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

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final TextView discountMaxText;

  @NonNull
  public final TextView discountTitleText;

  /**
   * Arguments are passed in the same order bind resolves them, with the title text last.
   */
  private ItemDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView discountImage,
      @NonNull TextView discountMaxText, @NonNull TextView discountTitleText) {
    this.rootView = rootView;
    this.discountImage = discountImage;
    this.discountMaxText = discountMaxText;
    this.discountTitleText = discountTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The field discountImage is filled from the id discountImageView; the same pattern maps
      // discountMaxText to discountMaxTextView, while the title field's id is plain discountTitle.
      id = R.id.discountImageView;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.discountMaxTextView;
      TextView discountMaxText = ViewBindings.findChildViewById(rootView, id);
      if (discountMaxText == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleText == null) {
        break missingId;
      }

      return new ItemDiscountBinding((ConstraintLayout) rootView, discountImage, discountMaxText,
          discountTitleText);
    }
    // The id left in place by the break is resolved to its resource name here, so a missing
    // discountTitle yields a message naming discountTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
