/*
 * Binds the item_kt3_color layout, a FrameLayout root holding one image view, to a small holder.
 * inflate creates the tree and calls bind. bind returns the holder if imgPhoto is found and
 * otherwise throws a NullPointerException naming the imgPhoto resource.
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

public final class ItemKt3ColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgPhoto;

  private ItemKt3ColorBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imgPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3ColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView call below attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_kt3_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3ColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPhoto;
      // imgPhoto is the only lookup here, so it is the only view the error path can name.
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException.
      return new ItemKt3ColorBinding((FrameLayout) rootView, imgPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
