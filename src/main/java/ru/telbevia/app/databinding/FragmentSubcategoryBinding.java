/*
 * Binds the fragment_subcategory layout: a ConstraintLayout root holding an included bottom-sheet
 * layout, a CoordinatorLayout, a ProgressBar, a RecyclerView and a ToolbarViewBase. inflate builds
 * the tree and hands its root to bind. bind looks up each child in turn and builds the binding
 * only if none is missing. The two bottom-sheet views have snake_case ids, while their fields use
 * camelCase, so searching the layout by field name will not find them.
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

public final class FragmentSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, not the included view itself.
   */
  @NonNull
  public final BottomDialogAdvertisingBinding advertisingBottomSheetLayout;

  /**
   * Found by the id advertising_bottom_sheet_parent, in a lookup separate from the included
   * layout's, so both views must exist for bind to succeed.
   */
  @NonNull
  public final CoordinatorLayout advertisingBottomSheetParent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView subcategories;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDialogAdvertisingBinding advertisingBottomSheetLayout,
      @NonNull CoordinatorLayout advertisingBottomSheetParent, @NonNull ProgressBar progress,
      @NonNull RecyclerView subcategories, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.advertisingBottomSheetLayout = advertisingBottomSheetLayout;
    this.advertisingBottomSheetParent = advertisingBottomSheetParent;
    this.progress = progress;
    this.subcategories = subcategories;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the root is added below only when asked, and parent must
    // then not be null.
    View root = inflater.inflate(R.layout.fragment_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A snake_case id mapped to a camelCase field; if this view is missing, the error names the
      // snake_case id.
      id = R.id.advertising_bottom_sheet_layout;
      View advertisingBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining four lookups, so it has already run when one of
      // those fails.
      BottomDialogAdvertisingBinding binding_advertisingBottomSheetLayout = BottomDialogAdvertisingBinding.bind(advertisingBottomSheetLayout);

      id = R.id.advertising_bottom_sheet_parent;
      CoordinatorLayout advertisingBottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetParent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subcategories;
      RecyclerView subcategories = ViewBindings.findChildViewById(rootView, id);
      if (subcategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSubcategoryBinding((ConstraintLayout) rootView,
          binding_advertisingBottomSheetLayout, advertisingBottomSheetParent, progress, subcategories,
          toolbar);
    }
    // Converts the first id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
