/*
 * Binds the categories tab layout to typed fields: a recycler view, a CoordinatorLayout parent and
 * an included advertising bottom sheet that is wrapped in its own binding. inflate creates the
 * layout and hands the root to bind, which checks the three views in order and throws a
 * NullPointerException naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentCategoriesTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomDialogAdvertisingBinding advertisingBottomSheetLayout;

  @NonNull
  public final CoordinatorLayout advertisingBottomSheetParent;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCategoriesTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDialogAdvertisingBinding advertisingBottomSheetLayout,
      @NonNull CoordinatorLayout advertisingBottomSheetParent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.advertisingBottomSheetLayout = advertisingBottomSheetLayout;
    this.advertisingBottomSheetParent = advertisingBottomSheetParent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is inflated detached
   * and then added with addView.
   */
  @NonNull
  public static FragmentCategoriesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categories_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesTabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.advertising_bottom_sheet_layout;
      View advertisingBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetLayout == null) {
        break missingId;
      }
      // The include is wrapped right after its null check, so BottomDialogAdvertisingBinding.bind
      // is never given null, and the field exposes the nested binding rather than the raw view.
      BottomDialogAdvertisingBinding binding_advertisingBottomSheetLayout = BottomDialogAdvertisingBinding.bind(advertisingBottomSheetLayout);

      id = R.id.advertising_bottom_sheet_parent;
      CoordinatorLayout advertisingBottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetParent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentCategoriesTabBinding((ConstraintLayout) rootView,
          binding_advertisingBottomSheetLayout, advertisingBottomSheetParent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
