/*
 * Holds typed references to the views of the item_appeal_product_selector layout: a
 * ConstraintLayout root with a checkbox, picture, title, price, amount and divider. inflate builds
 * the layout and passes it to bind. bind looks up each of the six children once, so callers read
 * the fields instead of searching the tree. Every child is required.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealProductSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatCheckBox selector;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ItemAppealProductSelectorBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView amount,
      @NonNull View divider,
      @NonNull ImageView picture,
      @NonNull TextView price,
      @NonNull AppCompatCheckBox selector,
      @NonNull TextView title
  ) {
    this.rootView = rootView;
    this.amount = amount;
    this.divider = divider;
    this.picture = picture;
    this.price = price;
    this.selector = selector;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealProductSelectorBinding bind(View view) {
    // id always holds the last id looked up. When a lookup fails and control breaks out of the
    // labelled block, the error below names exactly the first missing view. For example, if amount
    // is found but divider is not, id is R.id.divider when the throw runs.
    int id;
    missed:
    {
        id = R.id.amount;
        TextView amount = ViewBindings.findChildViewById(view, id);
        if (amount == null) {
            break missed;
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            break missed;
        }

        id = R.id.picture;
        ImageView picture = ViewBindings.findChildViewById(view, id);
        if (picture == null) {
            break missed;
        }

        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(view, id);
        if (price == null) {
            break missed;
        }

        id = R.id.selector;
        AppCompatCheckBox selector = ViewBindings.findChildViewById(view, id);
        if (selector == null) {
            break missed;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            break missed;
        }

        // The cast assumes the layout's root is a ConstraintLayout. Any other root class fails
        // here with ClassCastException.
        return new ItemAppealProductSelectorBinding(
            (ConstraintLayout) view,
            amount,
            divider,
            picture,
            price,
            selector,
            title
        );
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppealProductSelectorBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    // With attachToRoot false, the parent still supplies layout params, and inflate returns the
    // item's own root, which bind casts. Passing true would return the parent instead.
    final View view = inflater.inflate(R.layout.item_appeal_product_selector, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }
}
