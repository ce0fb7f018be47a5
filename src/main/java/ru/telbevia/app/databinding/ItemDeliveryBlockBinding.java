/*
 * Binds the item_delivery_block layout to typed references for its views. inflate builds the view
 * tree without attaching it, adds it to the parent only on request, and passes the root to bind.
 * bind looks up twenty required child views by id in a fixed order. It either returns a binding
 * that holds all of them or throws, naming the first id it could not find. Once a binding exists,
 * every public field refers to a view found under the root, and getRoot returns that root typed as
 * ConstraintLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * All fields are final and set once in the private constructor, so the only way to get an instance
 * is through inflate or bind.
 */
public final class ItemDeliveryBlockBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is never null in a constructed binding, because bind
   * refuses to construct one while any lookup has returned null.
   */
  @NonNull
  public final ConstraintLayout deliveryBlock;

  @NonNull
  public final LinearLayout deliveryLayout;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that class or a subclass; a
   * view of another class with the same id makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final AppCompatImageView iconCube;

  @NonNull
  public final AppCompatImageView iconTruck;

  @NonNull
  public final TextView numPickupDeliveryTextView;

  @NonNull
  public final TextView numShopDeliveryTextView;

  @NonNull
  public final ConstraintLayout pickupContainer;

  @NonNull
  public final TextView pickupDeliveryStatusTextView;

  @NonNull
  public final TextView pickupDeliveryTextView;

  @NonNull
  public final TextView priceDeliveryForExpressTextView;

  @NonNull
  public final TextView priceDeliveryFreeTextView;

  @NonNull
  public final TextView priceDeliveryTextView;

  @NonNull
  public final TextView pvzItemsTextView;

  @NonNull
  public final TextView pvzStatusTextView;

  @NonNull
  public final ConstraintLayout shopDeliveryBlock;

  @NonNull
  public final ImageView shopDeliveryIcon;

  @NonNull
  public final TextView shopDeliveryTextView;

  @NonNull
  public final ImageView shopInformerBtn;

  @NonNull
  public final TextView stockItemsTextView;

  @NonNull
  public final TextView stockStatusTextView;

  /**
   * Only bind calls this, and only after checking every argument for null, so the NonNull
   * annotations hold for each stored field.
   */
  private ItemDeliveryBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deliveryBlock, @NonNull LinearLayout deliveryLayout,
      @NonNull AppCompatImageView iconCube, @NonNull AppCompatImageView iconTruck,
      @NonNull TextView numPickupDeliveryTextView, @NonNull TextView numShopDeliveryTextView,
      @NonNull ConstraintLayout pickupContainer, @NonNull TextView pickupDeliveryStatusTextView,
      @NonNull TextView pickupDeliveryTextView, @NonNull TextView priceDeliveryForExpressTextView,
      @NonNull TextView priceDeliveryFreeTextView, @NonNull TextView priceDeliveryTextView,
      @NonNull TextView pvzItemsTextView, @NonNull TextView pvzStatusTextView,
      @NonNull ConstraintLayout shopDeliveryBlock, @NonNull ImageView shopDeliveryIcon,
      @NonNull TextView shopDeliveryTextView, @NonNull ImageView shopInformerBtn,
      @NonNull TextView stockItemsTextView, @NonNull TextView stockStatusTextView) {
    this.rootView = rootView;
    this.deliveryBlock = deliveryBlock;
    this.deliveryLayout = deliveryLayout;
    this.iconCube = iconCube;
    this.iconTruck = iconTruck;
    this.numPickupDeliveryTextView = numPickupDeliveryTextView;
    this.numShopDeliveryTextView = numShopDeliveryTextView;
    this.pickupContainer = pickupContainer;
    this.pickupDeliveryStatusTextView = pickupDeliveryStatusTextView;
    this.pickupDeliveryTextView = pickupDeliveryTextView;
    this.priceDeliveryForExpressTextView = priceDeliveryForExpressTextView;
    this.priceDeliveryFreeTextView = priceDeliveryFreeTextView;
    this.priceDeliveryTextView = priceDeliveryTextView;
    this.pvzItemsTextView = pvzItemsTextView;
    this.pvzStatusTextView = pvzStatusTextView;
    this.shopDeliveryBlock = shopDeliveryBlock;
    this.shopDeliveryIcon = shopDeliveryIcon;
    this.shopDeliveryTextView = shopDeliveryTextView;
    this.shopInformerBtn = shopInformerBtn;
    this.stockItemsTextView = stockItemsTextView;
    this.stockStatusTextView = stockStatusTextView;
  }

  /**
   * Returns the narrower ConstraintLayout type rather than View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemDeliveryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Because the view is added separately below, bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_delivery_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces to the caller as the exception thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be the root of an item_delivery_block tree: the lookups search the views beneath
   * it, and the final cast needs rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static ItemDeliveryBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Suppose deliveryBlock and deliveryLayout are found but iconCube is absent. The break after
    // the iconCube lookup leaves id equal to R.id.iconCube, and the seventeen later lookups are
    // skipped.
    missingId: {
      id = R.id.deliveryBlock;
      // The order of these lookups matters only when several views are missing: the first missing
      // one in this sequence is the one reported.
      ConstraintLayout deliveryBlock = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBlock == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.iconCube;
      AppCompatImageView iconCube = ViewBindings.findChildViewById(rootView, id);
      if (iconCube == null) {
        break missingId;
      }

      id = R.id.iconTruck;
      AppCompatImageView iconTruck = ViewBindings.findChildViewById(rootView, id);
      if (iconTruck == null) {
        break missingId;
      }

      id = R.id.numPickupDeliveryTextView;
      TextView numPickupDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (numPickupDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.numShopDeliveryTextView;
      TextView numShopDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (numShopDeliveryTextView == null) {
        break missingId;
      }

      // This layout id is spelled pickup_container, unlike the camelCase ids around it, so edits
      // to the layout and any search for this view must use that spelling.
      id = R.id.pickup_container;
      ConstraintLayout pickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupContainer == null) {
        break missingId;
      }

      id = R.id.pickupDeliveryStatusTextView;
      TextView pickupDeliveryStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDeliveryStatusTextView == null) {
        break missingId;
      }

      id = R.id.pickupDeliveryTextView;
      TextView pickupDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.priceDeliveryForExpressTextView;
      TextView priceDeliveryForExpressTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceDeliveryForExpressTextView == null) {
        break missingId;
      }

      id = R.id.priceDeliveryFreeTextView;
      TextView priceDeliveryFreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceDeliveryFreeTextView == null) {
        break missingId;
      }

      id = R.id.priceDeliveryTextView;
      TextView priceDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.pvzItemsTextView;
      TextView pvzItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pvzItemsTextView == null) {
        break missingId;
      }

      id = R.id.pvzStatusTextView;
      TextView pvzStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (pvzStatusTextView == null) {
        break missingId;
      }

      id = R.id.shopDeliveryBlock;
      ConstraintLayout shopDeliveryBlock = ViewBindings.findChildViewById(rootView, id);
      if (shopDeliveryBlock == null) {
        break missingId;
      }

      id = R.id.shopDeliveryIcon;
      ImageView shopDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.shopDeliveryTextView;
      TextView shopDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.shopInformerBtn;
      ImageView shopInformerBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopInformerBtn == null) {
        break missingId;
      }

      id = R.id.stockItemsTextView;
      TextView stockItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockItemsTextView == null) {
        break missingId;
      }

      id = R.id.stockStatusTextView;
      TextView stockStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockStatusTextView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. The cast to ConstraintLayout runs
      // last, so a root of another type throws ClassCastException only when no view is missing.
      return new ItemDeliveryBlockBinding((ConstraintLayout) rootView, deliveryBlock, deliveryLayout,
          iconCube, iconTruck, numPickupDeliveryTextView, numShopDeliveryTextView, pickupContainer,
          pickupDeliveryStatusTextView, pickupDeliveryTextView, priceDeliveryForExpressTextView,
          priceDeliveryFreeTextView, priceDeliveryTextView, pvzItemsTextView, pvzStatusTextView,
          shopDeliveryBlock, shopDeliveryIcon, shopDeliveryTextView, shopInformerBtn,
          stockItemsTextView, stockStatusTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the absent layout id, for example one ending in id/iconCube.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
