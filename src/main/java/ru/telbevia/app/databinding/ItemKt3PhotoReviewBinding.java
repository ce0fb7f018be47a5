/*
 * Binds the item_kt3_photo_review layout, whose root view is itself a ShapeableImageView, so no
 * child lookup takes place. bind casts the root and stores the same object twice, as the private
 * root and as the public image field.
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

public final class ItemKt3PhotoReviewBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * Same object as rootView, so image and getRoot() return the identical view.
   */
  @NonNull
  public final ShapeableImageView image;

  private ItemKt3PhotoReviewBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3PhotoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_photo_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3PhotoReviewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check stops a null root from being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ShapeableImageView fails here with ClassCastException.
    ShapeableImageView view = (ShapeableImageView) rootView;
    return new ItemKt3PhotoReviewBinding(view, view);
  }
}
