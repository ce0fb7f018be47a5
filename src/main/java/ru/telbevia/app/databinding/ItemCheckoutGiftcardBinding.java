/*
 * Binds a layout holding a gift card number text input with its Material wrapper layout, apply and
 * change text buttons, an info text and a frame layout, all under one ConstraintLayout root.
 * inflate builds item_checkout_giftcard and passes its root to bind. bind looks up six ids in
 * order and casts the root for container partway through. It either returns an instance whose
 * fields are all non-null or throws a NullPointerException naming the first id it did not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;

public final class ItemCheckoutGiftcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout applyGiftCardLayout;

  @NonNull
  public final TextView giftCardApplyButton;

  @NonNull
  public final TextView giftCardChangeButton;

  @NonNull
  public final TextView giftCardInfoText;

  /**
   * The root view itself rather than a separate child; bind assigns it from the cast of rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText giftCardNumberEditText;

  /**
   * Both the Material TextInputLayout wrapper and its edit text are bound: the layout is where
   * Material shows hints and errors, and the edit text holds the typed value.
   */
  @NonNull
  public final TextInputLayout giftCardNumberLayout;

  /**
   * Arguments are positional and three of them share the TextView type, so the order bind uses
   * must match this signature exactly.
   */
  private ItemCheckoutGiftcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout applyGiftCardLayout, @NonNull TextView giftCardApplyButton,
      @NonNull TextView giftCardChangeButton, @NonNull TextView giftCardInfoText,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText giftCardNumberEditText,
      @NonNull TextInputLayout giftCardNumberLayout) {
    this.rootView = rootView;
    this.applyGiftCardLayout = applyGiftCardLayout;
    this.giftCardApplyButton = giftCardApplyButton;
    this.giftCardChangeButton = giftCardChangeButton;
    this.giftCardInfoText = giftCardInfoText;
    this.container = container;
    this.giftCardNumberEditText = giftCardNumberEditText;
    this.giftCardNumberLayout = giftCardNumberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the layout root, which bind
    // casts, instead of parent.
    View root = inflater.inflate(R.layout.item_checkout_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutGiftcardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The first missing id in this sequence is the one reported. For example, if
      // applyGiftCardLayout and giftCardApplyButton are found but giftCardChangeButton is not, id
      // is left at R.id.giftCardChangeButton.
      id = R.id.applyGiftCardLayout;
      FrameLayout applyGiftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyGiftCardLayout == null) {
        break missingId;
      }

      id = R.id.giftCardApplyButton;
      TextView giftCardApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardApplyButton == null) {
        break missingId;
      }

      id = R.id.giftCardChangeButton;
      TextView giftCardChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardChangeButton == null) {
        break missingId;
      }

      id = R.id.giftCardInfoText;
      TextView giftCardInfoText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInfoText == null) {
        break missingId;
      }

      // The root itself is cast here; if rootView is not a ConstraintLayout, this throws
      // ClassCastException after the first four lookups pass and before the input field ids are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.giftCardNumberEditText;
      TextInputEditText giftCardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumberEditText == null) {
        break missingId;
      }

      id = R.id.giftCardNumberLayout;
      TextInputLayout giftCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumberLayout == null) {
        break missingId;
      }

      return new ItemCheckoutGiftcardBinding((ConstraintLayout) rootView, applyGiftCardLayout,
          giftCardApplyButton, giftCardChangeButton, giftCardInfoText, container,
          giftCardNumberEditText, giftCardNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
