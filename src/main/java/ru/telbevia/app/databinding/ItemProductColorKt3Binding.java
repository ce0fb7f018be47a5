/*
 * Wraps an inflated item_product_color_kt3 layout: a FrameLayout root with one AppCompatImageView,
 * exposed as photoImage. inflate creates the views and always finishes through bind. bind confirms
 * imgPhoto exists and only then calls the private constructor, so a returned binding never holds a
 * null image. getRoot gives back the FrameLayout to attach or return to a caller.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding representing an item in the {@code item_product_color_kt3.xml} layout file.
 */
public final class ItemProductColorKt3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding for the {@code imgPhoto} view.
   */
  @NonNull
  public final AppCompatImageView photoImage;

  private ItemProductColorKt3Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorKt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching it yields correct layout params. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_product_color_kt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorKt3Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgPhoto;
      // The found view is cast to AppCompatImageView at this assignment. A view with id imgPhoto
      // but another class throws ClassCastException rather than reaching the null check.
      AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new ItemProductColorKt3Binding((FrameLayout) rootView, photoImage);
    }
    // Reached only through the break. id still holds R.id.imgPhoto, the one lookup made here, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
