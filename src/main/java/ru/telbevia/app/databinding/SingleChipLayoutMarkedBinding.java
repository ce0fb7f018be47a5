/*
 * Wraps a layout made of one Chip and nothing more, and getRoot returns that chip. inflate builds
 * it from R.layout.single_chip_layout_marked. bind only rejects null and casts.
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

public final class SingleChipLayoutMarkedBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SingleChipLayoutMarkedBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipLayoutMarkedBinding bind(@NonNull View rootView) {
    // Nothing else in bind touches rootView, so without this check a null root would pass through
    // the cast unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Chip fails here with ClassCastException.
    return new SingleChipLayoutMarkedBinding((Chip) rootView);
  }

  @NonNull
  public static SingleChipLayoutMarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_chip_layout_marked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
