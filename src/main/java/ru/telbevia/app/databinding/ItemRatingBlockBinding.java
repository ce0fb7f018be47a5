/*
 * Binds a rating layout whose root is a ConstraintLayout to typed references for its divider, two
 * text views and a ScaleRatingBar. Callers either inflate the layout through inflate, which hands
 * the new root to bind, or pass an already inflated root to bind directly. bind looks up each
 * child by id and builds the holder only when all four are found; otherwise it throws, naming the
 * first absent id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ItemRatingBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView feedBackCount;

  @NonNull
  public final ScaleRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingValue;

  private ItemRatingBlockBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView feedBackCount, @NonNull ScaleRatingBar rating,
      @NonNull AppCompatTextView ratingValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.feedBackCount = feedBackCount;
    this.rating = rating;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while
    // attaching is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rating_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id on the first missing view. Lookups run in a fixed order and stop at the first
    // failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedBackCount;
      AppCompatTextView feedBackCount = ViewBindings.findChildViewById(rootView, id);
      if (feedBackCount == null) {
        break missingId;
      }

      id = R.id.rating;
      ScaleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      AppCompatTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      return new ItemRatingBlockBinding((ConstraintLayout) rootView, divider, feedBackCount,
          rating, ratingValue);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing divider yields a
    // message ending in id/divider rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
