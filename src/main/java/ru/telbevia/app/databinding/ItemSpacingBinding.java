/*
 * Binds the item_spacing layout, whose root is a single Space with no children, so bind only
 * checks for null and casts the root.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemSpacingBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemSpacingBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and its Space root is what is returned and later cast.
    View root = inflater.inflate(R.layout.item_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacingBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation, and it names
    // the argument rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Space throws ClassCastException here.
    return new ItemSpacingBinding((Space) rootView);
  }
}
