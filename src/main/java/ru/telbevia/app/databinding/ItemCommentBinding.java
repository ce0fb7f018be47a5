/*
 * Wraps a ConstraintLayout root whose only bound child is an included block, exposed as a nested
 * ViewReviewContentBinding rather than as a plain view. inflate builds the tree and calls bind,
 * which finds the included root by id and then delegates to ViewReviewContentBinding.bind to
 * resolve the block's own children.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named reviewContent, though the id it is found by is reviewCommentContent.
   */
  @NonNull
  public final ViewReviewContentBinding reviewContent;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewReviewContentBinding reviewContent) {
    this.rootView = rootView;
    this.reviewContent = reviewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.reviewCommentContent;
      View reviewCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentContent == null) {
        break missingId;
      }
      // Failures inside the nested bind propagate from here unchanged, so an error about a view of
      // the included block can surface while binding this item.
      ViewReviewContentBinding binding_reviewContent = ViewReviewContentBinding.bind(reviewCommentContent);

      return new ItemCommentBinding((ConstraintLayout) rootView, binding_reviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
