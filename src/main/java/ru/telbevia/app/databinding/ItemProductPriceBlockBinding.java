/*
 * Binds the price block layout, whose root is a CardView, to its price texts, a StrikeTextView for
 * the old price, discount, bonus and installment texts, and three non-text layout helpers: a
 * Barrier, a Space and a divider View. inflate builds the tree from
 * R.layout.item_product_price_block and calls bind. bind demands all eight children, including the
 * Barrier and Space. A layout that drops any of them therefore fails at bind time with the first
 * missing id rather than later.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.StrikeTextView;

public final class ItemProductPriceBlockBinding implements ViewBinding {
  /**
   * getRoot returns this with its CardView type, letting callers use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier chipsBottomBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Space priceTopSpace;

  @NonNull
  public final AppCompatTextView tvBonuses;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvInstallment;

  @NonNull
  public final StrikeTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemProductPriceBlockBinding(@NonNull CardView rootView,
      @NonNull Barrier chipsBottomBarrier, @NonNull View divider, @NonNull Space priceTopSpace,
      @NonNull AppCompatTextView tvBonuses, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvInstallment, @NonNull StrikeTextView tvOldPrice,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.chipsBottomBarrier = chipsBottomBarrier;
    this.divider = divider;
    this.priceTopSpace = priceTopSpace;
    this.tvBonuses = tvBonuses;
    this.tvDiscount = tvDiscount;
    this.tvInstallment = tvInstallment;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPriceBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the CardView root rather than the parent, and bind casts that
    // root.
    View root = inflater.inflate(R.layout.item_product_price_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPriceBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Helpers are checked before the texts: if chipsBottomBarrier is missing, the break fires at
    // once and none of the text views are looked up.
    missingId: {
      id = R.id.chipsBottomBarrier;
      // A Barrier and a Space draw nothing themselves and serve only layout, yet they are required
      // here just like the visible views.
      Barrier chipsBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chipsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceTopSpace;
      Space priceTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceTopSpace == null) {
        break missingId;
      }

      id = R.id.tvBonuses;
      AppCompatTextView tvBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvBonuses == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvInstallment;
      AppCompatTextView tvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallment == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      // If the view with this id is not a StrikeTextView, the assignment throws ClassCastException
      // instead of breaking out.
      StrikeTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView.
      return new ItemProductPriceBlockBinding((CardView) rootView, chipsBottomBarrier, divider,
          priceTopSpace, tvBonuses, tvDiscount, tvInstallment, tvOldPrice, tvPrice);
    }
    // Reached only through a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
