/*
 * Wraps the item_appeal_image layout, a ConstraintLayout root containing a single
 * ShapeableImageView. inflate builds the layout and hands it to bind, which finds that one image
 * and throws a NullPointerException with its resource name if it is absent.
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

import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;

public final class ItemAppealImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView orderImage;

  private ItemAppealImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView orderImage) {
    this.rootView = rootView;
    this.orderImage = orderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root, and parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_appeal_image, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealImageBinding bind(@NonNull View rootView) {
    // With a single required view, the check throws inline instead of breaking out of a labeled
    // block.
    int id = R.id.orderImage;
    ShapeableImageView orderImage = ViewBindings.findChildViewById(rootView, id);
    if (orderImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException after the image
    // was found.
    return new ItemAppealImageBinding((ConstraintLayout) rootView, orderImage);
  }
}
