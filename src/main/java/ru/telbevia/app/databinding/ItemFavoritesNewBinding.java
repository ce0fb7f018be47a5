/*
 * Wraps the item_favorites_new layout, whose root is a MaterialCardView, in a holder of typed view
 * references. inflate builds the tree from that layout and passes it to bind. bind finds
 * twenty-seven child views by ID and hands them to the private constructor. Besides platform and
 * AndroidX widgets, the children include a Material TabLayout and DrawOverView, HoffButton and
 * DotProgressBar from project modules, all fetched the same way. A binding exists only if every
 * lookup succeeded, so every field is non-null; otherwise bind throws, naming the first missing
 * ID.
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
 * One final field per looked-up view plus the card root. Built only by bind, either through
 * inflate or on a tree inflated elsewhere from item_favorites_new.
 */
public final class ItemFavoritesNewBinding implements ViewBinding {
  /**
   * Private and typed as MaterialCardView so getRoot can expose the card type. It is the same
   * object bind received, cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field is assigned exactly once in the constructor, from a lookup that bind has
   * already checked against null.
   */
  @NonNull
  public final AppCompatImageButton addInBasket;

  @NonNull
  public final AppCompatImageView arImageView;

  /**
   * Declared with a project-module type; bind's generic lookup casts to this type. A layout view
   * with this ID but another class fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final DotProgressBar basketProgress;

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

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView numReviewsTextView;

  @NonNull
  public final AppCompatTextView oldPriceTextView;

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

  /**
   * rootContainer is a child ConstraintLayout found by ID. It is a different object from rootView,
   * which is the card itself.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Declared as plain View, so a view of any class with this ID satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View soldBackgroundView;

  @NonNull
  public final AppCompatTextView soldTextView;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  @NonNull
  public final AppCompatTextView waitingRatingTextView;

  /**
   * Private, so callers cannot supply unchecked views. Parameters follow the same alphabetical
   * order as the fields and the lookups in bind.
   */
  private ItemFavoritesNewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton addInBasket, @NonNull AppCompatImageView arImageView,
      @NonNull DotProgressBar basketProgress, @NonNull AppCompatImageView favoritesImageView,
      @NonNull ProgressBar favoritesProgress, @NonNull DrawOverView imageContainer,
      @NonNull TabLayout imagesRecyclerIndicator, @NonNull RecyclerView imagesViewPager,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView numReviewsTextView,
      @NonNull AppCompatTextView oldPriceTextView, @NonNull HoffButton planningOnlineTextView,
      @NonNull ConstraintLayout plusMinusContainer, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatImageView productImageView, @NonNull AppCompatImageButton productMinus,
      @NonNull AppCompatImageButton productPlus, @NonNull AppCompatTextView productQuantity,
      @NonNull ProgressBar progressAddInBasket, @NonNull LinearLayout ratingContainer,
      @NonNull LinearLayout ratingNumbersContainer, @NonNull AppCompatTextView ratingTextView,
      @NonNull ConstraintLayout rootContainer, @NonNull View soldBackgroundView,
      @NonNull AppCompatTextView soldTextView, @NonNull ConstraintLayout topConstraintLayout,
      @NonNull AppCompatTextView waitingRatingTextView) {
    // Stores references only; nothing is copied or validated here, because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.addInBasket = addInBasket;
    this.arImageView = arImageView;
    this.basketProgress = basketProgress;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.nameTextView = nameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.oldPriceTextView = oldPriceTextView;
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
    this.soldBackgroundView = soldBackgroundView;
    this.soldTextView = soldTextView;
    this.topConstraintLayout = topConstraintLayout;
    this.waitingRatingTextView = waitingRatingTextView;
  }

  /**
   * Returns the card passed to bind. Its type is narrowed from View so callers can use
   * card-specific methods without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the card itself. The parent, if
    // any, is used only to build the card's layout params.
    View root = inflater.inflate(R.layout.item_favorites_new, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the card already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the single error path after it; the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.addInBasket;
      // findChildViewById searches only descendants of rootView, never the card itself, and yields
      // null when the ID is absent.
      AppCompatImageButton addInBasket = ViewBindings.findChildViewById(rootView, id);
      if (addInBasket == null) {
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
      // DrawOverView and HoffButton are custom view classes but are bound exactly like the
      // AndroidX widgets; only the assignment type differs.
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
      // rootContainer must be a descendant, because the lookup skips the card itself.
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.soldBackgroundView;
      View soldBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (soldBackgroundView == null) {
        break missingId;
      }

      id = R.id.soldTextView;
      AppCompatTextView soldTextView = ViewBindings.findChildViewById(rootView, id);
      if (soldTextView == null) {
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

      // Reached only after all twenty-seven lookups succeeded. The cast needs the root to be a
      // MaterialCardView, or ClassCastException is thrown here.
      return new ItemFavoritesNewBinding((MaterialCardView) rootView, addInBasket, arImageView,
          basketProgress, favoritesImageView, favoritesProgress, imageContainer,
          imagesRecyclerIndicator, imagesViewPager, nameTextView, numReviewsTextView,
          oldPriceTextView, planningOnlineTextView, plusMinusContainer, priceTextView,
          productImageView, productMinus, productPlus, productQuantity, progressAddInBasket,
          ratingContainer, ratingNumbersContainer, ratingTextView, rootContainer, soldBackgroundView,
          soldTextView, topConstraintLayout, waitingRatingTextView);
    }
    // Resolves the failing ID to its full resource name, for example package:id/soldTextView when
    // that view is absent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view are never run, so only one missing ID is reported per
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
