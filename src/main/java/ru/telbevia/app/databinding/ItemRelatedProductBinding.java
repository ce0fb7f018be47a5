/*
 * Holds direct references to the views of the item_related_product layout, so callers never repeat
 * id lookups. A caller either calls inflate, which always ends in bind, or passes an existing view
 * tree to bind. bind looks up fifteen child views by id in a fixed order. It stops at the first
 * absent one and throws with that view's resource name. Otherwise it wraps all fifteen in one
 * instance whose getRoot returns the card itself.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * set once, so a binding keeps pointing at the same views for its whole life, and each newly
 * inflated tree needs its own binding.
 */
public final class ItemRelatedProductBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as CardView; bind casts the
   * view it is given to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView discountTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numReviewsTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final AppCompatImageButton productMinus;

  @NonNull
  public final AppCompatImageButton productPlus;

  @NonNull
  public final AppCompatTextView productQuantity;

  @NonNull
  public final ProgressBar progressQuantity;

  @NonNull
  public final ProgressBar progressToCart;

  @NonNull
  public final ConstraintLayout quantityControlContainer;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * Needs the ScaleRatingBar class from com.willy.ratingbar at this id; if the layout holds
   * another class there, the assignment in bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ScaleRatingBar reviewsRatingBar;

  @NonNull
  public final AppCompatButton toBasket;

  /**
   * Only stores the references; every null check has already happened in bind before this runs.
   */
  private ItemRelatedProductBinding(@NonNull final CardView rootView,
      @NonNull final MaterialTextView discountTextView, @NonNull final TextView nameTextView,
      @NonNull final TextView numReviewsTextView, @NonNull final TextView oldPriceTextView,
      @NonNull final TextView priceTextView, @NonNull final ImageView productImageView,
      @NonNull final AppCompatImageButton productMinus,
      @NonNull final AppCompatImageButton productPlus,
      @NonNull final AppCompatTextView productQuantity,
      @NonNull final ProgressBar progressQuantity, @NonNull final ProgressBar progressToCart,
      @NonNull final ConstraintLayout quantityControlContainer,
      @NonNull final LinearLayout ratingContainer, @NonNull final ScaleRatingBar reviewsRatingBar,
      @NonNull final AppCompatButton toBasket) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.nameTextView = nameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productMinus = productMinus;
    this.productPlus = productPlus;
    this.productQuantity = productQuantity;
    this.progressQuantity = progressQuantity;
    this.progressToCart = progressToCart;
    this.quantityControlContainer = quantityControlContainer;
    this.ratingContainer = ratingContainer;
    this.reviewsRatingBar = reviewsRatingBar;
    this.toBasket = toBasket;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it, while false makes
    // inflate return the layout's own root rather than parent, which is the view bind must search
    // and cast.
    View root = inflater.inflate(R.layout.item_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws, but only once the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Worked case: a tree lacking only nameTextView finds discountTextView, breaks at the second
   * lookup, never searches the remaining thirteen ids, and throws naming nameTextView.
   */
  @NonNull
  public static ItemRelatedProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block is an early exit: each break skips the remaining lookups and the return
    // and falls through to the throw, so the return at its end is the only normal way out.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the one reported is
      // the earliest in this sequence.
      id = R.id.discountTextView;
      // findChildViewById searches the root's descendants, not the root itself; the root's own id
      // never satisfies a lookup.
      MaterialTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numReviewsTextView;
      TextView numReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numReviewsTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productMinus;
      AppCompatImageButton productMinus = ViewBindings.findChildViewById(rootView, id);
      if (productMinus == null) {
        break missingId;
      }

      id = R.id.productPlus;
      AppCompatImageButton productPlus = ViewBindings.findChildViewById(rootView, id);
      if (productPlus == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      AppCompatTextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.progressQuantity;
      ProgressBar progressQuantity = ViewBindings.findChildViewById(rootView, id);
      if (progressQuantity == null) {
        break missingId;
      }

      id = R.id.progressToCart;
      ProgressBar progressToCart = ViewBindings.findChildViewById(rootView, id);
      if (progressToCart == null) {
        break missingId;
      }

      id = R.id.quantityControlContainer;
      ConstraintLayout quantityControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityControlContainer == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.reviewsRatingBar;
      ScaleRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.toBasket;
      AppCompatButton toBasket = ViewBindings.findChildViewById(rootView, id);
      if (toBasket == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of the wrong class throws
      // ClassCastException here even when all fifteen ids exist.
      return new ItemRelatedProductBinding((CardView) rootView, discountTextView, nameTextView,
          numReviewsTextView, oldPriceTextView, priceTextView, productImageView, productMinus,
          productPlus, productQuantity, progressQuantity, progressToCart,
          quantityControlContainer, ratingContainer, reviewsRatingBar, toBasket);
    }
    // id still holds the lookup that failed, so the message names that view, e.g. "Missing
    // required view with ID: ru.telbevia.app:id/toBasket".
    String missingId = rootView.getResources().getResourceName(id);
    // id is only ever set to one of the R.id constants above, so getResourceName always has a real
    // resource to name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
