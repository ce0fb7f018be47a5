/*
 * Binds a card for an unpaid order: a title, a count-and-price text, a timer text, a products
 * list, a pay button and a try-again text, all under a CardView root. inflate loads
 * R.layout.item_unpaid_order without attaching it, optionally adds it to parent, then passes it to
 * bind. bind resolves the six children in a fixed order and either returns a fully populated
 * object or throws, naming the first view it could not find. Nothing here sets the products list's
 * adapter or layout manager.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class ItemUnpaidOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countAndPriceTextView;

  @NonNull
  public final HoffButton payButton;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tryToPayAgainTextView;

  private ItemUnpaidOrderBinding(@NonNull CardView rootView,
      @NonNull TextView countAndPriceTextView, @NonNull HoffButton payButton,
      @NonNull RecyclerView productsRecycler, @NonNull TextView timerTextView,
      @NonNull TextView titleTextView, @NonNull TextView tryToPayAgainTextView) {
    this.rootView = rootView;
    this.countAndPriceTextView = countAndPriceTextView;
    this.payButton = payButton;
    this.productsRecycler = productsRecycler;
    this.timerTextView = timerTextView;
    this.titleTextView = titleTextView;
    this.tryToPayAgainTextView = tryToPayAgainTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnpaidOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself and not parent, which keeps
    // the input to bind the same whether or not the card is attached.
    View root = inflater.inflate(R.layout.item_unpaid_order, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnpaidOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order below. If pay_button is absent, for example, id holds
      // R.id.pay_button when the break fires, and the message names it.
      id = R.id.count_and_price_text_view;
      TextView countAndPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (countAndPriceTextView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      HoffButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.try_to_pay_again_text_view;
      TextView tryToPayAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryToPayAgainTextView == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new ItemUnpaidOrderBinding((CardView) rootView, countAndPriceTextView, payButton,
          productsRecycler, timerTextView, titleTextView, tryToPayAgainTextView);
    }
    // The recorded id becomes its full resource name, so the message identifies which of the six
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
