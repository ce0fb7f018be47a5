/*
 * Binds a view tree with a CoordinatorLayout root to an app bar, an OK button, a RecyclerView, a
 * title text view and a spacer view. It also exposes the root a second time as rootCoordinator.
 * Only bind is offered, so the caller supplies an already inflated root. bind either returns the
 * full set of views or throws naming the first missing ID.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomSoonAvailableBonusesBinding implements ViewBinding {
  /**
   * Same object as rootCoordinator; kept private and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout itemCounterAppBar;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Not looked up by ID; bind fills it with the root itself, so it and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final RecyclerView soonAvailableRecyclerView;

  @NonNull
  public final AppCompatTextView soonAvailableTitle;

  @NonNull
  public final View topSpaceBottomSheet;

  /**
   * Private; bind calls it only after all four ID lookups succeed.
   */
  private BottomSoonAvailableBonusesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout itemCounterAppBar, @NonNull AppCompatButton okButton,
      @NonNull CoordinatorLayout rootCoordinator,
      @NonNull RecyclerView soonAvailableRecyclerView,
      @NonNull AppCompatTextView soonAvailableTitle, @NonNull View topSpaceBottomSheet) {
    this.rootView = rootView;
    this.itemCounterAppBar = itemCounterAppBar;
    this.okButton = okButton;
    this.rootCoordinator = rootCoordinator;
    this.soonAvailableRecyclerView = soonAvailableRecyclerView;
    this.soonAvailableTitle = soonAvailableTitle;
    this.topSpaceBottomSheet = topSpaceBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSoonAvailableBonusesBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure message can name it after the block is left.
    int id;
    // The first null lookup breaks to the throw below; the return inside runs only when every
    // looked-up view exists.
    missingId: {
      id = R.id.itemCounterAppBar;
      AppBarLayout itemCounterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterAppBar == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Casting the root directly means no lookup can fail for this field, and id keeps the value
      // R.id.okButton. If the root is not a CoordinatorLayout, ClassCastException is thrown here,
      // before the remaining lookups run.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.soonAvailableRecyclerView;
      RecyclerView soonAvailableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (soonAvailableRecyclerView == null) {
        break missingId;
      }

      id = R.id.soonAvailableTitle;
      AppCompatTextView soonAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (soonAvailableTitle == null) {
        break missingId;
      }

      id = R.id.topSpaceBottomSheet;
      // Typed as plain View, so any view class under this ID is accepted.
      View topSpaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceBottomSheet == null) {
        break missingId;
      }

      return new BottomSoonAvailableBonusesBinding((CoordinatorLayout) rootView, itemCounterAppBar,
          okButton, rootCoordinator, soonAvailableRecyclerView, soonAvailableTitle,
          topSpaceBottomSheet);
    }
    // Reached only after a break, with id set to the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
