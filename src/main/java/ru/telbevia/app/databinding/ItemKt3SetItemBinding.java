/*
 * Binds the item_kt3_set_item layout, a ConstraintLayout row with a selection check image, product
 * image, name, discount, status and two prices, the old one typed as StrikeTextView. inflate
 * creates the tree and passes its root to bind. bind requires all seven child views and fails with
 * a NullPointerException naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.StrikeTextView;

/**
 * Строка товара из набора.
 */
public final class ItemKt3SetItemBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, returned by getRoot.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Изображение отметки выбора.
   */
  public final AppCompatImageView checkImage;

  /**
   * Изображение товара.
   */
  public final AppCompatImageView productImage;

  /**
   * Процент скидки.
   */
  public final AppCompatTextView discountText;

  /**
   * Название товара.
   */
  public final AppCompatTextView nameText;

  /**
   * Цена со скидкой.
   */
  public final AppCompatTextView newPriceText;

  /**
   * Зачеркнутая цена.
   */
  public final StrikeTextView oldPriceText;

  /**
   * Текст статуса.
   */
  public final AppCompatTextView statusText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemKt3SetItemBinding(ConstraintLayout rootLayout, AppCompatImageView checkImage,
      AppCompatImageView productImage, AppCompatTextView discountText, AppCompatTextView nameText,
      AppCompatTextView newPriceText, StrikeTextView oldPriceText, AppCompatTextView statusText) {
    this.rootLayout = rootLayout;
    this.checkImage = checkImage;
    this.productImage = productImage;
    this.discountText = discountText;
    this.nameText = nameText;
    this.newPriceText = newPriceText;
    this.oldPriceText = oldPriceText;
    this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemKt3SetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_kt3_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ItemKt3SetItemBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so when a break leaves the block, id names the failed view.
    // With imgCheck present and imgProduct missing, the exception names imgProduct and later ids
    // are never checked.
    missingId: {
      id = R.id.imgCheck;
      AppCompatImageView checkImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      AppCompatTextView newPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      // The cast requires tvOldPrice to be a StrikeTextView in the layout; a plain text view with
      // that id would throw ClassCastException rather than the missing-view error.
      StrikeTextView oldPriceText = (StrikeTextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; several share AppCompatTextView, so a swap would
      // compile but bind the wrong widget.
      return new ItemKt3SetItemBinding((ConstraintLayout) rootView, checkImage, productImage, discountText, nameText, newPriceText,
          oldPriceText, statusText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
