/*
 * Holds typed references to the views of the item_product_grid layout, whose root is a
 * MaterialCardView, so callers use fields instead of id lookups. inflate builds the view tree from
 * the layout and passes it to bind. bind finds each required child in a fixed order and then
 * either calls the private constructor or throws on the first id it cannot find. The addInBasket
 * and lottieScaleAnimationOnboarding fields are nested bindings, made by calling the bind method
 * of their own classes on the sub-view that was found. All fields are final, so a binding stays
 * tied to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemProductGridBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it is given to
   * MaterialCardView before storing it here.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Nested binding around the view with id addInBasket; the views inside it are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutBasketCounterBinding addInBasket;

  @NonNull
  public final AppCompatImageView arImageView;

  @NonNull
  public final ProgressBar basketProgress;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatImageView favoritesImageView;

  /**
   * Filled from the layout id spelled favorotesProgress, so renaming this field does not change
   * which view is looked up.
   */
  @NonNull
  public final ProgressBar favoritesProgress;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final ScrollingPagerIndicator imagesRecyclerIndicator;

  /**
   * Nested binding around the view with id lottieScaleAnimationOnboarding, built the same way as
   * addInBasket.
   */
  @NonNull
  public final ViewScaleAnimationOnboardingBinding lottieScaleAnimationOnboarding;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView numReviewsTextView;

  @NonNull
  public final AppCompatTextView oldPriceTextView;

  @NonNull
  public final ConstraintLayout plusMinusContainer;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView productImageView;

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
  public final AppCompatRatingBar reviewsRatingBar;

  /**
   * A ConstraintLayout found under the card by its id; it is a different object from rootView,
   * which is the card itself.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final FrameLayout tagView;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor only stores the references and checks nothing.
   */
  private ItemProductGridBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutBasketCounterBinding addInBasket, @NonNull AppCompatImageView arImageView,
      @NonNull ProgressBar basketProgress, @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView discountTextView, @NonNull AppCompatImageView favoritesImageView,
      @NonNull ProgressBar favoritesProgress, @NonNull FrameLayout imageContainer,
      @NonNull RecyclerView imagesRecycler,
      @NonNull ScrollingPagerIndicator imagesRecyclerIndicator,
      @NonNull ViewScaleAnimationOnboardingBinding lottieScaleAnimationOnboarding,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView numReviewsTextView,
      @NonNull AppCompatTextView oldPriceTextView,
      @NonNull ConstraintLayout plusMinusContainer, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatImageView productImageView, @NonNull AppCompatImageButton productMinus,
      @NonNull AppCompatImageButton productPlus, @NonNull AppCompatTextView productQuantity,
      @NonNull ProgressBar progressAddInBasket, @NonNull LinearLayout ratingContainer,
      @NonNull AppCompatRatingBar reviewsRatingBar, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView tagTextView, @NonNull FrameLayout tagView) {
    this.rootView = rootView;
    this.addInBasket = addInBasket;
    this.arImageView = arImageView;
    this.basketProgress = basketProgress;
    this.descriptionTextView = descriptionTextView;
    this.discountTextView = discountTextView;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.imagesRecycler = imagesRecycler;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.lottieScaleAnimationOnboarding = lottieScaleAnimationOnboarding;
    this.nameTextView = nameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.plusMinusContainer = plusMinusContainer;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productMinus = productMinus;
    this.productPlus = productPlus;
    this.productQuantity = productQuantity;
    this.progressAddInBasket = progressAddInBasket;
    this.ratingContainer = ratingContainer;
    this.reviewsRatingBar = reviewsRatingBar;
    this.rootContainer = rootContainer;
    this.tagTextView = tagTextView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent and still return the inflated card; with true it would return parent, and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.item_product_grid, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout and does no inflating itself; it either
   * returns a complete binding or throws.
   */
  @NonNull
  public static ItemProductGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return and falls through to
    // the throw below, so the return runs only when every lookup succeeds. Lookups run in this
    // order, so only the first missing id is reported: if priceTextView and tagView were both
    // absent, the message would name priceTextView.
    missingId: {
      id = R.id.addInBasket;
      View addInBasket = ViewBindings.findChildViewById(rootView, id);
      if (addInBasket == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, so if that bind throws, it does
      // so before any later id of this layout is checked.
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
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      AppCompatTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      AppCompatImageView favoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.favorotesProgress;
      ProgressBar favoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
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

      id = R.id.lottieScaleAnimationOnboarding;
      View lottieScaleAnimationOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (lottieScaleAnimationOnboarding == null) {
        break missingId;
      }
      // Same pattern as addInBasket: the sub-view is found under the root first, and only then is
      // it handed to its own binding class.
      ViewScaleAnimationOnboardingBinding binding_lottieScaleAnimationOnboarding = ViewScaleAnimationOnboardingBinding.bind(lottieScaleAnimationOnboarding);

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

      id = R.id.oldPriceTextView;
      AppCompatTextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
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
      AppCompatRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tagView;
      FrameLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root is cast to MaterialCardView here, last,
      // so a root of another type fails with ClassCastException only after all child ids were
      // found.
      return new ItemProductGridBinding((MaterialCardView) rootView, binding_addInBasket, arImageView,
          basketProgress, descriptionTextView, discountTextView, favoritesImageView,
          favoritesProgress, imageContainer, imagesRecycler, imagesRecyclerIndicator,
          binding_lottieScaleAnimationOnboarding, nameTextView, numReviewsTextView,
          oldPriceTextView, plusMinusContainer, priceTextView, productImageView, productMinus,
          productPlus, productQuantity, progressAddInBasket, ratingContainer, reviewsRatingBar,
          rootContainer, tagTextView, tagView);
    }
    // id still holds the value set just before the lookup that failed; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends in the resource
    // name, for example in id/tagView when tagView alone is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
