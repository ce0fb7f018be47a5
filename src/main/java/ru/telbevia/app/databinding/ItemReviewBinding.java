/*
 * Binds a review item layout rooted in a ConstraintLayout. It holds an image view blockBtn, an
 * inner ConstraintLayout reviewBlock, an included layout bound as ViewReviewContentBinding, and a
 * text view showMoreBtn. inflate creates the view and sends it through bind, which resolves the
 * four children in declaration order and builds the binding only if none is missing. Otherwise the
 * value in id at the failing step is reported through a NullPointerException.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blockBtn;

  /**
   * A nested ConstraintLayout, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout reviewBlock;

  /**
   * Holds a binding object, not a view; the included layout's views are reached through
   * ViewReviewContentBinding.
   */
  @NonNull
  public final ViewReviewContentBinding reviewContent;

  @NonNull
  public final AppCompatTextView showMoreBtn;

  private ItemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blockBtn, @NonNull ConstraintLayout reviewBlock,
      @NonNull ViewReviewContentBinding reviewContent, @NonNull AppCompatTextView showMoreBtn) {
    this.rootView = rootView;
    this.blockBtn = blockBtn;
    this.reviewBlock = reviewBlock;
    this.reviewContent = reviewContent;
    this.showMoreBtn = showMoreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.blockBtn;
      AppCompatImageView blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      id = R.id.reviewBlock;
      ConstraintLayout reviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (reviewBlock == null) {
        break missingId;
      }

      id = R.id.reviewContent;
      // Looked up as a plain View because it is an included layout; the nested binding below gives
      // it its concrete type.
      View reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }
      ViewReviewContentBinding binding_reviewContent = ViewReviewContentBinding.bind(reviewContent);

      // Reaching this step means the first three children exist; if showMoreBtn is absent, the
      // thrown message names R.id.showMoreBtn.
      id = R.id.showMoreBtn;
      AppCompatTextView showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
        break missingId;
      }

      return new ItemReviewBinding((ConstraintLayout) rootView, blockBtn, reviewBlock,
          binding_reviewContent, showMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
