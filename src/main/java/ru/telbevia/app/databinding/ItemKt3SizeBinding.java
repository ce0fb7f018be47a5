/*
 * Binds the item_kt3_size layout, a ConstraintLayout row with price and size text views. inflate
 * creates the tree, and bind requires both children, otherwise throwing a NullPointerException
 * with the missing id's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Строка размера с ценой.
 */
public final class ItemKt3SizeBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Текст цены размера.
   */
  public final TextView priceText;

  /**
   * Текст значения размера.
   */
  public final TextView sizeText;

  private ItemKt3SizeBinding(ConstraintLayout rootLayout, TextView priceText, TextView sizeText) {
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.sizeText = sizeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemKt3SizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kt3_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ItemKt3SizeBinding bind(View rootView) {
    int id;
    // tvPrice is checked before tvSize, so if both are absent the message names tvPrice only.
    missingId: {
      id = R.id.tvPrice;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here after both children were found.
      return new ItemKt3SizeBinding((ConstraintLayout) rootView, priceText, sizeText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
