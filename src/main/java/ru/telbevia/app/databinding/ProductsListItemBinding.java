/*
 * Binds a titled product row under a ConstraintLayout: a heading, a shimmer placeholder and a
 * RecyclerView. inflate builds the products_list_item layout and calls bind. bind finds the
 * heading, wraps the placeholder child in LayoutShimmerProductsLinearBinding, then finds the list.
 * Any absent child ends bind with an exception naming its id, and the nested bind can also throw
 * on its own children.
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

public final class ProductsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView blockName;

  /**
   * Nested binding for the placeholder child with id progressRetailRocket. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutShimmerProductsLinearBinding progressRetailRocket;

  @NonNull
  public final RecyclerView recyclerProducts;

  private ProductsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView blockName,
      @NonNull LayoutShimmerProductsLinearBinding progressRetailRocket,
      @NonNull RecyclerView recyclerProducts) {
    this.rootView = rootView;
    this.blockName = blockName;
    this.progressRetailRocket = progressRetailRocket;
    this.recyclerProducts = recyclerProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.products_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockName;
      AppCompatTextView blockName = ViewBindings.findChildViewById(rootView, id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.progressRetailRocket;
      // Fetched as a plain View and handed to the nested bind, which checks its type and children.
      View progressRetailRocket = ViewBindings.findChildViewById(rootView, id);
      if (progressRetailRocket == null) {
        break missingId;
      }
      // This runs before the list lookup, so a fault inside the placeholder is reported even when
      // recyclerProducts is also absent.
      LayoutShimmerProductsLinearBinding binding_progressRetailRocket = LayoutShimmerProductsLinearBinding.bind(progressRetailRocket);

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      return new ProductsListItemBinding((ConstraintLayout) rootView, blockName,
          binding_progressRetailRocket, recyclerProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
