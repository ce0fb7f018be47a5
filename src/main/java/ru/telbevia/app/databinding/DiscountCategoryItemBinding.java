/*
 * Binds one discount category card: a CardView root with two images, a title and description text,
 * and a LinearLayout text container. inflate creates the card and forwards it to bind, which looks
 * up the five children in a fixed order and throws on the first absent one, so every public field
 * of a returned binding is non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class DiscountCategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textContainer;

  private DiscountCategoryItemBinding(@NonNull CardView rootCard, @NonNull ImageView arrowImage,
      @NonNull TextView descriptionText, @NonNull ImageView image, @NonNull TextView text,
      @NonNull LinearLayout textContainer) {
    this.rootCard = rootCard;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.image = image;
    this.text = text;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static DiscountCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached even when parent is given; parent only supplies layout params,
    // and attaching is left to addView below, which needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.discount_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountCategoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if arrowIv and descriptionText are found but image is not, id equals R.id.image
    // when the block is left, so the message names the image id rather than a later one.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // getRoot returns this cast, and the cast fails with ClassCastException when rootView is not
      // a CardView.
      return new DiscountCategoryItemBinding((CardView) rootView, arrowImage, descriptionText,
          image, text, textContainer);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:id/entry,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
