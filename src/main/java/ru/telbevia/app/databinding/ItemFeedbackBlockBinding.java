/*
 * Holds typed references to the views of the item_feedback_block layout: two rating texts, a
 * rating bar, a tab layout, a review list and two buttons. Callers reach these views through it
 * without looking them up again. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by ID in a fixed order, then either builds the holder with final
 * fields or throws, naming the first child it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ItemFeedbackBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout averageRatingContainer;

  @NonNull
  public final AppCompatTextView averageRatingText;

  @NonNull
  public final AppCompatButton btnAll;

  @NonNull
  public final AppCompatButton leaveReviewButton;

  @NonNull
  public final AppCompatTextView ratingTextView;

  @NonNull
  public final RecyclerView reviews;

  @NonNull
  public final ScaleRatingBar reviewsRatingBar;

  @NonNull
  public final TabLayout reviewsTabLayout;

  private ItemFeedbackBlockBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout averageRatingContainer,
      @NonNull AppCompatTextView averageRatingText, @NonNull AppCompatButton btnAll,
      @NonNull AppCompatButton leaveReviewButton, @NonNull AppCompatTextView ratingTextView,
      @NonNull RecyclerView reviews, @NonNull ScaleRatingBar reviewsRatingBar,
      @NonNull TabLayout reviewsTabLayout) {
    this.root = root;
    this.averageRatingContainer = averageRatingContainer;
    this.averageRatingText = averageRatingText;
    this.btnAll = btnAll;
    this.leaveReviewButton = leaveReviewButton;
    this.ratingTextView = ratingTextView;
    this.reviews = reviews;
    this.reviewsRatingBar = reviewsRatingBar;
    this.reviewsTabLayout = reviewsTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout parameters; attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the
    // labelled block past the return, so id still names the view that failed. Lookups run in field
    // order and stop at the first miss: if btnAll is absent, the four later views are never
    // searched.
    missingId: {
      id = R.id.averageRatingContainer;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type, so a view with this ID but another class ends in ClassCastException.
      ConstraintLayout averageRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingContainer == null) {
        break missingId;
      }

      id = R.id.averageRatingText;
      AppCompatTextView averageRatingText = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingText == null) {
        break missingId;
      }

      id = R.id.btnAll;
      AppCompatButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.leaveReviewButton;
      AppCompatButton leaveReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewButton == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      AppCompatTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.reviews;
      RecyclerView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.reviewsRatingBar;
      ScaleRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.reviewsTabLayout;
      TabLayout reviewsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTabLayout == null) {
        break missingId;
      }

      return new ItemFeedbackBlockBinding((ConstraintLayout) rootView, averageRatingContainer,
          averageRatingText, btnAll, leaveReviewButton, ratingTextView, reviews, reviewsRatingBar,
          reviewsTabLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
