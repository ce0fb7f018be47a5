/*
 * Binds a product block under a ConstraintLayout root: two loading placeholders, a RecyclerView
 * and a heading. inflate builds products_list_item_redesign and passes it to bind. bind handles
 * the children in this order: big-preview placeholder, linear placeholder, list, heading. Each
 * placeholder is wrapped by its own nested binding as soon as it is found, so checks on its inner
 * views run before the later lookups. The first absent view, at either level, ends bind with a
 * NullPointerException naming it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ProductsListItemRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the child with id progressBigPreviewRetailRocket.
   */
  @NonNull
  public final LayoutShimmerBigPreviewProductBinding progressBigPreviewRetailRocket;

  /**
   * Nested binding of the same type that ProductsListItemBinding uses for its placeholder.
   */
  @NonNull
  public final LayoutShimmerProductsLinearBinding progressRetailRocket;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvBlockName;

  private ProductsListItemRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShimmerBigPreviewProductBinding progressBigPreviewRetailRocket,
      @NonNull LayoutShimmerProductsLinearBinding progressRetailRocket,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView tvBlockName) {
    this.rootView = rootView;
    this.progressBigPreviewRetailRocket = progressBigPreviewRetailRocket;
    this.progressRetailRocket = progressRetailRocket;
    this.rvProducts = rvProducts;
    this.tvBlockName = tvBlockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsListItemRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets inflation use its layout params without adding
    // the view. The addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.products_list_item_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsListItemRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBigPreviewRetailRocket;
      View progressBigPreviewRetailRocket = ViewBindings.findChildViewById(rootView, id);
      if (progressBigPreviewRetailRocket == null) {
        break missingId;
      }
      // If this nested bind throws, the message names the inner view, and none of the three later
      // lookups happen.
      LayoutShimmerBigPreviewProductBinding binding_progressBigPreviewRetailRocket = LayoutShimmerBigPreviewProductBinding.bind(progressBigPreviewRetailRocket);

      id = R.id.progressRetailRocket;
      View progressRetailRocket = ViewBindings.findChildViewById(rootView, id);
      if (progressRetailRocket == null) {
        break missingId;
      }
      LayoutShimmerProductsLinearBinding binding_progressRetailRocket = LayoutShimmerProductsLinearBinding.bind(progressRetailRocket);

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvBlockName;
      AppCompatTextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      return new ProductsListItemRedesignBinding((ConstraintLayout) rootView,
          binding_progressBigPreviewRetailRocket, binding_progressRetailRocket, rvProducts,
          tvBlockName);
    }
    // For example, if both placeholders are bound and rvProducts is absent, id is rvProducts here
    // and tvBlockName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
