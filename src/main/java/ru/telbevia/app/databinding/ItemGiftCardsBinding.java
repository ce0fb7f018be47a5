/*
 * Binds the item_gift_cards layout. inflate builds the tree and bind looks up three child views by
 * ID, then stores them with the root. The item field is not looked up: it is the root itself cast
 * to ConstraintLayout, so item and getRoot return the same object. bind throws naming the first
 * missing ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemGiftCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardNumberText;

  @NonNull
  public final AppCompatImageView deleteCardIcon;

  /**
   * Same object as rootView, assigned in bind by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as item.
   */
  private ItemGiftCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardNumberText, @NonNull AppCompatImageView deleteCardIcon,
      @NonNull ConstraintLayout item, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.cardNumberText = cardNumberText;
    this.deleteCardIcon = deleteCardIcon;
    this.item = item;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block leaves it naming the view that was
    // not found.
    missingId: {
      // The resource IDs use snake_case names while the fields use camelCase; for example,
      // card_number_text feeds cardNumberText.
      id = R.id.card_number_text;
      AppCompatTextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.delete_card_icon;
      AppCompatImageView deleteCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardIcon == null) {
        break missingId;
      }

      // item stands for the root view, so it is taken by casting instead of being searched among
      // the children. The cast throws ClassCastException if the root is not a ConstraintLayout,
      // before price_text is checked.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ItemGiftCardsBinding((ConstraintLayout) rootView, cardNumberText, deleteCardIcon,
          item, priceText);
    }
    // For example, a missing price_text gives a message ending in its package:id/price_text name;
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
