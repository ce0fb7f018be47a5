/*
 * Binds the item_history_popular_header layout, a ConstraintLayout root with two required text
 * views. inflate makes the root, adds it to parent only on request and calls bind. bind looks up
 * both text views in turn and either returns a binding holding them or throws NullPointerException
 * naming the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemHistoryPopularHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchHistoryClear;

  @NonNull
  public final TextView searchTopText;

  private ItemHistoryPopularHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchHistoryClear, @NonNull TextView searchTopText) {
    this.rootView = rootView;
    this.searchHistoryClear = searchHistoryClear;
    this.searchTopText = searchTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPopularHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_popular_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPopularHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // searchHistoryClear is searched first, so when both views are absent the error names only
      // searchHistoryClear; searchTopText is looked up only after it passes.
      id = R.id.searchHistoryClear;
      TextView searchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryClear == null) {
        break missingId;
      }

      id = R.id.searchTopText;
      TextView searchTopText = ViewBindings.findChildViewById(rootView, id);
      if (searchTopText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both text views are found; another root
      // type throws ClassCastException.
      return new ItemHistoryPopularHeaderBinding((ConstraintLayout) rootView, searchHistoryClear,
          searchTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
