/*
 * Binds a layout whose LinearLayout root contains one RecyclerView. inflate loads
 * R.layout.item_unpaid_order_list without attaching it, optionally adds it to parent, and binds
 * it. bind throws naming unpaid_orders_recycler if that child is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemUnpaidOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView unpaidOrdersRecycler;

  private ItemUnpaidOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView unpaidOrdersRecycler) {
    this.rootView = rootView;
    this.unpaidOrdersRecycler = unpaidOrdersRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnpaidOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the LinearLayout itself, which is what bind expects; parent is
    // passed only for layout params.
    View root = inflater.inflate(R.layout.item_unpaid_order_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnpaidOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unpaid_orders_recycler;
      RecyclerView unpaidOrdersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (unpaidOrdersRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemUnpaidOrderListBinding((LinearLayout) rootView, unpaidOrdersRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
