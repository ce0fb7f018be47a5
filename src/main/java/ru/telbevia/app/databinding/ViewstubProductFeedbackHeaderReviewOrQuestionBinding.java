/*
 * Binds the product header shown for a review or question: a ConstraintLayout holding a
 * ShapeableImageView, a name text view and a ScaleRatingBar. These come from the ids
 * headerProductImage, headerProductName and headerProductRating. bind resolves them in that order
 * and throws a NullPointerException naming the first one missing. Otherwise it passes them, with
 * the cast root, to the private constructor.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ViewstubProductFeedbackHeaderReviewOrQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final ScaleRatingBar productRating;

  private ViewstubProductFeedbackHeaderReviewOrQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView productImage, @NonNull AppCompatTextView productName,
      @NonNull ScaleRatingBar productRating) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.productRating = productRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubProductFeedbackHeaderReviewOrQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the code after this block can report exactly which of
    // the three views was absent.
    missingId: {
      id = R.id.headerProductImage;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.headerProductName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.headerProductRating;
      ScaleRatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      // Because the cast happens here, a root of another class throws ClassCastException instead
      // of the missing-view message.
      return new ViewstubProductFeedbackHeaderReviewOrQuestionBinding((ConstraintLayout) rootView,
          productImage, productName, productRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
