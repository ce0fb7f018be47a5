/*
 * Binds the views of the item_product_small layout to typed fields so callers can reach each child
 * without doing their own lookups. Callers either use inflate, which builds the layout and then
 * calls bind, or call bind on a view they already hold. bind looks up every required child by id
 * below the root and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. Otherwise it passes all of them to the private constructor. The root must be a
 * MaterialCardView, and one child is wrapped in its own ViewScaleAnimationOnboardingBinding rather
 * than kept as a raw view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.drawover.DrawOverView;
import ru.telbevia.core_ui.views.HoffButton;
import ru.telbevia.landing.view.DotProgressBar;

/**
 * Instances never change: every field is final and set once in the constructor. The constructor is
 * private, so the only way to get an instance is through bind, which has already checked each view
 * for null.
 */
public final class ItemProductSmallBinding implements ViewBinding {
  /**
   * The card at the top of the layout. bind casts the given root to MaterialCardView, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found under R.id.addInBasket, not under an id that matches the field name, so renaming either
   * side means updating the lookup in bind.
   */
  @NonNull
  public final AppCompatImageButton addInBasketButton;

  @NonNull
  public final AppCompatImageView arImageView;

  @NonNull
  public final DotProgressBar basketProgress;

  @NonNull
  public final AppCompatTextView bonusTextView;

  /**
   * Looked up by R.id.colors_layout and typed as a RecyclerView.
   */
  @NonNull
  public final RecyclerView colorsLayout;

  @NonNull
  public final AppCompatTextView currentSizeTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatImageView favoritesImageView;

  @NonNull
  public final ProgressBar favoritesProgress;

  @NonNull
  public final DrawOverView imageContainer;

  @NonNull
  public final TabLayout imagesRecyclerIndicator;

  @NonNull
  public final RecyclerView imagesViewPager;

  /**
   * Holds a nested binding, not a view. bind finds the child with id
   * R.id.lottieScaleAnimationOnboarding and hands it to ViewScaleAnimationOnboardingBinding.bind,
   * so that child's inner views are reached through this object.
   */
  @NonNull
  public final ViewScaleAnimationOnboardingBinding scaleAnimationOnboarding;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView newNameTextView;

  @NonNull
  public final AppCompatTextView numReviewsTextView;

  @NonNull
  public final AppCompatTextView oldPriceTextView;

  @NonNull
  public final AppCompatTextView otherSizeOrColorCountTextView;

  /**
   * Typed as HoffButton even though the field name ends in TextView, so code using it sees the
   * HoffButton API.
   */
  @NonNull
  public final HoffButton planningOnlineTextView;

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
  public final LinearLayout ratingNumbersContainer;

  @NonNull
  public final AppCompatTextView ratingTextView;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Typed as ConstraintLayout, so a cast to LinearLayout would fail at run time.
   */
  @NonNull
  public final ConstraintLayout sizeAndColorLinearLayout;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  @NonNull
  public final AppCompatTextView waitingRatingTextView;

