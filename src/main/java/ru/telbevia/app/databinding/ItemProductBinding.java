/*
 * Holds typed references to the views of the item_product layout, so callers reach them through
 * fields instead of repeated lookups. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up each required child by id, fails fast with a NullPointerException naming the
 * first one absent, and otherwise passes every view to the private constructor. Every field is
 * final and set once, and getRoot returns the CardView at the top of the tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.drawover.DrawOverView;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemProductBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and reached only through getRoot, whose return
   * type is narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is not a raw view. bind wraps the addInBasket child in its own
   * LayoutBasketCounterBinding, so the views inside it are reached through this nested object.
   */
  @NonNull
  public final LayoutBasketCounterBinding addInBasket;

  @NonNull
  public final AppCompatImageView arImageView;

  @NonNull
  public final ProgressBar basketProgress;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final AppCompatImageView favoritesImageView;

  /**
   * The field name mirrors the id R.id.favorotesProgress used in bind, and both spellings must
   * change together.
   */
  @NonNull
  public final ProgressBar favorotesProgress;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final ScrollingPagerIndicator imagesRecyclerIndicator;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numReviewsTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final ConstraintLayout plusMinusContainer;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final DrawOverView productImageContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final AppCompatImageButton productMinus;

  @NonNull
  public final AppCompatImageButton productPlus;

  @NonNull
  public final AppCompatTextView productQuantity;

  @NonNull
  public final ProgressBar progressAddInBasket;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ScaleRatingBar reviewsRatingBar;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final FrameLayout tagView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks and only stores references.
   */
  private ItemProductBinding(@NonNull CardView rootView, @NonNull LayoutBasketCounterBinding addInBasket,
      @NonNull AppCompatImageView arImageView, @NonNull ProgressBar basketProgress,
      @NonNull TextView descriptionTextView, @NonNull TextView discountTextView,
      @NonNull AppCompatImageView favoritesImageView, @NonNull ProgressBar favorotesProgress,
      @NonNull RecyclerView imagesRecycler, @NonNull ScrollingPagerIndicator imagesRecyclerIndicator,
      @NonNull TextView nameTextView, @NonNull TextView numReviewsTextView,
      @NonNull TextView oldPriceTextView, @NonNull ConstraintLayout plusMinusContainer,
      @NonNull TextView priceTextView, @NonNull DrawOverView productImageContainer,
      @NonNull ImageView productImageView, @NonNull AppCompatImageButton productMinus,
      @NonNull AppCompatImageButton productPlus, @NonNull AppCompatTextView productQuantity,
      @NonNull ProgressBar progressAddInBasket, @NonNull LinearLayout ratingContainer,
      @NonNull ScaleRatingBar reviewsRatingBar, @NonNull TextView tagTextView,
      @NonNull FrameLayout tagView) {
    this.rootView = rootView;
    this.addInBasket = addInBasket;
    this.arImageView = arImageView;
    this.basketProgress = basketProgress;
    this.descriptionTextView = descriptionTextView;
    this.discountTextView = discountTextView;
    this.favoritesImageView = favoritesImageView;
    this.favorotesProgress = favorotesProgress;
    this.imagesRecycler = imagesRecycler;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.nameTextView = nameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.plusMinusContainer = plusMinusContainer;
    this.priceTextView = priceTextView;
    this.productImageContainer = productImageContainer;
    this.productImageView = productImageView;
    this.productMinus = productMinus;
    this.productPlus = productPlus;
    this.productQuantity = productQuantity;
    this.progressAddInBasket = progressAddInBasket;
    this.ratingContainer = ratingContainer;
    this.reviewsRatingBar = reviewsRatingBar;
    this.tagTextView = tagTextView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent. With false, a null parent is allowed and the
   * caller gets a detached tree.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets the parent, when given, supply layout parameters for the
    // root without attaching it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // The view is added before bind runs, so it is already in the parent even if bind then throws
    // for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one a RecyclerView holder received.
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    // Lookups run in field order and stop at the first null, so only one id is ever reported. For
    // example, if both arImageView and tagView were absent, the message names arImageView, because
    // its check is second and tagView's is last.
    missingId: {
      id = R.id.addInBasket;
      View addInBasket = ViewBindings.findChildViewById(rootView, id);
      if (addInBasket == null) {
        break missingId;
      }
      // addInBasket has already been checked for null here, so LayoutBasketCounterBinding.bind
      // only ever receives an existing view.
      LayoutBasketCounterBinding binding_addInBasket = LayoutBasketCounterBinding.bind(addInBasket);

      id = R.id.arImageView;
      AppCompatImageView arImageView = ViewBindings.findChildViewById(rootView, id);
      if (arImageView == null) {
        break missingId;
      }

      id = R.id.basketProgress;
      ProgressBar basketProgress = ViewBindings.findChildViewById(rootView, id);
      if (basketProgress == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      AppCompatImageView favoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.favorotesProgress;
      ProgressBar favorotesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favorotesProgress == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      ScrollingPagerIndicator imagesRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerIndicator == null) {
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

      id = R.id.plusMinusContainer;
      ConstraintLayout plusMinusContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusContainer == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageContainer;
      DrawOverView productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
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

      id = R.id.progressAddInBasket;
      ProgressBar progressAddInBasket = ViewBindings.findChildViewById(rootView, id);
      if (progressAddInBasket == null) {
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

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tagView;
      FrameLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. rootView must be a CardView or this cast throws
      // ClassCastException, and because the cast comes after the lookups, a wrong root type
      // surfaces only once every child has been found.
      return new ItemProductBinding((CardView) rootView, binding_addInBasket, arImageView,
          basketProgress, descriptionTextView, discountTextView, favoritesImageView,
          favorotesProgress, imagesRecycler, imagesRecyclerIndicator, nameTextView,
          numReviewsTextView, oldPriceTextView, plusMinusContainer, priceTextView,
          productImageContainer, productImageView, productMinus, productPlus, productQuantity,
          progressAddInBasket, ratingContainer, reviewsRatingBar, tagTextView, tagView);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the full name in the form package:id/entry, ending in id/tagView when only tagView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause. It reports a layout that lacks a
    // view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
