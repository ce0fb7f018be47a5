/*
 * Binds the item_kt3_tag layout, a CardView holding an icon and a name text. inflate creates the
 * tree, and bind casts the root, then requires both children and throws a NullPointerException
 * naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Компактный блок-тег с иконкой и текстом.
 */
public final class ItemKt3TagBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private while cardView exposes the same reference publicly.
   */
  private final CardView rootCard;

  /** Карточка тега (тот же корневой вид). */
  public final CardView cardView;

  /** Иконка внутри тега. */
  public final AppCompatImageView iconImage;

  /** Название тега. */
  public final AppCompatTextView nameText;

  private ItemKt3TagBinding(CardView rootCard, CardView cardView, AppCompatImageView iconImage,
      AppCompatTextView nameText) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  public CardView getRoot() {
    return rootCard;
  }

  public static ItemKt3TagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_kt3_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ItemKt3TagBinding bind(View rootView) {
    // The cast happens before any child lookup, so a root of another type fails with
    // ClassCastException before ivIcon or tvName are searched.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The single cast result is passed twice, filling both rootCard and cardView.
      return new ItemKt3TagBinding(cardView, cardView, iconImage, nameText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
