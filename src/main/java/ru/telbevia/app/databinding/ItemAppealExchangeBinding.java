/*
 * Binds the item_appeal_exchange layout, a ConstraintLayout root with a delivery date text, an
 * order status text, a point image and a nested RecyclerView. inflate builds the layout and passes
 * its root to bind. bind finds the four children in order and throws a NullPointerException naming
 * the first missing id, so a successful bind yields non-null references to all four views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final AppCompatImageView exchangeImagePoint;

  @NonNull
  public final AppCompatTextView orderStatus;

  /**
   * This is a nested list inside this item; this class only holds the reference and configures
   * nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerInnerExchange;

  private ItemAppealExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deliveryDate, @NonNull AppCompatImageView exchangeImagePoint,
      @NonNull AppCompatTextView orderStatus, @NonNull RecyclerView recyclerInnerExchange) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.exchangeImagePoint = exchangeImagePoint;
    this.orderStatus = orderStatus;
    this.recyclerInnerExchange = recyclerInnerExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the real parent lets the root take layout parameters
    // suited to that parent, while the return value stays the root view itself.
    View root = inflater.inflate(R.layout.item_appeal_exchange, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealExchangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Because id is updated just before each lookup, breaking out of this block leaves the failing
    // id behind for the error below.
    missingId: {
      id = R.id.deliveryDate;
      AppCompatTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.exchangeImagePoint;
      AppCompatImageView exchangeImagePoint = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImagePoint == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      AppCompatTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.recyclerInnerExchange;
      RecyclerView recyclerInnerExchange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInnerExchange == null) {
        break missingId;
      }

      // The root type is checked only at this cast, after all four lookups; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemAppealExchangeBinding((ConstraintLayout) rootView, deliveryDate,
          exchangeImagePoint, orderStatus, recyclerInnerExchange);
    }
    // Example: a layout with deliveryDate and exchangeImagePoint but no orderStatus leaves id at
    // R.id.orderStatus, giving a message that ends in package:id/orderStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
