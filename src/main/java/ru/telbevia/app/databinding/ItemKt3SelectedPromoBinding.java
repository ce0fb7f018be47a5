/*
 * Binds the item_kt3_selected_promo layout, a LinearLayout holding a product image, price blocks,
 * gift and basket markers and a warning. inflate creates the tree and hands the root to bind,
 * which looks up twelve child views in a fixed order. Eleven are required and abort binding with a
 * NullPointerException naming the missing id. toBasket is optional and may leave toBasketButton
 * null, so code using that field must null-check it, while every other field can be used directly.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Карточка товара из выбранной акции.
 */
public final class ItemKt3SelectedPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the LinearLayout passed to bind, cast without a check, so a root of
   * another type fails with ClassCastException.
   */
  private final LinearLayout rootLayout;

  /** Ссылка «Выбрать больше». */
  public final TextView chooseMoreText;

  /** Изображение товара. */
  public final ImageView productImage;

  /** Клик‑область поверх изображения. */
  public final FrameLayout imageOverlay;

  /** Метка подарка. */
  public final LinearLayout giftLayout;

  /** Признак «уже в корзине». */
  public final TextView inBasketText;

  /** Новая цена. */
  public final TextView newPriceText;

  /** Контейнер новой цены. */
  public final LinearLayout newPriceLayout;

  /** Старая цена. */
  public final TextView oldPriceText;

  /** Контейнер старой цены. */
  public final LinearLayout oldPriceLayout;

  /** Название товара. */
  public final TextView titleText;

  /** Кнопка добавления в корзину (может отсутствовать в разметке). */
  public final AppCompatButton toBasketButton;

  /** Предупреждение. */
  public final AppCompatTextView warningText;

  /**
   * Private; instances come only from bind, so every argument except toBasketButton is non-null.
   */
  private ItemKt3SelectedPromoBinding(LinearLayout rootLayout, TextView chooseMoreText,
      ImageView productImage, FrameLayout imageOverlay, LinearLayout giftLayout,
      TextView inBasketText, TextView newPriceText, LinearLayout newPriceLayout,
      TextView oldPriceText, LinearLayout oldPriceLayout, TextView titleText,
      AppCompatButton toBasketButton, AppCompatTextView warningText) {
    this.rootLayout = rootLayout;
    this.chooseMoreText = chooseMoreText;
    this.productImage = productImage;
    this.imageOverlay = imageOverlay;
    this.giftLayout = giftLayout;
    this.inBasketText = inBasketText;
    this.newPriceText = newPriceText;
    this.newPriceLayout = newPriceLayout;
    this.oldPriceText = oldPriceText;
    this.oldPriceLayout = oldPriceLayout;
    this.titleText = titleText;
    this.toBasketButton = toBasketButton;
    this.warningText = warningText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ItemKt3SelectedPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root itself comes back. The manual
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_kt3_selected_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ItemKt3SelectedPromoBinding bind(View rootView) {
    int id;
    // Lookups stop at the first failure, so only one missing view is reported per call. If
    // priceNew and title were both absent, the message would name priceNew.
    missingId: {
      id = R.id.chooseMore;
      TextView chooseMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseMoreText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.imageClickOverlay;
      FrameLayout imageOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.isGift;
      LinearLayout giftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.isInBasket;
      TextView inBasketText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inBasketText == null) {
        break missingId;
      }

      id = R.id.priceNew;
      TextView newPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.priceNewLayout;
      LinearLayout newPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPriceLayout == null) {
        break missingId;
      }

      id = R.id.priceOld;
      TextView oldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.priceOldLayout;
      LinearLayout oldPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (oldPriceLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Looked up without a null check and without updating id, so a layout lacking toBasket still
      // binds. id still holds R.id.title here, which is harmless because the title check has
      // already passed.
      AppCompatButton toBasketButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.toBasket);

      // Lookups resume normally after the optional button, so a missing warning view is still
      // reported under its own id.
      id = R.id.warning;
      AppCompatTextView warningText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two views of the same
      // type, such as newPriceText and oldPriceText, would compile but bind the wrong widgets.
      return new ItemKt3SelectedPromoBinding((LinearLayout) rootView, chooseMoreText, productImage, imageOverlay, giftLayout,
          inBasketText, newPriceText, newPriceLayout, oldPriceText, oldPriceLayout, titleText, toBasketButton, warningText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
