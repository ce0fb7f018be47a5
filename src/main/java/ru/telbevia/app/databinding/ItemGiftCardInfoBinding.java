/*
 * Binds the item_gift_card_info layout to fields for a balance text, a delete image, a card number
 * text and a reduce-cost text, all under a ConstraintLayout root. inflate creates the views and
 * delegates to bind. bind fetches the four children in the order they are declared and builds the
 * holder if all exist; otherwise it throws, naming the first missing ID.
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

public final class ItemGiftCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView balanceText;

  /**
   * An AppCompatImageView with no listener set here; the holder registers none, so any click
   * handling is attached by callers through this field.
   */
  @NonNull
  public final AppCompatImageView deleteGiftCard;

  @NonNull
  public final AppCompatTextView giftCardNumber;

  @NonNull
  public final AppCompatTextView reduceCostText;

  private ItemGiftCardInfoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView balanceText, @NonNull AppCompatImageView deleteGiftCard,
      @NonNull AppCompatTextView giftCardNumber, @NonNull AppCompatTextView reduceCostText) {
    this.root = root;
    this.balanceText = balanceText;
    this.deleteGiftCard = deleteGiftCard;
    this.giftCardNumber = giftCardNumber;
    this.reduceCostText = reduceCostText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiftCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate is told not to attach, it returns the gift card layout's root, which is then
    // optionally added to parent and always passed to bind.
    View root = inflater.inflate(R.layout.item_gift_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run balanceText, deleteGiftCard, giftCardNumber, then reduceCostText; the break on
    // the first null leaves id on that view for the message.
    missingId: {
      id = R.id.balanceText;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.deleteGiftCard;
      AppCompatImageView deleteGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteGiftCard == null) {
        break missingId;
      }

      id = R.id.giftCardNumber;
      AppCompatTextView giftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumber == null) {
        break missingId;
      }

      id = R.id.reduceCostText;
      AppCompatTextView reduceCostText = ViewBindings.findChildViewById(rootView, id);
      if (reduceCostText == null) {
        break missingId;
      }

      return new ItemGiftCardInfoBinding((ConstraintLayout) rootView, balanceText, deleteGiftCard,
          giftCardNumber, reduceCostText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
