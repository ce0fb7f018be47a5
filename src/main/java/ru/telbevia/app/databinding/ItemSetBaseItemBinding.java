/*
 * Binds the item_set_base_item layout, exposing nine views: an image card and product image,
 * articul and name texts, new and old price texts with their Rub labels, and a group tied to the
 * old price. inflate makes the tree detached, optionally attaches it, and hands the root to bind.
 * bind walks the ids in declaration order and aborts at the first absent view with a
 * NullPointerException naming it. When all are found, it casts the root to ConstraintLayout and
 * builds the binding through the private constructor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.StrikeTextView;

public final class ItemSetBaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references in the
   * layout, so one call can show or hide a whole set together.
   */
  @NonNull
  public final Group oldPriceGroup;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView articulText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView newPriceText;

  @NonNull
  public final AppCompatTextView newPriceRubText;

  /**
   * Typed as the project's StrikeTextView, so the layout's tvOldPrice element has to be that class
   * or one of its subclasses.
   */
  @NonNull
  public final StrikeTextView oldPriceText;

  /**
   * Declared as plain TextView, while the matching new-price label is an AppCompatTextView.
   */
  @NonNull
  public final TextView oldPriceRubText;

  private ItemSetBaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group oldPriceGroup, @NonNull CardView imageCard,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView articulText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView newPriceText,
      @NonNull AppCompatTextView newPriceRubText, @NonNull StrikeTextView oldPriceText,
      @NonNull TextView oldPriceRubText) {
    this.rootView = rootView;
    this.oldPriceGroup = oldPriceGroup;
    this.imageCard = imageCard;
    this.productImage = productImage;
    this.articulText = articulText;
    this.nameText = nameText;
    this.newPriceText = newPriceText;
    this.newPriceRubText = newPriceRubText;
    this.oldPriceText = oldPriceText;
    this.oldPriceRubText = oldPriceRubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; whether it actually receives the view is
    // decided by attachToParent.
    View root = inflater.inflate(R.layout.item_set_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetBaseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The group is looked up first, so a layout missing both gOldPrice and tvOldPrice reports
      // gOldPrice.
      id = R.id.gOldPrice;
      Group oldPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceGroup == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tvArticul;
      AppCompatTextView articulText = ViewBindings.findChildViewById(rootView, id);
      if (articulText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      AppCompatTextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.tvNewPriceRub;
      AppCompatTextView newPriceRubText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceRubText == null) {
        break missingId;
      }

      // The lookup is generic on its result type, so a view under this id that is not a
      // StrikeTextView would fail with a ClassCastException rather than returning null.
      id = R.id.tvOldPrice;
      StrikeTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tvOldPriceRub;
      TextView oldPriceRubText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceRubText == null) {
        break missingId;
      }

      // Reaching this point means all nine lookups succeeded; only the root cast can still fail.
      return new ItemSetBaseItemBinding((ConstraintLayout) rootView, oldPriceGroup, imageCard,
          productImage, articulText, nameText, newPriceText, newPriceRubText, oldPriceText,
          oldPriceRubText);
    }
    // id holds the last id assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
