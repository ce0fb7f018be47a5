/*
 * Holds typed references to the views of the bottom_related_products layout, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind, and bind can also take
 * a root that was inflated elsewhere. bind looks up each required view below the root in
 * alphabetical order of id, wraps the included shimmer view in its own nested binding, and only
 * then builds the instance. The first view it cannot find ends the lookup with an exception naming
 * that id. After construction every field is final and points into the one tree that getRoot
 * returns.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomRelatedProductsBinding implements ViewBinding {
  /**
   * The inflated root; rootContent holds this same object, because bind passes the one cast root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, exposed publicly; bind takes it from the root cast rather than
   * an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final AppCompatTextView blockName;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton continueShopping;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageButton productMinus;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productOldPrice;

  @NonNull
  public final AppCompatImageButton productPlus;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productQuantity;

  @NonNull
  public final AppCompatTextView productSizes;

  @NonNull
  public final AppCompatTextView productStatus;

  @NonNull
  public final ConstraintLayout productsContainer;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final ProgressBar progressQuantity;

  /**
   * A nested binding rather than a plain view: bind wraps the view found under the shimmerLoading
   * id, and that view's own children are reached through this object's fields.
   */
  @NonNull
  public final LayoutShimmerRelatedProductsBinding shimmerLoading;

  @NonNull
  public final AppCompatButton toBasket;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null.
   */
  private BottomRelatedProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContent, @NonNull AppCompatTextView blockName,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatButton continueShopping,
      @NonNull View divider, @NonNull View dividerVertical, @NonNull AppCompatTextView headerTitle,
      @NonNull ConstraintLayout productContainer, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatImageButton productMinus, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView productOldPrice, @NonNull AppCompatImageButton productPlus,
      @NonNull AppCompatTextView productPrice, @NonNull AppCompatTextView productQuantity,
      @NonNull AppCompatTextView productSizes, @NonNull AppCompatTextView productStatus,
      @NonNull ConstraintLayout productsContainer, @NonNull RecyclerView productsRecycler,
      @NonNull ProgressBar progressQuantity,
      @NonNull LayoutShimmerRelatedProductsBinding shimmerLoading,
      @NonNull AppCompatButton toBasket) {
    this.rootView = rootView;
    this.rootContent = rootContent;
    this.blockName = blockName;
    this.closeButton = closeButton;
    this.continueShopping = continueShopping;
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.headerTitle = headerTitle;
    this.productContainer = productContainer;
    this.productImage = productImage;
    this.productMinus = productMinus;
    this.productName = productName;
    this.productOldPrice = productOldPrice;
    this.productPlus = productPlus;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.productSizes = productSizes;
    this.productStatus = productStatus;
    this.productsContainer = productsContainer;
    this.productsRecycler = productsRecycler;
    this.progressQuantity = progressQuantity;
    this.shimmerLoading = shimmerLoading;
    this.toBasket = toBasket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout params from a container, and the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static BottomRelatedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRelatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets LayoutInflater build layout params from
    // the parent without adding the view; the add happens below only on request. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_related_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static BottomRelatedProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view message.
      LinearLayout rootContent = (LinearLayout) rootView;
      id = R.id.blockName;
      // findChildViewById searches the views below rootView, so views nested deeper, such as those
      // inside productContainer, are still found.
      AppCompatTextView blockName = ViewBindings.findChildViewById(rootView, id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueShopping;
      AppCompatButton continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.productContainer;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productMinus;
      AppCompatImageButton productMinus = ViewBindings.findChildViewById(rootView, id);
      if (productMinus == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOldPrice;
      AppCompatTextView productOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOldPrice == null) {
        break missingId;
      }

      id = R.id.productPlus;
      AppCompatImageButton productPlus = ViewBindings.findChildViewById(rootView, id);
      if (productPlus == null) {
        break missingId;
      }

      id = R.id.productPrice;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      AppCompatTextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.productSizes;
      AppCompatTextView productSizes = ViewBindings.findChildViewById(rootView, id);
      if (productSizes == null) {
        break missingId;
      }

      id = R.id.productStatus;
      AppCompatTextView productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      id = R.id.productsContainer;
      ConstraintLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.productsRecycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.progressQuantity;
      ProgressBar progressQuantity = ViewBindings.findChildViewById(rootView, id);
      if (progressQuantity == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the shimmer view and throws its own exception
      // if one is missing, which happens before toBasket is checked.
      LayoutShimmerRelatedProductsBinding binding_shimmerLoading = LayoutShimmerRelatedProductsBinding.bind(shimmerLoading);

      id = R.id.toBasket;
      AppCompatButton toBasket = ViewBindings.findChildViewById(rootView, id);
      if (toBasket == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast repeats the one done for
      // rootContent, so both arguments are the same object.
      return new BottomRelatedProductsBinding((LinearLayout) rootView, rootContent, blockName,
          closeButton, continueShopping, divider, dividerVertical, headerTitle, productContainer,
          productImage, productMinus, productName, productOldPrice, productPlus, productPrice,
          productQuantity, productSizes, productStatus, productsContainer, productsRecycler,
          progressQuantity, binding_shimmerLoading, toBasket);
    }
    // Reached only through a break, with id holding the failing lookup; getResourceName returns
    // the full name in package:type/entry form, so a missing toBasket yields a message ending in
    // id/toBasket.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException, so code that wants to handle this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
