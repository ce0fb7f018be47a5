/*
 * Wraps a layout whose LinearLayout root holds one SelectedChipGroup. inflate builds it from
 * R.layout.selected_chips_layout and hands it to bind. bind finds the chip group by id or throws
 * NullPointerException naming selectedChips.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.ui.catalog.filters.chip.SelectedChipGroup;

public final class SelectedChipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectedChipGroup selectedChips;

  private SelectedChipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SelectedChipGroup selectedChips) {
    this.rootView = rootView;
    this.selectedChips = selectedChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedChipsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single child the check is inverted. A found view returns at once, and the break runs
    // only when the lookup gave null, which leads to the throw below.
    missingId: {
      id = R.id.selectedChips;
      SelectedChipGroup selectedChips = ViewBindings.findChildViewById(rootView, id);
      if (selectedChips != null) {
        // The LinearLayout cast comes after the chip group is found, so a root of another type
        // fails here with ClassCastException.
        return new SelectedChipsLayoutBinding((LinearLayout) rootView, selectedChips);
      }
      break missingId;
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectedChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params, and
    // addView does the attaching. So parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.selected_chips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
