/*
 * Binds the item_product_slide_image layout, whose only view is an AppCompatImageView root. No
 * child lookup is needed, because that root view is itself the slide image.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemProductSlideImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView root;

  @NonNull
  public final AppCompatImageView slideImage;

  private ItemProductSlideImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView slideImage) {
    this.root = rootView;
    this.slideImage = slideImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemProductSlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_slide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSlideImageBinding bind(@NonNull View rootView) {
    // An explicit check, since bind does no ID lookup that could fail first; the message names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object backs both slideImage and the root, so changing one changes what
    // getRoot returns; a root that is not an AppCompatImageView throws ClassCastException here.
    AppCompatImageView slideImage = (AppCompatImageView) rootView;

    return new ItemProductSlideImageBinding((AppCompatImageView) rootView, slideImage);
  }
}
