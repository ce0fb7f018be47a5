/*
 * Wraps a layout whose CoordinatorLayout root doubles as the content layout, and exposes three
 * required children under it. bind casts the root first and then looks up cardsRecyclerView,
 * itemCounterAppBar and topSpaceBottomSheet in that order. The first missing child causes an
 * exception naming it. No inflate method exists here, so the caller inflates the layout elsewhere
 * and passes its root to bind.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomCardPickerContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is the same object as rootView, taken by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final AppBarLayout itemCounterAppBar;

  @NonNull
  public final View topSpaceBottomSheet;

  private BottomCardPickerContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull RecyclerView cardsRecyclerView,
      @NonNull AppBarLayout itemCounterAppBar, @NonNull View topSpaceBottomSheet) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.itemCounterAppBar = itemCounterAppBar;
    this.topSpaceBottomSheet = topSpaceBottomSheet;
  }

  @NonNull
  public static BottomCardPickerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing view is reported.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemCounterAppBar;
      AppBarLayout itemCounterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterAppBar == null) {
        break missingId;
      }

      // topSpaceBottomSheet is typed only as View, so any widget with this id is accepted, but it
      // must still be present.
      id = R.id.topSpaceBottomSheet;
      View topSpaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceBottomSheet == null) {
        break missingId;
      }

      return new BottomCardPickerContainerBinding((CoordinatorLayout) rootView, contentLayout,
          cardsRecyclerView, itemCounterAppBar, topSpaceBottomSheet);
    }
    // id holds the last id assigned, which is the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
