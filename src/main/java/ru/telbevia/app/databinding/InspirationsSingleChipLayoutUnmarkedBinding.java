/*
 * Wraps a layout that is a single HoffChip with no child views to look up. inflate creates it from
 * R.layout.inspirations_single_chip_layout_unmarked, and bind only checks the root for null and
 * casts it.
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

public final class InspirationsSingleChipLayoutUnmarkedBinding implements ViewBinding {
  @NonNull
  private final HoffChip rootView;

  private InspirationsSingleChipLayoutUnmarkedBinding(@NonNull HoffChip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HoffChip getRoot() {
    return rootView;
  }

  /**
   * Adds the chip to parent only when attachToParent is true. A null parent in that case throws at
   * addView.
   */
  @NonNull
  public static InspirationsSingleChipLayoutUnmarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspirations_single_chip_layout_unmarked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationsSingleChipLayoutUnmarkedBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children whose lookup could fail. The @NonNull
    // annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a HoffChip fails here with ClassCastException.
    return new InspirationsSingleChipLayoutUnmarkedBinding((HoffChip) rootView);
  }
}
