/*
 * Binds the fragment_subcategories layout: a ConstraintLayout root holding an included shimmer
 * layout, a RecyclerView and a Toolbar. inflate creates the views and passes the root to bind,
 * which checks all three children and builds the binding only if none is missing; otherwise it
 * throws for the first missing one.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included shimmer layout rather than the included view itself.
   */
  @NonNull
  public final LayoutShimmerSubcategoriesBinding shimmerLoading;

  @NonNull
  public final RecyclerView subcategories;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSubcategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShimmerSubcategoriesBinding shimmerLoading,
      @NonNull RecyclerView subcategories, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.shimmerLoading = shimmerLoading;
    this.subcategories = subcategories;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always receives the inflated root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerLoading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // Built right after its null check and before the other two lookups, so this nested bind
      // still runs even if a later lookup fails.
      LayoutShimmerSubcategoriesBinding binding_shimmerLoading = LayoutShimmerSubcategoriesBinding.bind(shimmerLoading);

      id = R.id.subcategories;
      RecyclerView subcategories = ViewBindings.findChildViewById(rootView, id);
      if (subcategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSubcategoriesBinding((ConstraintLayout) rootView,
          binding_shimmerLoading, subcategories, toolbar);
    }
    // Names whichever of the three ids failed first, in the order shimmerLoading, subcategories,
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
