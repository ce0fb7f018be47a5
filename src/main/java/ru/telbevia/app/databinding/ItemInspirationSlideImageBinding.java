/*
 * Wraps the item_inspiration_slide_image layout, whose root is itself an AppCompatImageView, so
 * bind performs no child lookups.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemInspirationSlideImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the same view object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final AppCompatImageView slideImage;

  private ItemInspirationSlideImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView slideImage) {
    this.rootView = rootView;
    this.slideImage = slideImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationSlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inspiration_slide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationSlideImageBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; without this check the casts below would
    // accept null and build a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView slideImage = (AppCompatImageView) rootView;

    return new ItemInspirationSlideImageBinding((AppCompatImageView) rootView, slideImage);
  }
}
