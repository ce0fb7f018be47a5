/*
 * Binds the orders block: a ConstraintLayout root holding a shimmer placeholder and an orders
 * RecyclerView. inflate creates the tree from the layout resource and hands it to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one missing. The shimmer
 * child is wrapped in its own binding class rather than kept as a plain view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BlockOrdersMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Nested binding over the view found under progressOrders, so its children are reached through
   * this object.
   */
  @NonNull
  public final LayoutShimmerMainOrdersBinding shimmer;

  @NonNull
  public final RecyclerView ordersList;

  private BlockOrdersMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShimmerMainOrdersBinding shimmer, @NonNull RecyclerView ordersList) {
    this.root = rootView;
    this.shimmer = shimmer;
    this.ordersList = ordersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockOrdersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; adding to parent happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_orders_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockOrdersMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      View progressOrders;
      id = R.id.progressOrders;
      progressOrders = ViewBindings.findChildViewById(rootView, id);
      if (progressOrders == null) {
        break missingId;
      }
      // The nested bind runs before rvOrders is checked, so its own lookups happen first and any
      // failure in them comes from that class.
      LayoutShimmerMainOrdersBinding binding_progressOrders = LayoutShimmerMainOrdersBinding.bind(progressOrders);

      id = R.id.rvOrders;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      return new BlockOrdersMainBinding((ConstraintLayout) rootView, binding_progressOrders, ordersList);
    }
    // id still holds the lookup that failed; for a missing rvOrders the message ends with the full
    // resource name in package:id/rvOrders form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
