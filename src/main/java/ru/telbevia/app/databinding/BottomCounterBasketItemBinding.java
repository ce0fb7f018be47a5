/*
 * Wraps an already inflated view tree whose root must be a CoordinatorLayout, and gives typed
 * access to its app bar, recycler view, delete text view and top spacer view. The only way to
 * build an instance is bind, which looks up each required child in a fixed order and calls the
 * private constructor only when all of them are found, so every public field is non-null
 * afterwards. There is no inflate method here, so the caller inflates the layout and passes its
 * root in.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomCounterBasketItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout itemCounterAppBar;

  @NonNull
  public final RecyclerView itemCounterRecyclerView;

  @NonNull
  public final AppCompatTextView itemDeleteTextView;

  @NonNull
  public final View topSpaceBottomSheet;

  private BottomCounterBasketItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout itemCounterAppBar,
      @NonNull RecyclerView itemCounterRecyclerView,
      @NonNull AppCompatTextView itemDeleteTextView, @NonNull View topSpaceBottomSheet) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.itemCounterAppBar = itemCounterAppBar;
    this.itemCounterRecyclerView = itemCounterRecyclerView;
    this.itemDeleteTextView = itemDeleteTextView;
    this.topSpaceBottomSheet = topSpaceBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCounterBasketItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, and id then holds the first id, in lookup
    // order, whose view was not found.
    missingId: {
      // The root is cast instead of being looked up because findChildViewById searches beneath the
      // root, not the root itself; a root of any other type fails here with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.itemCounterAppBar;
      AppBarLayout itemCounterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterAppBar == null) {
        break missingId;
      }

      id = R.id.itemCounterRecyclerView;
      RecyclerView itemCounterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemDeleteTextView;
      AppCompatTextView itemDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteTextView == null) {
        break missingId;
      }

      id = R.id.topSpaceBottomSheet;
      View topSpaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceBottomSheet == null) {
        break missingId;
      }

      return new BottomCounterBasketItemBinding((CoordinatorLayout) rootView, coordinatorLayout,
          itemCounterAppBar, itemCounterRecyclerView, itemDeleteTextView, topSpaceBottomSheet);
    }
    // For example, if the app bar is found but the recycler view is not, id is
    // R.id.itemCounterRecyclerView, and the message ends with its full resource name in
    // package:id/itemCounterRecyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
