/*
 * Binds the item_product_tag layout, a CardView root that holds an icon image and a name text.
 * bind treats the root itself as tagCard, then requires ivIcon and tvName below it. It constructs
 * the holder only if both are found, and otherwise throws a NullPointerException naming the
 * missing id. inflate inflates the layout and passes the result to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, which getRoot also returns. bind fills both from the same root view.
   */
  @NonNull
  public final CardView tagCard;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  private ItemProductTagBinding(@NonNull CardView rootView, @NonNull CardView tagCard,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.tagCard = tagCard;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before a missing child could be reported.
      CardView tagCard = (CardView) rootView;

      id = R.id.ivIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // For example, with ivIcon present and tvName absent, id holds R.id.tvName when the block is
      // left, and the exception message names tvName.
      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemProductTagBinding((CardView) rootView, tagCard, iconImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