  private ItemProductSmallBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton addInBasketButton, @NonNull AppCompatImageView arImageView,
      @NonNull DotProgressBar basketProgress, @NonNull AppCompatTextView bonusTextView,
      @NonNull RecyclerView colorsLayout, @NonNull AppCompatTextView currentSizeTextView,
      @NonNull AppCompatTextView descriptionTextView, @NonNull AppCompatTextView discountTextView,
      @NonNull AppCompatImageView favoritesImageView, @NonNull ProgressBar favoritesProgress,
      @NonNull DrawOverView imageContainer, @NonNull TabLayout imagesRecyclerIndicator,
      @NonNull RecyclerView imagesViewPager,
      @NonNull ViewScaleAnimationOnboardingBinding scaleAnimationOnboarding,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView newNameTextView,
      @NonNull AppCompatTextView numReviewsTextView, @NonNull AppCompatTextView oldPriceTextView,
      @NonNull AppCompatTextView otherSizeOrColorCountTextView,
      @NonNull HoffButton planningOnlineTextView, @NonNull ConstraintLayout plusMinusContainer,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatImageView productImageView,
      @NonNull AppCompatImageButton productMinus, @NonNull AppCompatImageButton productPlus,
      @NonNull AppCompatTextView productQuantity, @NonNull ProgressBar progressAddInBasket,
      @NonNull LinearLayout ratingContainer, @NonNull LinearLayout ratingNumbersContainer,
      @NonNull AppCompatTextView ratingTextView, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout sizeAndColorLinearLayout, @NonNull AppCompatTextView tagTextView,
      @NonNull ConstraintLayout topConstraintLayout,
      @NonNull AppCompatTextView waitingRatingTextView) {
    this.rootView = rootView;
    this.addInBasketButton = addInBasketButton;
    this.arImageView = arImageView;
    this.basketProgress = basketProgress;
    this.bonusTextView = bonusTextView;
    this.colorsLayout = colorsLayout;
    this.currentSizeTextView = currentSizeTextView;
    this.descriptionTextView = descriptionTextView;
    this.discountTextView = discountTextView;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.scaleAnimationOnboarding = scaleAnimationOnboarding;
    this.nameTextView = nameTextView;
    this.newNameTextView = newNameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.otherSizeOrColorCountTextView = otherSizeOrColorCountTextView;
    this.planningOnlineTextView = planningOnlineTextView;
    this.plusMinusContainer = plusMinusContainer;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productMinus = productMinus;
    this.productPlus = productPlus;
    this.productQuantity = productQuantity;
    this.progressAddInBasket = progressAddInBasket;
    this.ratingContainer = ratingContainer;
    this.ratingNumbersContainer = ratingNumbersContainer;
    this.ratingTextView = ratingTextView;
    this.rootContainer = rootContainer;
    this.sizeAndColorLinearLayout = sizeAndColorLinearLayout;
    this.tagTextView = tagTextView;
    this.topConstraintLayout = topConstraintLayout;
    this.waitingRatingTextView = waitingRatingTextView;
  }

  /**
   * Returns the same card object every time, the one bind received, with all of the layout's
   * children below it.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates item_product_small and binds it. Passing attachToParent as true needs a non-null
   * parent, because the view is then added with parent.addView. With false, parent may be null,
   * and a non-null parent still lets the inflater give the root layout params taken from it.
   */
  @NonNull
  public static ItemProductSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, and that root is what bind must receive. Attaching is done by hand on the next lines
    // instead.
    View root = inflater.inflate(R.layout.item_product_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when it throws for a missing child, the inflated
    // view stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, including one inflated elsewhere. Each
   * lookup searches the views below rootView through ViewBindings.findChildViewById, in field
   * order, and the first null ends the search.
   */
  @NonNull
  public static ItemProductSmallBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A labelled block: every failed lookup leaves it with break and skips the return. Control
    // then reaches the code after the block with id still set to the lookup that failed.
    missingId: {
      // Lookup order decides which id is reported. If both addInBasket and ratingTextView are
      // missing, only addInBasket is named, and ratingTextView is reported on the next run once
      // the first is present.
      id = R.id.addInBasket;
      AppCompatImageButton addInBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (addInBasketButton == null) {
        break missingId;
      }

      id = R.id.arImageView;
      AppCompatImageView arImageView = ViewBindings.findChildViewById(rootView, id);
      if (arImageView == null) {
        break missingId;
      }

      id = R.id.basketProgress;
      DotProgressBar basketProgress = ViewBindings.findChildViewById(rootView, id);
      if (basketProgress == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      AppCompatTextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.colors_layout;
      RecyclerView colorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.currentSizeTextView;
      AppCompatTextView currentSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSizeTextView == null) {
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

      id = R.id.favoritesProgress;
      ProgressBar favoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      DrawOverView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      TabLayout imagesRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerIndicator == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      RecyclerView imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.lottieScaleAnimationOnboarding;
      // Fetched as a plain View because only its own binding class knows its inner layout. The
      // null check here covers only the included view itself.
      View scaleAnimationOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (scaleAnimationOnboarding == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception from that call
      // surfaces ahead of a missing view later in the list.
      ViewScaleAnimationOnboardingBinding binding_scaleAnimationOnboarding = ViewScaleAnimationOnboardingBinding.bind(scaleAnimationOnboarding);

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.newNameTextView;
      AppCompatTextView newNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (newNameTextView == null) {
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

      id = R.id.otherSizeOrColorCountTextView;
      AppCompatTextView otherSizeOrColorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherSizeOrColorCountTextView == null) {
        break missingId;
      }

      id = R.id.planningOnlineTextView;
      HoffButton planningOnlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (planningOnlineTextView == null) {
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

      id = R.id.ratingNumbersContainer;
      LinearLayout ratingNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumbersContainer == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      AppCompatTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.sizeAndColorLinearLayout;
      ConstraintLayout sizeAndColorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeAndColorLinearLayout == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.topConstraintLayout;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      id = R.id.waitingRatingTextView;
      AppCompatTextView waitingRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRatingTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // MaterialCardView. The argument order must match the constructor's parameter list exactly,
      // because many neighbouring arguments share a type and a swapped pair would still compile.
      return new ItemProductSmallBinding((MaterialCardView) rootView, addInBasketButton, arImageView,
          basketProgress, bonusTextView, colorsLayout, currentSizeTextView, descriptionTextView,
          discountTextView, favoritesImageView, favoritesProgress, imageContainer,
          imagesRecyclerIndicator, imagesViewPager, binding_scaleAnimationOnboarding, nameTextView,
          newNameTextView, numReviewsTextView, oldPriceTextView, otherSizeOrColorCountTextView,
          planningOnlineTextView, plusMinusContainer, priceTextView, productImageView,
          productMinus, productPlus, productQuantity, progressAddInBasket, ratingContainer,
          ratingNumbersContainer, ratingTextView, rootContainer, sizeAndColorLinearLayout,
          tagTextView, topConstraintLayout, waitingRatingTextView);
    }
    // getResourceName gives the full name of the failed id in the form package:id/entry, ending in
    // id/bonusTextView when that child was the first one absent. The local variable shares its
    // name with the block label, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause. It signals that the inflated
    // tree lacks a child this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
