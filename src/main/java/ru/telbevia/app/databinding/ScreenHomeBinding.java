/*
 * Holds the home screen's views after one lookup pass: a ConstraintLayout root, a RecyclerView, a
 * ProgressBar, a CoordinatorLayout, and three included blocks, each wrapped in its own binding.
 * inflate builds the layout and hands it to bind. bind searches the root's descendants in a fixed
 * order, binds each included block as soon as it finds it, and throws at the first id it cannot
 * find. Every field is final, so an instance keeps pointing at the views found during that single
 * bind call.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ScreenHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included advertising block, so its inner views are reached through this
   * object's own fields rather than by new lookups.
   */
  @NonNull
  public final BottomDialogAdvertisingBinding advertisingBottomSheet;

  @NonNull
  public final CoordinatorLayout advertisingBottomSheetParent;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BlockSearchPinnedBinding searchViewPinned;

  @NonNull
  public final BlockSearchPinnedRedesignBinding searchViewPinnedRedesign;

  private ScreenHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDialogAdvertisingBinding advertisingBottomSheet,
      @NonNull CoordinatorLayout advertisingBottomSheetParent,
      @NonNull RecyclerView homeRecyclerView, @NonNull ProgressBar progress,
      @NonNull BlockSearchPinnedBinding searchViewPinned,
      @NonNull BlockSearchPinnedRedesignBinding searchViewPinnedRedesign) {
    this.rootView = rootView;
    this.advertisingBottomSheet = advertisingBottomSheet;
    this.advertisingBottomSheetParent = advertisingBottomSheetParent;
    this.homeRecyclerView = homeRecyclerView;
    this.progress = progress;
    this.searchViewPinned = searchViewPinned;
    this.searchViewPinnedRedesign = searchViewPinnedRedesign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the ConstraintLayout root and not the
    // parent. If attachToParent is true, the parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.screen_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before every lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that was missing. For example, if homeRecyclerView is absent,
    // the search stops there, id equals R.id.homeRecyclerView, and the later ids are never
    // checked.
    missingId: {
      id = R.id.advertising_bottom_sheet_layout;
      View advertisingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheet == null) {
        break missingId;
      }
      // The nested bind runs at once and may throw its own exception for a view missing inside the
      // included block, before any of the remaining lookups below.
      BottomDialogAdvertisingBinding binding_advertisingBottomSheet = BottomDialogAdvertisingBinding.bind(advertisingBottomSheet);

      id = R.id.advertising_bottom_sheet_parent;
      CoordinatorLayout advertisingBottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetParent == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchViewPinned;
      View searchViewPinned = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPinned == null) {
        break missingId;
      }
      BlockSearchPinnedBinding binding_searchViewPinned = BlockSearchPinnedBinding.bind(searchViewPinned);

      id = R.id.searchViewPinnedRedesign;
      View searchViewPinnedRedesign = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPinnedRedesign == null) {
        break missingId;
      }
      BlockSearchPinnedRedesignBinding binding_searchViewPinnedRedesign = BlockSearchPinnedRedesignBinding.bind(searchViewPinnedRedesign);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ScreenHomeBinding((ConstraintLayout) rootView, binding_advertisingBottomSheet,
          advertisingBottomSheetParent, homeRecyclerView, progress, binding_searchViewPinned,
          binding_searchViewPinnedRedesign);
    }
    // Converts the missing numeric id into its resource name so the exception names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
