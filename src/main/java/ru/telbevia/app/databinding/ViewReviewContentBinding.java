/*
 * Binds a review item layout rooted in a ConstraintLayout. It covers a reply button, upvote and
 * downvote images and counts, two plain View references, an image list, a ScaleRatingBar, and text
 * views for author, body, date and a subtitle. bind looks up its thirteen children one by one in a
 * fixed order, each through ViewBindings.findChildViewById on the root. Only after all are found
 * does it cast the root and call the private constructor. The first lookup that returns null ends
 * the search and is reported by resource name in a NullPointerException, so later views are not
 * checked. getRoot returns the root for attaching the layout.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ViewReviewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the constructor's parameter order, not the lookup order in bind. bind reads
   * layout ids with prefixes such as btn, img, rv, srb, tv and v, so this field comes from
   * btnReply.
   */
  @NonNull
  public final AppCompatButton replyButton;

  @NonNull
  public final AppCompatImageView downvoteImage;

  @NonNull
  public final AppCompatImageView upvoteImage;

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
  public final AppCompatTextView downvoteCount;

  @NonNull
  public final AppCompatTextView reviewSubtitle;

  @NonNull
  public final AppCompatTextView upvoteCount;

  /**
   * This is typed only as View, so callers get no widget-specific methods from it, and the lookup
   * accepts any view class under that id.
   */
  @NonNull
  public final View downvoteView;

  @NonNull
  public final View upvoteView;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * already checked for null.
   */
  private ViewReviewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton replyButton, @NonNull AppCompatImageView downvoteImage,
      @NonNull AppCompatImageView upvoteImage, @NonNull RecyclerView images,
      @NonNull ScaleRatingBar ratingBar, @NonNull AppCompatTextView authorName,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView downvoteCount, @NonNull AppCompatTextView reviewSubtitle,
      @NonNull AppCompatTextView upvoteCount, @NonNull View downvoteView, @NonNull View upvoteView) {
    this.rootView = rootView;
    this.replyButton = replyButton;
    this.downvoteImage = downvoteImage;
    this.upvoteImage = upvoteImage;
    this.images = images;
    this.ratingBar = ratingBar;
    this.authorName = authorName;
    this.content = content;
    this.date = date;
    this.downvoteCount = downvoteCount;
    this.reviewSubtitle = reviewSubtitle;
    this.upvoteCount = upvoteCount;
    this.downvoteView = downvoteView;
    this.upvoteView = upvoteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the throw below. Because id is overwritten
    // before every lookup, the error always names the first absent view in this order; for
    // example, it names tvDate if the first seven were found.
    missingId: {
      id = R.id.btnReply;
      AppCompatButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.imgDownvote;
      AppCompatImageView downvoteImage = ViewBindings.findChildViewById(rootView, id);
      if (downvoteImage == null) {
        break missingId;
      }

      id = R.id.imgUpvote;
      AppCompatImageView upvoteImage = ViewBindings.findChildViewById(rootView, id);
      if (upvoteImage == null) {
        break missingId;
      }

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

      id = R.id.tvDownvoteCount;
      AppCompatTextView downvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (downvoteCount == null) {
        break missingId;
      }

      id = R.id.tvReviewSubtitle;
      AppCompatTextView reviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tvUpvoteCount;
      AppCompatTextView upvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (upvoteCount == null) {
        break missingId;
      }

      id = R.id.vDownvote;
      View downvoteView = ViewBindings.findChildViewById(rootView, id);
      if (downvoteView == null) {
        break missingId;
      }

      id = R.id.vUpvote;
      View upvoteView = ViewBindings.findChildViewById(rootView, id);
      if (upvoteView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments share the
      // type AppCompatTextView, so a swap would still compile and bind the wrong view to a field.
      return new ViewReviewContentBinding((ConstraintLayout) rootView, replyButton, downvoteImage,
          upvoteImage, images, ratingBar, authorName, content, date, downvoteCount, reviewSubtitle,
          upvoteCount, downvoteView, upvoteView);
    }
    // This is only reachable through a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
