/*
 * Binds the item_banner_card_product_new layout: a MaterialCardView holding an image pager with
 * its indicator, a product image, name, description, prices with currency and discount, rating and
 * review count, a tag, a favorites image with its progress bar, and basket controls. The basket
 * controls are an add button, plus and minus buttons with a quantity, and two progress indicators.
 * bind requires all 27 children and stops at the first it cannot find, so one missing id anywhere
 * in the layout makes the whole card unbindable. Many fields drop the suffix of their ids, for
 * example name from nameTextView.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import ru.telbevia.core_ui.NestedScrollableHost;
import ru.telbevia.landing.view.DotProgressBar;

public final class ItemBannerCardProductNewBinding implements ViewBinding {
  /**
   * Card root returned by getRoot(). It is distinct from rootContainer, which is a
   * ConstraintLayout child found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton addInBasket;

  @NonNull
  public final DotProgressBar basketProgress;

  /**
   * Read from currencyTextView. The other text fields likewise drop the TextView suffix of their
   * ids.
   */
  @NonNull
  public final AppCompatTextView currency;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatImageView favorites;

  /**
   * A plain ProgressBar found by its own id, separate from the favorites image read from
   * favoritesImageView.
   */
  @NonNull
  public final ProgressBar favoritesProgress;

  /**
   * Typed as NestedScrollableHost, so the view under imageContainer must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollableHost imageContainer;

  /**
   * Read from the imagesRecyclerIndicator id.
   */
  @NonNull
  public final TabLayout imagesIndicator;

  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView numReviews;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final ConstraintLayout plusMinusContainer;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView productImage;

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
  public final AppCompatTextView rating;

  /**
   * Typed as a plain View, so a view of any class under reviewsProductImage is accepted.
   */
  @NonNull
  public final View reviewsProductImage;

  @NonNull
  public final AppCompatImageView reviewsRatingImage;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tag;

  /**
   * Read from tagView and typed as FrameLayout, while tag is the text read from tagTextView.
   */
  @NonNull
  public final FrameLayout tagFrame;

  /**
   * Takes all 28 views in field order. It is private so only bind, after checking each child for
   * null, can call it.
   */
  private ItemBannerCardProductNewBinding(
      @NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton addInBasket,
      @NonNull DotProgressBar basketProgress,
      @NonNull AppCompatTextView currency,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView discount,
      @NonNull AppCompatImageView favorites,
      @NonNull ProgressBar favoritesProgress,
      @NonNull NestedScrollableHost imageContainer,
      @NonNull TabLayout imagesIndicator,
      @NonNull ViewPager2 imagesPager,
      @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView numReviews,
      @NonNull AppCompatTextView oldPrice,
      @NonNull ConstraintLayout plusMinusContainer,
      @NonNull AppCompatTextView price,
      @NonNull AppCompatImageView productImage,
      @NonNull AppCompatImageButton productMinus,
      @NonNull AppCompatImageButton productPlus,
      @NonNull AppCompatTextView productQuantity,
      @NonNull ProgressBar progressAddInBasket,
      @NonNull LinearLayout ratingContainer,
      @NonNull AppCompatTextView rating,
      @NonNull View reviewsProductImage,
      @NonNull AppCompatImageView reviewsRatingImage,
      @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView tag,
      @NonNull FrameLayout tagFrame
  ) {
    this.rootView = rootView;
    this.addInBasket = addInBasket;
    this.basketProgress = basketProgress;
    this.currency = currency;
    this.description = description;
    this.discount = discount;
    this.favorites = favorites;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.imagesIndicator = imagesIndicator;
    this.imagesPager = imagesPager;
    this.name = name;
    this.numReviews = numReviews;
    this.oldPrice = oldPrice;
    this.plusMinusContainer = plusMinusContainer;
    this.price = price;
    this.productImage = productImage;
    this.productMinus = productMinus;
    this.productPlus = productPlus;
    this.productQuantity = productQuantity;
    this.progressAddInBasket = progressAddInBasket;
    this.ratingContainer = ratingContainer;
    this.rating = rating;
    this.reviewsProductImage = reviewsProductImage;
    this.reviewsRatingImage = reviewsRatingImage;
    this.rootContainer = rootContainer;
    this.tag = tag;
    this.tagFrame = tagFrame;
  }

  /**
   * Returns the root typed as MaterialCardView, so callers get card methods without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCardProductNewBinding bind(View view) {
    // id records the lookup in progress, and the 27 checks run in the order of this block. If,
    // say, favoritesProgress and tagView are both missing, only favoritesProgress is named, since
    // the lookup stops at that seventh id.
    int id;
    missed:
    {
        id = R.id.addInBasket;
        AppCompatImageButton addInBasket = ViewBindings.findChildViewById(view, id);
        if (addInBasket == null) {
            break missed;
        }

        id = R.id.basketProgress;
        // DotProgressBar comes from ru.telbevia.landing.view. A view of another class under
        // basketProgress throws ClassCastException here instead of returning null.
        DotProgressBar basketProgress = ViewBindings.findChildViewById(view, id);
        if (basketProgress == null) {
            break missed;
        }

        id = R.id.currencyTextView;
        AppCompatTextView currency = ViewBindings.findChildViewById(view, id);
        if (currency == null) {
            break missed;
        }

        id = R.id.descriptionTextView;
        AppCompatTextView description = ViewBindings.findChildViewById(view, id);
        if (description == null) {
            break missed;
        }

        id = R.id.discountTextView;
        AppCompatTextView discount = ViewBindings.findChildViewById(view, id);
        if (discount == null) {
            break missed;
        }

        id = R.id.favoritesImageView;
        AppCompatImageView favorites = ViewBindings.findChildViewById(view, id);
        if (favorites == null) {
            break missed;
        }

        id = R.id.favoritesProgress;
        ProgressBar favoritesProgress = ViewBindings.findChildViewById(view, id);
        if (favoritesProgress == null) {
            break missed;
        }

        id = R.id.imageContainer;
        NestedScrollableHost imageContainer = ViewBindings.findChildViewById(view, id);
        if (imageContainer == null) {
            break missed;
        }

        // Requires the view under imagesRecyclerIndicator to be a TabLayout. Any other class
        // throws ClassCastException rather than reaching the null check.
        id = R.id.imagesRecyclerIndicator;
        TabLayout imagesIndicator = ViewBindings.findChildViewById(view, id);
        if (imagesIndicator == null) {
            break missed;
        }

        id = R.id.imagesViewPager;
        ViewPager2 imagesPager = ViewBindings.findChildViewById(view, id);
        if (imagesPager == null) {
            break missed;
        }

        id = R.id.nameTextView;
        AppCompatTextView name = ViewBindings.findChildViewById(view, id);
        if (name == null) {
            break missed;
        }

        id = R.id.numReviewsTextView;
        AppCompatTextView numReviews = ViewBindings.findChildViewById(view, id);
        if (numReviews == null) {
            break missed;
        }

        id = R.id.oldPriceTextView;
        AppCompatTextView oldPrice = ViewBindings.findChildViewById(view, id);
        if (oldPrice == null) {
            break missed;
        }

        // plusMinusContainer is required on its own, in addition to productMinus, productPlus and
        // productQuantity looked up after it, so each of the four ids must be present.
        id = R.id.plusMinusContainer;
        ConstraintLayout plusMinusContainer = ViewBindings.findChildViewById(view, id);
        if (plusMinusContainer == null) {
            break missed;
        }

        id = R.id.priceTextView;
        AppCompatTextView price = ViewBindings.findChildViewById(view, id);
        if (price == null) {
            break missed;
        }

        id = R.id.productImageView;
        AppCompatImageView productImage = ViewBindings.findChildViewById(view, id);
        if (productImage == null) {
            break missed;
        }

        id = R.id.productMinus;
        AppCompatImageButton productMinus = ViewBindings.findChildViewById(view, id);
        if (productMinus == null) {
            break missed;
        }

        id = R.id.productPlus;
        AppCompatImageButton productPlus = ViewBindings.findChildViewById(view, id);
        if (productPlus == null) {
            break missed;
        }

        id = R.id.productQuantity;
        AppCompatTextView productQuantity = ViewBindings.findChildViewById(view, id);
        if (productQuantity == null) {
            break missed;
        }

        // progressAddInBasket is a separate ProgressBar from basketProgress, the DotProgressBar
        // found earlier. Both must exist.
        id = R.id.progressAddInBasket;
        ProgressBar progressAddInBasket = ViewBindings.findChildViewById(view, id);
        if (progressAddInBasket == null) {
            break missed;
        }

        id = R.id.ratingContainer;
        LinearLayout ratingContainer = ViewBindings.findChildViewById(view, id);
        if (ratingContainer == null) {
            break missed;
        }

        id = R.id.ratingTextView;
        AppCompatTextView rating = ViewBindings.findChildViewById(view, id);
        if (rating == null) {
            break missed;
        }

        id = R.id.reviewsProductImage;
        View reviewsProductImage = ViewBindings.findChildViewById(view, id);
        if (reviewsProductImage == null) {
            break missed;
        }

        id = R.id.reviewsRatingImage;
        AppCompatImageView reviewsRatingImage = ViewBindings.findChildViewById(view, id);
        if (reviewsRatingImage == null) {
            break missed;
        }

        // rootContainer is a child found by id like the others, distinct from the MaterialCardView
        // root that bind casts below.
        id = R.id.rootContainer;
        ConstraintLayout rootContainer = ViewBindings.findChildViewById(view, id);
        if (rootContainer == null) {
            break missed;
        }

        id = R.id.tagTextView;
        AppCompatTextView tag = ViewBindings.findChildViewById(view, id);
        if (tag == null) {
            break missed;
        }

        id = R.id.tagView;
        FrameLayout tagFrame = ViewBindings.findChildViewById(view, id);
        if (tagFrame == null) {
            break missed;
        }

        // The card root is cast only after all 27 lookups pass. A root that is not a
        // MaterialCardView therefore throws ClassCastException here, after the children have been
        // found.
        return new ItemBannerCardProductNewBinding(
            (MaterialCardView) view,
            addInBasket,
            basketProgress,
            currency,
            description,
            discount,
            favorites,
            favoritesProgress,
            imageContainer,
            imagesIndicator,
            imagesPager,
            name,
            numReviews,
            oldPrice,
            plusMinusContainer,
            price,
            productImage,
            productMinus,
            productPlus,
            productQuantity,
            progressAddInBasket,
            ratingContainer,
            rating,
            reviewsProductImage,
            reviewsRatingImage,
            rootContainer,
            tag,
            tagFrame
        );
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // The throw is a NullPointerException, not a cast or lookup error.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBannerCardProductNewBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    // attachToRoot is false so inflate returns the card itself for bind to cast. When
    // attachToParent is true, the card is then added to parent.
    final View view = inflater.inflate(R.layout.item_banner_card_product_new, parent, false);
    if (attachToParent) {
        // With attachToParent false, the card stays detached and the caller decides where to add
        // getRoot().
        parent.addView(view);
    }
    return bind(view);
  }
}
