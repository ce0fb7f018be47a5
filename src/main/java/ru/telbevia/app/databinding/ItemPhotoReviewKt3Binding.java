/*
 * Binds a layout whose root is itself a ShapeableImageView with no children to look up, so bind
 * only checks for null and casts the view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;

public final class ItemPhotoReviewKt3Binding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootImageView;

  /**
   * Same object as the root: bind passes one cast view for both fields.
   */
  @NonNull
  public final ShapeableImageView imageView;

  private ItemPhotoReviewKt3Binding(@NonNull ShapeableImageView rootImageView,
      @NonNull ShapeableImageView imageView) {
    this.rootImageView = rootImageView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootImageView;
  }

  @NonNull
  public static ItemPhotoReviewKt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_review_kt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoReviewKt3Binding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check, bind would return a
    // binding that holds null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ShapeableImageView imageView = (ShapeableImageView) rootView;

    return new ItemPhotoReviewKt3Binding((ShapeableImageView) rootView, imageView);
  }
}
