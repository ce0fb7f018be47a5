/*
 * Wraps an inflated item_product_color layout, a FrameLayout holding a single ImageView, so
 * callers can reach the image without looking it up again. inflate builds the view tree and hands
 * it to bind. bind checks for the image by id before calling the private constructor. getRoot
 * returns the FrameLayout so it can be attached or handed to a parent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding representing an item in the {@code item_product_color.xml} layout file.
 */
public final class ItemProductColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding for the {@code productImageView} view.
   */
  @NonNull
  public final ImageView productImage;

  private ItemProductColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the new root take layout params generated by
    // parent without being added to it. It is added on the next line only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_product_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.productImageView;
      // The lookup searches below rootView, and the result is cast to ImageView at this
      // assignment. A view with this id of another type throws ClassCastException instead of
      // reaching the null check.
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ItemProductColorBinding((FrameLayout) rootView, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
