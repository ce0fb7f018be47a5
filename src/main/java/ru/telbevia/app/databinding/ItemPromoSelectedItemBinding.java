/*
 * Binds a promo item row whose root is a LinearLayout, including an image with a click overlay,
 * price texts with their containers, status markers, a warning text and a basket button. inflate
 * builds R.layout.item_promo_selected_item and passes the root to bind, which finds each child by
 * id in order. Eleven of the twelve children are required and fail the bind when absent. toBasket
 * alone may be missing, which leaves its field null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPromoSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseMore;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageClickOverlay;

  /**
   * Typed as a LinearLayout container and required like the other non-null children.
   */
  @NonNull
  public final LinearLayout isGift;

  @NonNull
  public final TextView isInBasket;

  @NonNull
  public final TextView priceNew;

  @NonNull
  public final LinearLayout priceNewLayout;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final LinearLayout priceOldLayout;

  @NonNull
  public final TextView title;

  /**
   * The only nullable view here: bind stores whatever the lookup returned, so callers must check
   * this field before use.
   */
  @Nullable
  public final AppCompatButton toBasket;

  @NonNull
  public final AppCompatTextView warning;

  private ItemPromoSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseMore, @NonNull ImageView image,
      @NonNull FrameLayout imageClickOverlay, @NonNull LinearLayout isGift,
      @NonNull TextView isInBasket, @NonNull TextView priceNew, @NonNull LinearLayout priceNewLayout,
      @NonNull TextView priceOld, @NonNull LinearLayout priceOldLayout, @NonNull TextView title,
      @Nullable AppCompatButton toBasket, @NonNull AppCompatTextView warning) {
    this.rootView = rootView;
    this.chooseMore = chooseMore;
    this.image = image;
    this.imageClickOverlay = imageClickOverlay;
    this.isGift = isGift;
    this.isInBasket = isInBasket;
    this.priceNew = priceNew;
    this.priceNewLayout = priceNewLayout;
    this.priceOld = priceOld;
    this.priceOldLayout = priceOldLayout;
    this.title = title;
    this.toBasket = toBasket;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent set to false, parent may be null; with true, parent must be non-null,
   * because parent.addView is called on it.
   */
  @NonNull
  public static ItemPromoSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoSelectedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chooseMore;
      TextView chooseMore = ViewBindings.findChildViewById(rootView, id);
      if (chooseMore == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClickOverlay;
      FrameLayout imageClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageClickOverlay == null) {
        break missingId;
      }

      id = R.id.isGift;
      LinearLayout isGift = ViewBindings.findChildViewById(rootView, id);
      if (isGift == null) {
        break missingId;
      }

      id = R.id.isInBasket;
      TextView isInBasket = ViewBindings.findChildViewById(rootView, id);
      if (isInBasket == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No null check follows, so a layout without toBasket still binds. id is overwritten here,
      // but the next step reassigns it before any break can happen.
      id = R.id.toBasket;
      AppCompatButton toBasket = ViewBindings.findChildViewById(rootView, id);

      // Because id is reassigned here, a missing warning is always reported as warning, never as
      // toBasket.
      id = R.id.warning;
      AppCompatTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all the required children were found.
      return new ItemPromoSelectedItemBinding((LinearLayout) rootView, chooseMore, image,
          imageClickOverlay, isGift, isInBasket, priceNew, priceNewLayout, priceOld, priceOldLayout,
          title, toBasket, warning);
    }
    // For example, a layout that has every required child except title reports title, and a layout
    // that lacks only toBasket never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
