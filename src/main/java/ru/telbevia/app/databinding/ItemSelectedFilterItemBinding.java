/*
 * Binds a LinearLayout-rooted item with a FrameLayout, removeFilterButton, and a TextView,
 * selectedFilterName. inflate builds the view and delegates to bind. bind looks up
 * removeFilterButton first and selectedFilterName second, so when both are absent only
 * removeFilterButton is named in the thrown NullPointerException.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSelectedFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout removeFilterButton;

  @NonNull
  public final TextView selectedFilterName;

  private ItemSelectedFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout removeFilterButton, @NonNull TextView selectedFilterName) {
    this.rootView = rootView;
    this.removeFilterButton = removeFilterButton;
    this.selectedFilterName = selectedFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters to the root; the explicit addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.item_selected_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedFilterItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.removeFilterButton;
      FrameLayout removeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFilterButton == null) {
        break missingId;
      }

      id = R.id.selectedFilterName;
      // Reached only after removeFilterButton was found; id now holds R.id.selectedFilterName for
      // the message if this lookup fails.
      TextView selectedFilterName = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a wrong root type throws
      // ClassCastException only when both children exist.
      return new ItemSelectedFilterItemBinding((LinearLayout) rootView, removeFilterButton,
          selectedFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
