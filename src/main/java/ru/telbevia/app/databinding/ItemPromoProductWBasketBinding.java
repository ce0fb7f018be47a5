/*
 * Holds typed references to the views of a card layout with basket buttons, a quantity counter, an
 * image pager with a tab indicator, and favorites and rating widgets, so callers can reach each
 * view without their own lookups. inflate builds the view tree from the layout and passes its root
 * to bind. bind finds all twenty-two child views by id and only then calls the private
 * constructor, so no instance exists unless every view was found. The object keeps no state beyond
 * these final references, and getRoot returns the card that was bound.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.landing.view.DotProgressBar;

public final class ItemPromoProductWBasketBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton addInBasketButton;

  @NonNull
  public final DotProgressBar basketProgress;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView favoritesImageView;

  @NonNull
  public final ProgressBar favoritesProgress;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TabLayout imagesRecyclerIndicator;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView numReviewsTextView;

  @NonNull
  public final ConstraintLayout plusMinusContainer;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView productImageView;

  @NonNull
  public final AppCompatImageButton productMinusButton;

  @NonNull
  public final AppCompatImageButton productPlusButton;

  @NonNull
  public final AppCompatTextView productQuantityTextView;

  @NonNull
  public final ProgressBar progressAddInBasket;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final AppCompatTextView ratingTextView;

  @NonNull
  public final AppCompatImageView reviewsProductImage;

  @NonNull
  public final AppCompatImageView reviewsRatingImage;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null;
   * it stores its arguments and does nothing else.
   */
  private ItemPromoProductWBasketBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton addInBasketButton, @NonNull DotProgressBar basketProgress,
      @NonNull AppCompatTextView descriptionTextView, @NonNull AppCompatImageView favoritesImageView,
      @NonNull ProgressBar favoritesProgress, @NonNull FrameLayout imageContainer,
      @NonNull TabLayout imagesRecyclerIndicator, @NonNull ViewPager2 imagesViewPager,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView numReviewsTextView,
      @NonNull ConstraintLayout plusMinusContainer, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatImageView productImageView, @NonNull AppCompatImageButton productMinusButton,
      @NonNull AppCompatImageButton productPlusButton,
      @NonNull AppCompatTextView productQuantityTextView, @NonNull ProgressBar progressAddInBasket,
      @NonNull LinearLayout ratingContainer, @NonNull AppCompatTextView ratingTextView,
      @NonNull AppCompatImageView reviewsProductImage, @NonNull AppCompatImageView reviewsRatingImage,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.addInBasketButton = addInBasketButton;
    this.basketProgress = basketProgress;
    this.descriptionTextView = descriptionTextView;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.nameTextView = nameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.plusMinusContainer = plusMinusContainer;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productMinusButton = productMinusButton;
    this.productPlusButton = productPlusButton;
    this.productQuantityTextView = productQuantityTextView;
    this.progressAddInBasket = progressAddInBasket;
    this.ratingContainer = ratingContainer;
    this.ratingTextView = ratingTextView;
    this.reviewsProductImage = reviewsProductImage;
    this.reviewsRatingImage = reviewsRatingImage;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; passing attachToParent as true requires a
   * non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static ItemPromoProductWBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it supplies layout parameters for the root
    // without adding it. Adding happens below only when asked, so the view is never added twice.
    View root = inflater.inflate(R.layout.item_promo_product_w_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached, so a layout
    // missing any id fails here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. It throws
   * NullPointerException naming the first missing id, and ClassCastException if rootView is not a
   * MaterialCardView.
   */
  @NonNull
  public static ItemPromoProductWBasketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the exception. Lookups run in the listed order, so if both addInBasket
    // and basketProgress are absent, the message names addInBasket.
    missingId: {
      id = R.id.addInBasket;
      // findChildViewById searches inside rootView for a descendant with the id and returns null
      // when none exists. The result type is inferred from the variable, so a view of another
      // class under the same id fails at this assignment with ClassCastException.
      AppCompatImageButton addInBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (addInBasketButton == null) {
        break missingId;
      }

      id = R.id.basketProgress;
      DotProgressBar basketProgress = ViewBindings.findChildViewById(rootView, id);
      if (basketProgress == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      AppCompatImageView favoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.favoritesProgress;
      ProgressBar favoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      TabLayout imagesRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerIndicator == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numReviewsTextView;
      AppCompatTextView numReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numReviewsTextView == null) {
        break missingId;
      }

      id = R.id.plusMinusContainer;
      ConstraintLayout plusMinusContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusContainer == null) {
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

      id = R.id.productMinus;
      AppCompatImageButton productMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (productMinusButton == null) {
        break missingId;
      }

      id = R.id.productPlus;
      AppCompatImageButton productPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (productPlusButton == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      AppCompatTextView productQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityTextView == null) {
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

      id = R.id.ratingTextView;
      AppCompatTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.reviewsProductImage;
      AppCompatImageView reviewsProductImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProductImage == null) {
        break missingId;
      }

      id = R.id.reviewsRatingImage;
      AppCompatImageView reviewsRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingImage == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast of rootView is the last
      // check, so a matching tree under a different root class still fails here.
      return new ItemPromoProductWBasketBinding((MaterialCardView) rootView, addInBasketButton,
          basketProgress, descriptionTextView, favoritesImageView, favoritesProgress, imageContainer,
          imagesRecyclerIndicator, imagesViewPager, nameTextView, numReviewsTextView,
          plusMinusContainer, priceTextView, productImageView, productMinusButton, productPlusButton,
          productQuantityTextView, progressAddInBasket, ratingContainer, ratingTextView,
          reviewsProductImage, reviewsRatingImage, rootContainer);
    }
    // Turns the failing int id into its full resource name, such as
    // "ru.telbevia.app:id/basketProgress", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, matching the @NonNull return; the
    // message is the fixed prefix followed by the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
