/*
 * Gives typed access to the item_leave_review_photo_add layout: a ConstraintLayout holding a hint
 * text view and a CardView stored as addImage. inflate creates the views, and bind resolves the
 * two children, hint first. bind throws with the resource name of the first one absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding class for the layout file item_leave_review_photo_add.xml.
 */
public final class ItemLeaveReviewPhotoAddBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView hint;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final CardView addImage;

  private ItemLeaveReviewPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hint, @NonNull CardView addImage) {
    this.root = rootView;
    this.hint = hint;
    this.addImage = addImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLeaveReviewPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached. addView below runs
    // only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_leave_review_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveReviewPhotoAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The field is addImage while the id is R.id.imageAdd, so a failure here reports imageAdd,
      // for example when the hint exists but the card does not.
      id = R.id.imageAdd;
      CardView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // Both children were found, so only the root cast can still fail, with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemLeaveReviewPhotoAddBinding((ConstraintLayout) rootView, hint, addImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
