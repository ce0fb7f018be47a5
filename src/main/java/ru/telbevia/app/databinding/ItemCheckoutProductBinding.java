/*
 * Binds the item_checkout_product layout: inflate builds the view tree and passes its root to
 * bind, which finds four required children (amount, amountContainer, productImage,
 * productImageContainer) and stores them in final fields. Two of them are CardView containers
 * wrapping the other two in name only; the code does not check that nesting. A missing child ends
 * binding with a NullPointerException naming its id, and the root must be a ConstraintLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView amountContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final CardView productImageContainer;

  private ItemCheckoutProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull CardView amountContainer, @NonNull ImageView productImage,
      @NonNull CardView productImageContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root, which bind expects; addView
    // then attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_checkout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so only the first absent view is reported. Example: if
    // productImage is missing, amount and amountContainer pass, the break leaves id at
    // R.id.productImage, and the exception names productImage even if productImageContainer is
    // also missing.
    missingId: {
      id = R.id.amount;
      // A view found under this id but of another class fails with ClassCastException on
      // assignment rather than being treated as missing.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      CardView amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageContainer;
      CardView productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once every child is found; any other root class
      // throws ClassCastException here.
      return new ItemCheckoutProductBinding((ConstraintLayout) rootView, amount, amountContainer,
          productImage, productImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
