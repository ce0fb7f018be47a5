/*
 * Holds typed references to eleven child views of a promo block whose root is a LinearLayout,
 * among them price texts with their containers, a RecyclerView and a basket button. inflate builds
 * R.layout.item_promo_block and hands the root to bind. Callers that already have the inflated
 * view can call bind directly. bind finds every child by id in a fixed order and fails on the
 * first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPromoBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView priceNew;

  @NonNull
  public final LinearLayout priceNewLayout;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final LinearLayout priceOldLayout;

  /**
   * Typed only as View, so any widget class under this id is accepted, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View promoHelp;

  @NonNull
  public final TextView promoSubtitle;

  @NonNull
  public final TextView promoTitle;

  /**
   * Only the reference is stored; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatButton toBasket;

  @NonNull
  public final LinearLayout warning;

  private ItemPromoBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView priceNew, @NonNull LinearLayout priceNewLayout, @NonNull TextView priceOld,
      @NonNull LinearLayout priceOldLayout, @NonNull View promoHelp,
      @NonNull TextView promoSubtitle, @NonNull TextView promoTitle,
      @NonNull RecyclerView recycler, @NonNull AppCompatButton toBasket,
      @NonNull LinearLayout warning) {
    this.rootView = rootView;
    this.discount = discount;
    this.priceNew = priceNew;
    this.priceNewLayout = priceNewLayout;
    this.priceOld = priceOld;
    this.priceOldLayout = priceOldLayout;
    this.promoHelp = promoHelp;
    this.promoSubtitle = promoSubtitle;
    this.promoTitle = promoTitle;
    this.recycler = recycler;
    this.toBasket = toBasket;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent goes to LayoutInflater.inflate with attachToRoot set to false, so the root gets layout
   * params from the parent without being added to it. The root is added separately only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemPromoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true, a missing child throws while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPromoBlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // The price text and its LinearLayout container have separate ids, and both are required.
      id = R.id.priceNew;
      TextView priceNew = ViewBindings.findChildViewById(rootView, id);
      if (priceNew == null) {
        break missingId;
      }

      id = R.id.priceNewLayout;
      LinearLayout priceNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceNewLayout == null) {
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

      id = R.id.promoHelp;
      View promoHelp = ViewBindings.findChildViewById(rootView, id);
      if (promoHelp == null) {
        break missingId;
      }

      id = R.id.promoSubtitle;
      TextView promoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSubtitle == null) {
        break missingId;
      }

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

      id = R.id.toBasket;
      AppCompatButton toBasket = ViewBindings.findChildViewById(rootView, id);
      if (toBasket == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ItemPromoBlockBinding((LinearLayout) rootView, discount, priceNew, priceNewLayout,
          priceOld, priceOldLayout, promoHelp, promoSubtitle, promoTitle, recycler, toBasket,
          warning);
    }
    // For example, a layout that lacks R.id.recycler passes the first eight lookups and then
    // reports recycler here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
