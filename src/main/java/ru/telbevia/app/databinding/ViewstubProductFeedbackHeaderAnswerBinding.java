/*
 * Binds the answer variant of a product feedback header: a ConstraintLayout holding an image
 * RecyclerView, a ScaleRatingBar, and text views for author, body, date and subtitle. It reads the
 * same ids as the matching views in ViewReviewContentBinding (rvImages, srbRating, tvAuthorName,
 * tvContent, tvDate and tvReviewSubtitle) but has no reply or vote views. bind finds the six
 * children in that order and throws a NullPointerException naming the first absent id. Otherwise
 * it builds the binding through the private constructor, and getRoot returns the root.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ViewstubProductFeedbackHeaderAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView reviewSubtitle;

  private ViewstubProductFeedbackHeaderAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView images, @NonNull ScaleRatingBar ratingBar,
      @NonNull AppCompatTextView authorName, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView reviewSubtitle) {
    this.rootView = rootView;
    this.images = images;
    this.ratingBar = ratingBar;
    this.authorName = authorName;
    this.content = content;
    this.date = date;
    this.reviewSubtitle = reviewSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubProductFeedbackHeaderAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw. id always holds the last
    // id tried, which is the missing one.
    missingId: {
      id = R.id.rvImages;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.srbRating;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvReviewSubtitle;
      AppCompatTextView reviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitle == null) {
        break missingId;
      }

      // The root cast comes last, so a ConstraintLayout mismatch surfaces only after all six
      // lookups pass.
      return new ViewstubProductFeedbackHeaderAnswerBinding((ConstraintLayout) rootView, images,
          ratingBar, authorName, content, date, reviewSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
