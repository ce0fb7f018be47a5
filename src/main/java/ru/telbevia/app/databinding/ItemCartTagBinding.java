/*
 * Binds the item_cart_tag layout: a LinearLayout root holding a card, an icon, a promo information
 * button and a title. inflate builds the tree from that layout and passes it to bind, which looks
 * up these four children by id in order and either returns a binding with all of them set or
 * throws for the first one that is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCartTagBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the given root to that class after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageButton promoInformationButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only bind calls this, after every lookup returned non-null, so the constructor stores
   * references without checking them.
   */
  private ItemCartTagBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageButton promoInformationButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.promoInformationButton = promoInformationButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the LinearLayout root without attaching it. Attaching
    // happens in the explicit step below, and only on request.
    View root = inflater.inflate(R.layout.item_cart_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order card, icon, promo_information_button, title_text_view. If icon and
    // title are both missing, the message names icon, the first failure.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.promo_information_button;
      // A view under this id that is not an AppCompatImageButton fails with ClassCastException on
      // this assignment, not with the missing-view message.
      AppCompatImageButton promoInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (promoInformationButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root has another class, even
      // after all four children were found.
      return new ItemCartTagBinding((LinearLayout) rootView, card, icon, promoInformationButton,
          titleTextView);
    }
    // The failing id is turned into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
