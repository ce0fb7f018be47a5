/*
 * Binds the item_review_rating layout: a ConstraintLayout root with a text view at
 * R.id.ratingsCount and a ScaleRatingBar from com.willy.ratingbar at R.id.srbRating. Callers use
 * inflate, which defers to bind, or call bind on an existing tree. bind checks ratingsCount first,
 * then srbRating, and throws on the first one that is absent.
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

public final class ItemReviewRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ratingsCount;

  /**
   * Needs the library's ScaleRatingBar at this id; a view of an unrelated class there fails the
   * assignment in bind with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ScaleRatingBar srbRating;

  private ItemReviewRatingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView ratingsCount,
      @NonNull final ScaleRatingBar srbRating) {
    this.rootView = rootView;
    this.ratingsCount = ratingsCount;
    this.srbRating = srbRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_rating, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ratingsCount;
      AppCompatTextView ratingsCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingsCount == null) {
        break missingId;
      }

      id = R.id.srbRating;
      ScaleRatingBar srbRating = ViewBindings.findChildViewById(rootView, id);
      if (srbRating == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast then also requires the tree's top
      // view to be a ConstraintLayout.
      return new ItemReviewRatingBinding((ConstraintLayout) rootView, ratingsCount, srbRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
