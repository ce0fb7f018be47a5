/*
 * Binds a product-collection block under a ConstraintLayout root: a RecyclerView, an included
 * shimmer layout wrapped in its own binding, a title, and two plain views. bind checks five ids in
 * order and builds the nested shimmer binding partway through. The outer object exists only when
 * all lookups succeed. inflate just creates the view and defers everything to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView products;

  /**
   * Holds the nested binding for the view found under rvProductsShimmer, not the raw view. Lookups
   * inside that include are done by the nested class.
   */
  @NonNull
  public final LayoutShimmerProductsLinearBinding shimmer;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget under vExtraBottomPadding is accepted without a class
   * check.
   */
  @NonNull
  public final View extraBottomPadding;

  @NonNull
  public final View extraTopPadding;

  private ItemKt3BlockCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView products, @NonNull LayoutShimmerProductsLinearBinding shimmer,
      @NonNull TextView title, @NonNull View extraBottomPadding, @NonNull View extraTopPadding) {
    this.rootView = rootView;
    this.products = products;
    this.shimmer = shimmer;
    this.title = title;
    this.extraBottomPadding = extraBottomPadding;
    this.extraTopPadding = extraTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request. A null parent works only
    // with attachToParent false.
    View root = inflater.inflate(R.layout.item_kt3_block_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockCollectionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.rvProducts;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      // After products is found, the include is resolved next.
      id = R.id.rvProductsShimmer;
      View rvProductsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsShimmer == null) {
        break missingId;
      }
      // The nested binding is built before tvTitle is checked. If a later lookup fails, this
      // shimmer binding is simply dropped with the exception.
      LayoutShimmerProductsLinearBinding shimmer = LayoutShimmerProductsLinearBinding.bind(rvProductsShimmer);

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both padding lookups return View, so only their presence is checked here, not their type.
      id = R.id.vExtraBottomPadding;
      View extraBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (extraBottomPadding == null) {
        break missingId;
      }

      id = R.id.vExtraTopPadding;
      View extraTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (extraTopPadding == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and is reached only after all five ids resolve.
      return new ItemKt3BlockCollectionBinding((ConstraintLayout) rootView, products, shimmer,
          title, extraBottomPadding, extraTopPadding);
    }
    // For example, if only vExtraTopPadding is missing, four lookups succeed and the message ends
    // in package:id/vExtraTopPadding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
