/*
 * Binds the item_order_completion_product layout: a ConstraintLayout with an image and four texts
 * for a product's articul, count, price and title. inflate produces the tree and hands it to bind.
 * bind resolves the five children in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * The private constructor makes bind the only way to get an instance, so all fields are non-null
 * on every binding that bind returns.
 */
public final class ItemOrderCompletionProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Field names match their ids exactly, so the missing-id message names the same identifier as
   * the field.
   */
  @NonNull
  public final AppCompatTextView itemProductArticulText;

  @NonNull
  public final AppCompatTextView itemProductCountText;

  @NonNull
  public final AppCompatImageView itemProductImageView;

  @NonNull
  public final AppCompatTextView itemProductPriceText;

  @NonNull
  public final AppCompatTextView itemProductTitleText;

  private ItemOrderCompletionProductBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView itemProductArticulText,
      @NonNull AppCompatTextView itemProductCountText,
      @NonNull AppCompatImageView itemProductImageView,
      @NonNull AppCompatTextView itemProductPriceText,
      @NonNull AppCompatTextView itemProductTitleText) {
    this.rootLayout = rootLayout;
    this.itemProductArticulText = itemProductArticulText;
    this.itemProductCountText = itemProductCountText;
    this.itemProductImageView = itemProductImageView;
    this.itemProductPriceText = itemProductPriceText;
    this.itemProductTitleText = itemProductTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemOrderCompletionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's LayoutParams; attaching, when
    // requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.item_order_completion_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the inflated view stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompletionProductBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the error path, with id still
    // holding the id that was just looked up.
    missingId: {
      id = R.id.itemProductArticulText;
      AppCompatTextView itemProductArticulText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductArticulText == null) {
        break missingId;
      }

      id = R.id.itemProductCountText;
      AppCompatTextView itemProductCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCountText == null) {
        break missingId;
      }

      id = R.id.itemProductImageView;
      // The only image among the five; a view with this id but another class fails with
      // ClassCastException, not the missing-id exception.
      AppCompatImageView itemProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImageView == null) {
        break missingId;
      }

      id = R.id.itemProductPriceText;
      AppCompatTextView itemProductPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPriceText == null) {
        break missingId;
      }

      id = R.id.itemProductTitleText;
      AppCompatTextView itemProductTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTitleText == null) {
        break missingId;
      }

      return new ItemOrderCompletionProductBinding((ConstraintLayout) rootView,
          itemProductArticulText, itemProductCountText, itemProductImageView, itemProductPriceText,
          itemProductTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
