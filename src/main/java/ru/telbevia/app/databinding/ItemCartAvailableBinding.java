/*
 * Binds the cart row for an available item, a ConstraintLayout with price, quantity, favourite,
 * promo, tag-list and delete views. inflate creates it from R.layout.item_cart_available and calls
 * bind. bind finds twenty child views by id in a fixed order and constructs the binding only when
 * every one exists. The first missing id is reported by name in a NullPointerException. Resource
 * ids here use snake_case while the fields use camelCase, so the pairing is set in bind, not by
 * matching names.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A holder of final references to one inflated row; it keeps no other state.
 */
public final class ItemCartAvailableBinding implements ViewBinding {
  /**
   * The row root passed to bind, returned by getRoot and not found by id.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final TextView articulTextView;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final FrameLayout favoriteLayout;

  @NonNull
  public final ImageView favoriteSelectedImageView;

  @NonNull
  public final LinearLayout itemCountLayout;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  /**
   * Typed only as View, so callers get just the base View API for this background.
   */
  @NonNull
  public final View promoMessageBackground;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references at once, so showing or
   * hiding the promo message goes through this one view.
   */
  @NonNull
  public final Group promoMessageGroup;

  @NonNull
  public final TextView promoMessageText;

  @NonNull
  public final AppCompatTextView quantityTextView;

  @NonNull
  public final AppCompatCheckBox selectCartCheckBox;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ImageView trashImageView;

  private ItemCartAvailableBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout actionsLayout, @NonNull TextView articulTextView,
      @NonNull TextView discountPriceTextView, @NonNull ImageView favoriteImageView,
      @NonNull FrameLayout favoriteLayout, @NonNull ImageView favoriteSelectedImageView,
      @NonNull LinearLayout itemCountLayout, @NonNull TextView itemSize,
      @NonNull TextView nameTextView, @NonNull TextView oldPriceTextView,
      @NonNull TextView priceTextView, @NonNull ImageView productImageView,
      @NonNull View promoMessageBackground, @NonNull Group promoMessageGroup,
      @NonNull TextView promoMessageText, @NonNull AppCompatTextView quantityTextView,
      @NonNull AppCompatCheckBox selectCartCheckBox, @NonNull TextView statusTextView,
      @NonNull RecyclerView tagsRecyclerView, @NonNull ImageView trashImageView) {
    this.root = root;
    this.actionsLayout = actionsLayout;
    this.articulTextView = articulTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.favoriteImageView = favoriteImageView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteSelectedImageView = favoriteSelectedImageView;
    this.itemCountLayout = itemCountLayout;
    this.itemSize = itemSize;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.promoMessageBackground = promoMessageBackground;
    this.promoMessageGroup = promoMessageGroup;
    this.promoMessageText = promoMessageText;
    this.quantityTextView = quantityTextView;
    this.selectCartCheckBox = selectCartCheckBox;
    this.statusTextView = statusTextView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.trashImageView = trashImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same flow as bind, with inflation in front; a null parent is allowed only when attachToParent
   * is false.
   */
  @NonNull
  public static ItemCartAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching while still passing parent, so layout params can come from it.
    View root = inflater.inflate(R.layout.item_cart_available, parent, false);
    // parent.addView runs on the given parent, so this branch needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below; a missing id throws
   * NullPointerException and a mismatched view type throws ClassCastException.
   */
  @NonNull
  public static ItemCartAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, so the constructor call is reached
    // only with a full set of views.
    missingId: {
      // Setting id before each lookup leaves it naming the failed view after a break.
      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // From here on the ids are snake_case; each one is assigned by hand to its camelCase field,
      // for example articul_text_view into articulTextView.
      id = R.id.articul_text_view;
      TextView articulTextView = ViewBindings.findChildViewById(rootView, id);
      if (articulTextView == null) {
        break missingId;
      }

      id = R.id.discount_price_text_view;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.favorite_image_view;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      FrameLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_selected_image_view;
      ImageView favoriteSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectedImageView == null) {
        break missingId;
      }

      id = R.id.item_count_layout;
      LinearLayout itemCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCountLayout == null) {
        break missingId;
      }

      id = R.id.item_size;
      TextView itemSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.old_price_text_view;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      // The lookup type follows the declared local type; here it is plain View, so any view class
      // under this id is accepted.
      id = R.id.promo_message_background;
      View promoMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (promoMessageBackground == null) {
        break missingId;
      }

      // Must resolve to a Group specifically; another view type under this id fails on this line.
      id = R.id.promo_message_group;
      Group promoMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoMessageGroup == null) {
        break missingId;
      }

      id = R.id.promo_message_text;
      TextView promoMessageText = ViewBindings.findChildViewById(rootView, id);
      if (promoMessageText == null) {
        break missingId;
      }

      id = R.id.quantity_text_view;
      AppCompatTextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      // The local is spelled selectCartCheckbox while the field is selectCartCheckBox; the
      // constructor call below links the two by position, not by name.
      id = R.id.select_cart_checkbox;
      AppCompatCheckBox selectCartCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCartCheckbox == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.trash_image_view;
      ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several are TextView or
      // ImageView, so a swap would still compile but bind the wrong view.
      return new ItemCartAvailableBinding((ConstraintLayout) rootView, actionsLayout, articulTextView,
          discountPriceTextView, favoriteImageView, favoriteLayout, favoriteSelectedImageView,
          itemCountLayout, itemSize, nameTextView, oldPriceTextView, priceTextView,
          productImageView, promoMessageBackground, promoMessageGroup, promoMessageText,
          quantityTextView, selectCartCheckbox, statusTextView, tagsRecyclerView, trashImageView);
    }
    // Gives the full resource name of the failing id. For example, if only trash_image_view is
    // absent, every earlier check passes and the name ends in "id/trash_image_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so no row holder is built with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
