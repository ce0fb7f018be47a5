/*
 * Binds a row with two text views, total and totalPrice, under a ConstraintLayout root. inflate
 * builds the row from its layout resource and delegates to bind, which resolves total first and
 * totalPrice second. A missing view ends the lookup and raises a NullPointerException carrying
 * that view's resource name, so no half-filled instance is ever created.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutTotalPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalPrice;

  private ItemCheckoutTotalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView total, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.total = total;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the row comes back detached and the caller is responsible for
   * adding it. With true, it is added to parent before binding, so parent must then be non-null.
   */
  @NonNull
  public static ItemCheckoutTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_total_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutTotalPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new ItemCheckoutTotalPriceBinding((ConstraintLayout) rootView, total, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
