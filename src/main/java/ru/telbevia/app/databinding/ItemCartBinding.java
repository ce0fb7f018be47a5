/*
 * Holds final references to the views of one cart row so callers can reach them without repeated
 * lookups. A caller either calls inflate, which builds the item_cart layout and hands its root to
 * bind, or calls bind on a root view it already has. bind looks up sixteen child views by id in a
 * fixed order and, if all are found, passes them with the root to the private constructor. The
 * first id not found ends the lookups and is reported by resource name in a NullPointerException.
 * Because of that check, every field of a constructed instance is non-null and is never
 * reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * Root of the row, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is one view that bind found under the root by id; none can be null,
   * since bind throws before construction if any lookup fails.
   */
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

  @NonNull
  public final AppCompatTextView quantityTextView;

  @NonNull
  public final AppCompatCheckBox selectCartCheckbox;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ImageView trashImageView;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * arguments are positional and several share the TextView or ImageView type, so a swapped pair
   * would still compile; the order bind passes must match this signature exactly.
   */
  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView articulTextView,
      @NonNull TextView discountPriceTextView, @NonNull ImageView favoriteImageView,
      @NonNull FrameLayout favoriteLayout, @NonNull ImageView favoriteSelectedImageView,
      @NonNull LinearLayout itemCountLayout, @NonNull TextView itemSize,
      @NonNull TextView nameTextView, @NonNull TextView oldPriceTextView,
      @NonNull TextView priceTextView, @NonNull ImageView productImageView,
      @NonNull AppCompatTextView quantityTextView, @NonNull AppCompatCheckBox selectCartCheckbox,
      @NonNull TextView statusTextView, @NonNull RecyclerView tagsRecyclerView,
      @NonNull ImageView trashImageView) {
    this.rootView = rootView;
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
    this.quantityTextView = quantityTextView;
    this.selectCartCheckbox = selectCartCheckbox;
    this.statusTextView = statusTextView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.trashImageView = trashImageView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which meets the ViewBinding contract
   * with a narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row's own root rather than parent, while a
    // non-null parent still supplies layout parameters; bind needs that root, and attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    // When attachToParent is true the root is added to parent here, so parent must be non-null in
    // that case because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below with id still set to the id that was not found. Lookups run in this
    // order, so only the first missing view is reported. For example, if articul_text_view is
    // found but discount_price_text_view is not, id holds R.id.discount_price_text_view when the
    // block is left.
    missingId: {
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

      id = R.id.quantity_text_view;
      AppCompatTextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout, and any other type throws ClassCastException here.
      return new ItemCartBinding((ConstraintLayout) rootView, articulTextView, discountPriceTextView,
          favoriteImageView, favoriteLayout, favoriteSelectedImageView, itemCountLayout, itemSize,
          nameTextView, oldPriceTextView, priceTextView, productImageView, quantityTextView,
          selectCartCheckbox, statusTextView, tagsRecyclerView, trashImageView);
    }
    // getResourceName turns the numeric id into its full name, such as
    // ru.telbevia.app:id/discount_price_text_view, so the message names the layout entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
