/*
 * Binds a card for an unpaid order that shows one product image inside its own inner CardView,
 * along with more-products, order-date, timer and total-sum texts and a pay button. inflate loads
 * R.layout.item_unpaid_order_redesign detached, optionally adds it to parent, and passes it to
 * bind. bind resolves all seven children in a fixed order and throws naming the first one not
 * found, so a returned object has every field set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class ItemUnpaidOrderRedesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView moreProductsTextView;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final HoffButton payButton;

  @NonNull
  public final CardView productImageContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView totalSumTextView;

  private ItemUnpaidOrderRedesignBinding(@NonNull CardView rootView,
      @NonNull TextView moreProductsTextView, @NonNull TextView orderDateTextView,
      @NonNull HoffButton payButton, @NonNull CardView productImageContainer,
      @NonNull ImageView productImageView, @NonNull TextView timerTextView,
      @NonNull TextView totalSumTextView) {
    this.rootView = rootView;
    this.moreProductsTextView = moreProductsTextView;
    this.orderDateTextView = orderDateTextView;
    this.payButton = payButton;
    this.productImageContainer = productImageContainer;
    this.productImageView = productImageView;
    this.timerTextView = timerTextView;
    this.totalSumTextView = totalSumTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnpaidOrderRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself, not parent, so bind receives the
    // right root.
    View root = inflater.inflate(R.layout.item_unpaid_order_redesign, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnpaidOrderRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_products_text_view;
      TextView moreProductsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreProductsTextView == null) {
        break missingId;
      }

      id = R.id.order_date_text_view;
      TextView orderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      // pay_button and timer_text_view are also looked up by ItemUnpaidOrderBinding. Each lookup
      // is scoped to the rootView passed in, so the two layouts do not interfere.
      id = R.id.pay_button;
      HoffButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The image container is a CardView nested in the CardView root. product_image_view is
      // looked up separately from rootView, not through this container.
      id = R.id.product_image_container;
      CardView productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.total_sum_text_view;
      TextView totalSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTextView == null) {
        break missingId;
      }

      // The root is cast to CardView only after all seven lookups succeed; a root of another type
      // fails with ClassCastException.
      return new ItemUnpaidOrderRedesignBinding((CardView) rootView, moreProductsTextView,
          orderDateTextView, payButton, productImageContainer, productImageView, timerTextView,
          totalSumTextView);
    }
    // The id left over from the failed step becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
