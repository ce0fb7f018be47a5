/*
 * Binds the item_checkout_giftcard_bff layout: a FrameLayout root holding an edit icon, an info
 * container, a button and two texts. inflate creates the tree and hands it to bind, which looks up
 * the five children in a fixed order, stops at the first absent one with a NullPointerException
 * naming its id, and otherwise stores them all in a new binding. Unlike the other bindings shown,
 * the root is a FrameLayout, so getRoot returns that type.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Its fields are final and set once by the private constructor, so the binding never changes which
 * views it points at.
 */
public final class ItemCheckoutGiftcardBffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView editGiftCardIcon;

  @NonNull
  public final ConstraintLayout giftCardInfoContainer;

  @NonNull
  public final AppCompatButton haveBonusCardButton;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemCheckoutGiftcardBffBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView editGiftCardIcon,
      @NonNull ConstraintLayout giftCardInfoContainer, @NonNull AppCompatButton haveBonusCardButton,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.editGiftCardIcon = editGiftCardIcon;
    this.giftCardInfoContainer = giftCardInfoContainer;
    this.haveBonusCardButton = haveBonusCardButton;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutGiftcardBffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_checkout_giftcard_bff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutGiftcardBffBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Most ids here are snake_case while the fields are camelCase; haveBonusCardButton is the
      // exception, so find each view in the layout by its R.id name.
      id = R.id.edit_gift_card_icon;
      AppCompatImageView editGiftCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (editGiftCardIcon == null) {
        break missingId;
      }

      id = R.id.gift_card_info_container;
      ConstraintLayout giftCardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.haveBonusCardButton;
      AppCompatButton haveBonusCardButton = ViewBindings.findChildViewById(rootView, id);
      if (haveBonusCardButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all five lookups pass; a root of another class throws
      // ClassCastException here instead.
      return new ItemCheckoutGiftcardBffBinding((FrameLayout) rootView, editGiftCardIcon,
          giftCardInfoContainer, haveBonusCardButton, priceText, titleText);
    }
    // For example, a missing price text gives "ru.telbevia.app:id/price_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
