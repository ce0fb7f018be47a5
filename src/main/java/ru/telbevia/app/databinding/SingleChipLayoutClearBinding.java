/*
 * Wraps a layout that is a single Chip with no children, so the binding exposes only that root.
 * inflate builds it from R.layout.single_chip_layout_clear, and bind checks the root for null and
 * casts it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.telbevia.app.R;

public final class SingleChipLayoutClearBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SingleChipLayoutClearBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipLayoutClearBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the only guard; a null root throws here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    return new SingleChipLayoutClearBinding((Chip) rootView);
  }

  @NonNull
  public static SingleChipLayoutClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_chip_layout_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
