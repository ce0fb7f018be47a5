/*
 * Binds the promo products list layout, whose root is a ConstraintLayout, to typed fields: the
 * add-to-basket button, price and discount texts and their layouts, a swipe line image, a title
 * and a RecyclerView. The inflate overloads inflate the layout and defer to bind. bind looks up
 * eleven children in declared order and takes the twelfth, promotionBottomSheetDialog, from the
 * root itself. The first absent child ends bind with an exception naming it, so a returned binding
 * has every field non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomPromoProductsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addToBasket;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout discountLinear;

  @NonNull
  public final TextView gainText;

  @NonNull
  public final AppCompatImageView ivSwipeLine;

  @NonNull
  public final TextView priceNew;

  @NonNull
  public final TextView priceNewRubble;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final LinearLayout priceOldLayout;

  /**
   * This is the root view itself, the same object getRoot() returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout promotionBottomSheetDialog;

  @NonNull
  public final TextView promoTitle;

  /**
   * bind only finds this RecyclerView. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recycler;

  private BottomPromoProductsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addToBasket, @NonNull TextView discount,
      @NonNull LinearLayout discountLinear, @NonNull TextView gainText,
      @NonNull AppCompatImageView ivSwipeLine, @NonNull TextView priceNew,
      @NonNull TextView priceNewRubble, @NonNull TextView priceOld,
      @NonNull LinearLayout priceOldLayout, @NonNull ConstraintLayout promotionBottomSheetDialog,
      @NonNull TextView promoTitle, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.discount = discount;
    this.discountLinear = discountLinear;
    this.gainText = gainText;
    this.ivSwipeLine = ivSwipeLine;
    this.priceNew = priceNew;
    this.priceNewRubble = priceNewRubble;
    this.priceOld = priceOld;
    this.priceOldLayout = priceOldLayout;
    this.promotionBottomSheetDialog = promotionBottomSheetDialog;
    this.promoTitle = promoTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPromoProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPromoProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_promo_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPromoProductsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out with that id still
    // stored: if priceOld is absent, id equals R.id.priceOld and the three views after it are
    // never searched.
    missingId: {
      id = R.id.addToBasket;
      // The generic result is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException instead of the missing-view exception.
      AppCompatButton addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountLinear;
      LinearLayout discountLinear = ViewBindings.findChildViewById(rootView, id);
      if (discountLinear == null) {
        break missingId;
      }

      id = R.id.gainText;
      TextView gainText = ViewBindings.findChildViewById(rootView, id);
      if (gainText == null) {
        break missingId;
      }

      id = R.id.ivSwipeLine;
      AppCompatImageView ivSwipeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeLine == null) {
        break missingId;
      }

      id = R.id.priceNew;
      TextView priceNew = ViewBindings.findChildViewById(rootView, id);
      if (priceNew == null) {
        break missingId;
      }

      id = R.id.priceNewRubble;
      TextView priceNewRubble = ViewBindings.findChildViewById(rootView, id);
      if (priceNewRubble == null) {
        break missingId;
      }

      id = R.id.priceOld;
      TextView priceOld = ViewBindings.findChildViewById(rootView, id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.priceOldLayout;
      LinearLayout priceOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceOldLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after the first nine children are found. A
      // root that is not a ConstraintLayout then fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout promotionBottomSheetDialog = (ConstraintLayout) rootView;

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is passed both as rootView and as promotionBottomSheetDialog, so the two fields
      // hold one view.
      return new BottomPromoProductsListBinding((ConstraintLayout) rootView, addToBasket, discount,
          discountLinear, gainText, ivSwipeLine, priceNew, priceNewRubble, priceOld, priceOldLayout,
          promotionBottomSheetDialog, promoTitle, recycler);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
