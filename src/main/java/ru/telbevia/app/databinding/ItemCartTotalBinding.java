/*
 * Gives typed access to the views of the item_cart_total layout. inflate builds the layout and
 * passes its root to bind. bind finds sixteen required views under that root, one id at a time in
 * a fixed order, and stores the root and every view in final fields. The first lookup that returns
 * null ends the search, and bind throws naming that id. getRoot then returns the same root that
 * bind received.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.badge.api.view.YPayBadgeView;

import ru.telbevia.app.R;

public final class ItemCartTotalBinding implements ViewBinding {
  /**
   * Root handed to bind. It is cast to ConstraintLayout only after all sixteen lookups succeed, so
   * a layout with another root type fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bonusesForBuyLayout;

  @NonNull
  public final TextView bonusesForBuyTextView;

  @NonNull
  public final LinearLayout cashbackBadgeContainer;

  @NonNull
  public final YPayBadgeView cashbackBadgeView;

  @NonNull
  public final View discountDottedLineView;

  @NonNull
  public final ConstraintLayout discountItemsContainer;

  @NonNull
  public final TextView discountLabelTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final View productsDottedLineView;

  @NonNull
  public final TextView productsLabelTextView;

  @NonNull
  public final TextView productsTextView;

  @NonNull
  public final LinearLayout splitBadgeContainer;

  @NonNull
  public final YPayBadgeView splitBadgeView;

  @NonNull
  public final TextView totalCostLabelTextView;

  @NonNull
  public final TextView totalCostTextView;

  @NonNull
  public final ConstraintLayout totalItemsContainer;

  /**
   * Private and reached only from bind, which calls it after each view has been found non-null, so
   * every public field is non-null for the life of the holder.
   */
  private ItemCartTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bonusesForBuyLayout, @NonNull TextView bonusesForBuyTextView,
      @NonNull LinearLayout cashbackBadgeContainer, @NonNull YPayBadgeView cashbackBadgeView,
      @NonNull View discountDottedLineView, @NonNull ConstraintLayout discountItemsContainer,
      @NonNull TextView discountLabelTextView, @NonNull TextView discountTextView,
      @NonNull View productsDottedLineView, @NonNull TextView productsLabelTextView,
      @NonNull TextView productsTextView, @NonNull LinearLayout splitBadgeContainer,
      @NonNull YPayBadgeView splitBadgeView, @NonNull TextView totalCostLabelTextView,
      @NonNull TextView totalCostTextView, @NonNull ConstraintLayout totalItemsContainer) {
    this.rootView = rootView;
    this.bonusesForBuyLayout = bonusesForBuyLayout;
    this.bonusesForBuyTextView = bonusesForBuyTextView;
    this.cashbackBadgeContainer = cashbackBadgeContainer;
    this.cashbackBadgeView = cashbackBadgeView;
    this.discountDottedLineView = discountDottedLineView;
    this.discountItemsContainer = discountItemsContainer;
    this.discountLabelTextView = discountLabelTextView;
    this.discountTextView = discountTextView;
    this.productsDottedLineView = productsDottedLineView;
    this.productsLabelTextView = productsLabelTextView;
    this.productsTextView = productsTextView;
    this.splitBadgeContainer = splitBadgeContainer;
    this.splitBadgeView = splitBadgeView;
    this.totalCostLabelTextView = totalCostLabelTextView;
    this.totalCostTextView = totalCostTextView;
    this.totalItemsContainer = totalItemsContainer;
  }

  /**
   * Returns the very root given to bind, so changes made through it act on the views the caller
   * placed on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same result as inflating R.layout.item_cart_total yourself and calling bind on the root.
   */
  @NonNull
  public static ItemCartTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view, leaving attachment to the check below.
    View root = inflater.inflate(R.layout.item_cart_total, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The view is attached before bind runs, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a holder with every view found or throws; callers never get a holder with a
   * null field.
   */
  @NonNull
  public static ItemCartTotalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. If both bonuses_for_buy_layout and discount_text_view
      // are absent, the break happens here at the first lookup, and the message names
      // bonuses_for_buy_layout alone.
      id = R.id.bonuses_for_buy_layout;
      LinearLayout bonusesForBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesForBuyLayout == null) {
        break missingId;
      }

      id = R.id.bonuses_for_buy_text_view;
      TextView bonusesForBuyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesForBuyTextView == null) {
        break missingId;
      }

      id = R.id.cashback_badge_container;
      LinearLayout cashbackBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadgeContainer == null) {
        break missingId;
      }

      id = R.id.cashbackBadgeView;
      // The assignment checks the found view against the badge view class. A view of another class
      // under this id fails with ClassCastException, not the missing-view message, and the same
      // holds for every typed lookup here.
      YPayBadgeView cashbackBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadgeView == null) {
        break missingId;
      }

      id = R.id.discount_dotted_line_view;
      View discountDottedLineView = ViewBindings.findChildViewById(rootView, id);
      if (discountDottedLineView == null) {
        break missingId;
      }

      id = R.id.discount_items_container;
      ConstraintLayout discountItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountItemsContainer == null) {
        break missingId;
      }

      id = R.id.discount_label_text_view;
      TextView discountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountLabelTextView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.products_dotted_line_view;
      View productsDottedLineView = ViewBindings.findChildViewById(rootView, id);
      if (productsDottedLineView == null) {
        break missingId;
      }

      id = R.id.products_label_text_view;
      TextView productsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsLabelTextView == null) {
        break missingId;
      }

      id = R.id.products_text_view;
      TextView productsTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsTextView == null) {
        break missingId;
      }

      id = R.id.split_badge_container;
      LinearLayout splitBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitBadgeContainer == null) {
        break missingId;
      }

      id = R.id.splitBadgeView;
      YPayBadgeView splitBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (splitBadgeView == null) {
        break missingId;
      }

      id = R.id.total_cost_label_text_view;
      TextView totalCostLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLabelTextView == null) {
        break missingId;
      }

      id = R.id.total_cost_text_view;
      TextView totalCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTextView == null) {
        break missingId;
      }

      id = R.id.total_items_container;
      ConstraintLayout totalItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ItemCartTotalBinding((ConstraintLayout) rootView, bonusesForBuyLayout,
          bonusesForBuyTextView, cashbackBadgeContainer, cashbackBadgeView, discountDottedLineView,
          discountItemsContainer, discountLabelTextView, discountTextView, productsDottedLineView,
          productsLabelTextView, productsTextView, splitBadgeContainer, splitBadgeView,
          totalCostLabelTextView, totalCostTextView, totalItemsContainer);
    }
    // getResourceName turns the numeric id into a readable name. For example, the name ends in
    // id/cashback_badge_container when that third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind or inflate, and no holder is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
