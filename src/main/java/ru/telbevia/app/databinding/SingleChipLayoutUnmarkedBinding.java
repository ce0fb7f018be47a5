/*
 * Wraps a layout whose only view is a HoffChip root, and getRoot returns that root. inflate builds
 * it from R.layout.single_chip_layout_unmarked. bind rejects null and casts.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffChip;

public final class SingleChipLayoutUnmarkedBinding implements ViewBinding {
  @NonNull
  private final HoffChip rootView;

  private SingleChipLayoutUnmarkedBinding(@NonNull HoffChip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HoffChip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipLayoutUnmarkedBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since no children are looked up; a null root throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a HoffChip itself, not merely contain one; otherwise the cast throws
    // ClassCastException.
    return new SingleChipLayoutUnmarkedBinding((HoffChip) rootView);
  }

  @NonNull
  public static SingleChipLayoutUnmarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_chip_layout_unmarked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
