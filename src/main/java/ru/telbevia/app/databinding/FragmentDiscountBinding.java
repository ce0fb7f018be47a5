/*
 * Binds the discount screen's layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_discount and passes its root to bind. bind looks up each required child by id,
 * in a fixed order, and wraps the two included sub-layouts in their own binding classes. The
 * result exposes the views as public final fields that are set once at construction. If a lookup
 * returns null, bind stops there and throws a NullPointerException that names that id.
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
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included advertising sheet layout; the views inside that layout are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final BottomDialogAdvertisingBinding advertisingBottomSheet;

  @NonNull
  public final CoordinatorLayout advertisingBottomSheetParent;

  @NonNull
  public final ProgressBar progressShops;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayoutDiscounts;

  private FragmentDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDialogAdvertisingBinding advertisingBottomSheet,
      @NonNull CoordinatorLayout advertisingBottomSheetParent, @NonNull ProgressBar progressShops,
      @NonNull RecyclerView recycler, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayoutDiscounts) {
    this.rootView = rootView;
    this.advertisingBottomSheet = advertisingBottomSheet;
    this.advertisingBottomSheetParent = advertisingBottomSheetParent;
    this.progressShops = progressShops;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.warningLayoutDiscounts = warningLayoutDiscounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, so the parent only
    // supplies layout params; addView below does the attaching, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.advertising_bottom_sheet_layout;
      View advertisingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheet == null) {
        break missingId;
      }
      // Binding the included layout at this point means a failure inside its own bind is raised
      // before any later id here is checked.
      BottomDialogAdvertisingBinding binding_advertisingBottomSheet = BottomDialogAdvertisingBinding.bind(advertisingBottomSheet);

      id = R.id.advertising_bottom_sheet_parent;
      CoordinatorLayout advertisingBottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetParent == null) {
        break missingId;
      }

      id = R.id.progress_shops;
      ProgressBar progressShops = ViewBindings.findChildViewById(rootView, id);
      if (progressShops == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayoutDiscounts;
      View warningLayoutDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (warningLayoutDiscounts == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayoutDiscounts = WarningLayoutBinding.bind(warningLayoutDiscounts);

      // The cast requires the root view to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown, but only after every lookup has succeeded.
      return new FragmentDiscountBinding((ConstraintLayout) rootView, binding_advertisingBottomSheet,
          advertisingBottomSheetParent, progressShops, recycler, toolbar,
          binding_warningLayoutDiscounts);
    }
    // Reached only through a break. For example, if recycler is absent, id still equals
    // R.id.recycler and the message ends with a name of the form package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
