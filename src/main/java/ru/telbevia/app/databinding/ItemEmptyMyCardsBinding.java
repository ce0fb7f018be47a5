/*
 * Binds four child views of an already inflated view to typed fields. No inflate method is
 * offered, so callers inflate the layout themselves and pass its root to bind. bind resolves every
 * child before building the object, so a returned binding holds no null field. The root is cast to
 * LinearLayout, and a missing child raises a NullPointerException naming its resource.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemEmptyMyCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNotFoundText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatTextView cardText;

  private ItemEmptyMyCardsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardNotFoundText, @NonNull CardView cardContainer,
      @NonNull AppCompatImageView cardImage, @NonNull AppCompatTextView cardText) {
    this.rootView = rootView;
    this.cardNotFoundText = cardNotFoundText;
    this.cardContainer = cardContainer;
    this.cardImage = cardImage;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout at the top of the inflated layout; the cast at the end fails
   * for any other type.
   */
  @NonNull
  public static ItemEmptyMyCardsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookups stop at the first absent child. If getCardImage is missing, id still holds it when
    // the block exits, the message names it, and getCardText is never checked.
    missingId: {
      id = R.id.cardNotFoundText;
      TextView cardNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (cardNotFoundText == null) {
        break missingId;
      }

      // The ids do not match the field names: getCardContainer fills cardContainer, getCardImage
      // fills cardImage and getCardText fills cardText, so renaming an id means changing the
      // lookup, not the field.
      id = R.id.getCardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.getCardImage;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.getCardText;
      AppCompatTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      return new ItemEmptyMyCardsBinding((LinearLayout) rootView, cardNotFoundText, cardContainer,
          cardImage, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
