/*
 * Holds typed references to the views of the item_product_horizontal layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind finds each required child
 * by id in a fixed order and builds the binding only when all are found, otherwise it throws
 * naming the first missing id. The root itself is exposed twice, through getRoot and through the
 * rootLayout field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.drawover.DrawOverView;

public final class ItemProductHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton addInBasket;

  @NonNull
  public final AppCompatTextView discountTextView;

  /**
   * A DrawOverView found by id, typed as that view class so its own methods can be called without
   * a cast.
   */
  @NonNull
  public final DrawOverView imageContainer;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView notAvailableTextView;

  @NonNull
  public final AppCompatTextView oldPriceTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView productImageView;

  @NonNull
  public final ProgressBar progressAddInBasket;

  /**
   * Not looked up by id: bind stores the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  /**
   * Private, so only bind creates instances, after every view has been found; the constructor only
   * assigns the fields.
   */
  private ItemProductHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addInBasket, @NonNull AppCompatTextView discountTextView,
      @NonNull DrawOverView imageContainer, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView notAvailableTextView, @NonNull AppCompatTextView oldPriceTextView,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatImageView productImageView,
      @NonNull ProgressBar progressAddInBasket, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout topConstraintLayout) {
    this.rootView = rootView;
    this.addInBasket = addInBasket;
    this.discountTextView = discountTextView;
    this.imageContainer = imageContainer;
    this.nameTextView = nameTextView;
    this.notAvailableTextView = notAvailableTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.progressAddInBasket = progressAddInBasket;
    this.rootLayout = rootLayout;
    this.topConstraintLayout = topConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent while the
    // returned view stays this layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_product_horizontal, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw below; the return inside the block runs only when
    // all ten lookups succeed, and the first missing id in this order is the one reported.
    missingId: {
      id = R.id.addInBasket;
      AppCompatImageButton addInBasket = ViewBindings.findChildViewById(rootView, id);
      if (addInBasket == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      AppCompatTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      DrawOverView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.notAvailableTextView;
      AppCompatTextView notAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      AppCompatTextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      AppCompatImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.progressAddInBasket;
      ProgressBar progressAddInBasket = ViewBindings.findChildViewById(rootView, id);
      if (progressAddInBasket == null) {
        break missingId;
      }

      // rootLayout is the root cast to ConstraintLayout rather than a lookup, so it needs no null
      // check and does not change id; a root of another type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topConstraintLayout;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, so both fields point to
      // the same view.
      return new ItemProductHorizontalBinding((ConstraintLayout) rootView, addInBasket,
          discountTextView, imageContainer, nameTextView, notAvailableTextView, oldPriceTextView,
          priceTextView, productImageView, progressAddInBasket, rootLayout, topConstraintLayout);
    }
    // id holds the last id that was tried, which is the one whose lookup failed, and it is turned
    // into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
